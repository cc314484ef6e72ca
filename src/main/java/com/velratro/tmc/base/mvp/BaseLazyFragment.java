package com.velratro.tmc.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment built from its layout id: it once the layout exists, restores its state from its
 * arguments (or its saved state) through fragmentReBuild and sets its views up (initView, then
 * setListener). getBundle is the state it saves.
 */
public abstract class BaseLazyFragment extends Fragment {

    protected abstract int setLayoutId();

    protected void initView() {
    }

    protected void setListener() {
    }

    /** Reads back the state written by getBundle. */
    protected void fragmentReBuild(Bundle savedInstanceState) {
    }

    public Bundle getBundle() {
        return getArguments() == null ? new Bundle() : getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The rebuild shows the state on the views, so it follows the layout.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        if (state != null)
            fragmentReBuild(state);
        initView();
        setListener();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(getBundle());
    }
}
