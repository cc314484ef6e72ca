/*
 * Base for fragments that splits setup into fixed steps. onCreateView inflates the layout from
 * getFragmentLayoutId without attaching it, keeps the host activity as context and calls initData.
 * onViewCreated then calls findViews, initView and initListener in that order.
 */
package com.velratro.tmc.personalcenter.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    Context context;
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(getFragmentLayoutId(), container, false);
        context = getActivity();
        // initData runs before findViews, so subclasses cannot rely on their view fields here.
        initData(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViews(view);
        initView();
        initListener();

    }

    protected abstract void findViews(View view);

    protected abstract void initData(Fragment fragment);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract int getFragmentLayoutId();
}
