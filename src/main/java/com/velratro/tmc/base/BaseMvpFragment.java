/*
 * Base fragment that creates and attaches the presenter in onCreate, then calls iniData. It
 * inflates the layout and passes the view to findViewByIds, and on activity creation it calls
 * setViews and requestDatas. onDestroy clears the load flags and detaches the presenter. The
 * isInit, isLoad and isFirst flags drive isCanLoadDatas.
 */
package com.velratro.tmc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.components.ImmersionFragment;

public abstract class BaseMvpFragment<V, P extends BasePresenter<V>> extends ImmersionFragment {

    private View view;

    private P presenter;
    /**
     * 是否已经初始化
     */
    protected boolean isInit = false;
    /**
     * 是否已经加载
     */
    protected boolean isLoad = false;
    /**
     * 是否是初次加载
     */
    protected boolean isFirst = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            // Unchecked cast: the subclass must implement V itself.
            presenter.attachView((V) this);
        }
        // Runs in onCreate, before any view exists, so iniData must not touch views.
        iniData();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 初始化数据
     */
    protected abstract void iniData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        findViewByIds(view);
    }

    /**
     * findView
     */
    protected abstract void findViewByIds(View view);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has already run findViewByIds, so the views are found before setViews uses
        // them.
        setViews();
        requestDatas();
    }

    /**
     * 设置views
     */
    protected abstract void setViews();

    /**
     * 请求数据
     */
    protected void requestDatas() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInit = false;
        isLoad = false;
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * 控制数据刷新
     *
     * @param visible 是否可见
     */
    private void isCanLoadDatas(boolean visible) {
        // With isInit set, the first visible call only clears isFirst and sets isLoad. Each later
        // visible call runs reLoadDatas, and a hidden call runs stopLoadDatas only once isLoad is
        // true. For example, visible, hidden, visible gives no hook, then stopLoadDatas, then
        // reLoadDatas.
        if (!isInit) {
            return;
        }
        if (visible && isFirst) {
            isFirst = false;
            isLoad = true;
        } else {
            if (visible) {
                reLoadDatas();
            } else {
                if (isLoad) {
                    stopLoadDatas();
                }
            }
        }
    }

    protected void reLoadDatas() {
    }

    /**
     * 获取数据
     */
    protected void loadDatas() {
    }

    /**
     * 停止加载数据时，停止各种操作
     */
    protected void stopLoadDatas() {
    }

    /**
     * 创建presenter
     */
    protected abstract P createPresenter();

    /**
     * 获取布局id
     */
    protected abstract int getLayoutId();

    protected P getPresenter() {
        return presenter;
    }
}
