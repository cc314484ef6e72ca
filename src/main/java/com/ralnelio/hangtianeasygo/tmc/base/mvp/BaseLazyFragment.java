package com.ralnelio.hangtianeasygo.tmc.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the travel fragments: inflates setLayoutId and binds its views; initView, initData and
 * setListener run once the fragment is first shown. A fragment that is an IFragment keeps its
 * getBundle across a re-creation and gets it back in fragmentReBuild.
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean loaded;

    protected abstract int setLayoutId();

    /** The arguments the screen was opened with, as each fragment keeps them. */
    public abstract Bundle getBundle();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    protected void fragmentReBuild(Bundle bundle) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            fragmentReBuild(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            initView();
            initData();
            setListener();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (this instanceof IFragment && ((IFragment) this).getBundle() != null) {
            outState.putAll(((IFragment) this).getBundle());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }
}
