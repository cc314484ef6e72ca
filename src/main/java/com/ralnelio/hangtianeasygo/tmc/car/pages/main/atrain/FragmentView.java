/*
 * A LinearLayout that inflates a layout into itself and acts like a fragment with its own
 * presenters. After init registers it with an MvpActivity, that activity forwards lifecycle
 * callbacks here. onCreate builds the presenters through createPresenter, attaches this view to
 * them and gives them the owner. Later callbacks fan out to each presenter, and onDestroy also
 * detaches them. Toast and dialog requests go through the stored activity, so init must run before
 * them. Subclasses override createPresenter and the initData, initView and initListener hooks.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import butterknife.ButterKnife;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.ActLife;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.ActionBtn;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.IFragment;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.MvpActivity;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.base.mvp.ReportFragmentIO;

import java.util.ArrayList;

public class FragmentView<V extends IFragment> extends LinearLayout implements IFragment, ActLife {

    public String tag = "";
    private View mRootView;
    protected static final int PERMISSION_REQUESTCODE_LOCATION = 1;

    /**
     * Both constructors read this in createView, so a value set later through setContentViewId
     * does not change the layout that is already inflated.
     */
    private int layoutId = R.layout.fragment_v_map;
    private MvpActivity mActivity;

    public ArrayList<? extends Presenter<V>> presenters;

    /**
     * A view built in code gets no onFinishInflate call, so this constructor binds views and runs
     * initView and initListener itself.
     */
    public FragmentView(Context context) {
        super(context, null);
        mRootView = createView(context);
        initData();
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    /**
     * When the view is inflated from XML, binding, initView and initListener are left to
     * onFinishInflate, which runs once this view's XML inflation is done.
     */
    public FragmentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRootView = createView(context);
        initData();
    }

    public View createView(Context context) {
        if (layoutId == 0)
            throw new NullPointerException("请调用setContentViewId 来设置布局");
        // With this as the root, the layout's children are attached straight to this LinearLayout,
        // and the inflater returns this view itself.
        return LayoutInflater.from(context).inflate(layoutId, this);
    }

    public void setContentViewId(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    public void initData() {

    }

    public void initView() {
    }

    public void initListener() {
    }


    public Activity getmActivity() {
        return mActivity;
    }

    /**
     * Stores the activity that getmActivity, the toasts and the dialogs use, and registers this
     * view so the activity forwards lifecycle callbacks to it.
     */
    public void init(MvpActivity activity) {
        mActivity = activity;
        activity.addViewLife(this);
    }

    /**
     * Before onCreate has filled presenters this does nothing, so an owner set early is not kept.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (presenters != null)
            for (Presenter<V> presenter : presenters) {
                presenter.setLifecycleOwner(lifecycleOwner);
            }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        //创建Presenter
        presenters = createPresenter();
        // Passes the activity stored by init; if init has not run, that value is null.
        ReportFragmentIO.injectIfNeededIn(getmActivity());
        if (presenters != null)
            for (Presenter presenter : presenters) {
                // Each presenter is attached to this view before any of them gets the lifecycle
                // owner.
                presenter.attachView(this);
            }
        if (presenters != null)
            for (Presenter<V> presenter : presenters) {
                presenter.setLifecycleOwner(owner);
            }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        if (presenters != null)
            for (Presenter<V> presenter : presenters) {
                presenter.onStart(owner);
            }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (presenters != null)
            for (Presenter<V> presenter : presenters) {
                presenter.onResume(owner);
            }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (presenters != null)
            for (Presenter<V> presenter : presenters) {
                presenter.onPause(owner);
            }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        if (presenters != null)
            for (Presenter<V> presenter : presenters) {
                presenter.onStop(owner);
            }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        if (presenters != null)
            for (Presenter<V> presenter : presenters) {
                // Each presenter handles onDestroy while it is still attached and is detached only
                // afterwards.
                presenter.onDestroy(owner);
                presenter.detachView();
            }
    }

    //View方法
    @Override
    public void showToast(String msg) {
        // Uses the activity stored by init; before init, mActivity is null and this throws
        // NullPointerException.
        mActivity.showToast(msg);
    }

    @Override
    public void showToast(int resId) {
        mActivity.showToast(resId);
    }

    @Override
    public void showDialog(String title, String msg, ArrayList<ActionBtn> actions) {
        mActivity.showDialog(title, msg, actions);
    }

    /**
     * Returning null means there are no presenters, so every lifecycle forwarding loop above is
     * skipped.
     */
    public ArrayList<? extends Presenter<V>> createPresenter() {
        return null;
    }

    public void attachView(Object v) {
    }

    public void detachView() {
    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {


    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
}
