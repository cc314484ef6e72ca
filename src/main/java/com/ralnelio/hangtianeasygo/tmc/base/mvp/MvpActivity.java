/*
 * Serves as a base activity for an MVP setup. onCreate inflates the subclass layout, binds views,
 * builds the presenters, attaches this activity to each one and registers them on a
 * LifecycleRegistry, then runs initData, initView and initListener. Each lifecycle override calls
 * super first and then forwards the event to every ActLife added through addViewLife. onResume
 * also calls getData, and onDestroy detaches the presenters. Status-page calls go to an
 * AutoLoadSirPageListener once initLoadSir has set one.
 */
package com.ralnelio.hangtianeasygo.tmc.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.ralnelio.hangtianeasygo.activity.FiringActivity;
import com.ralnelio.hangtianeasygo.tmc.base.bean.ActivityBean;
import com.ralnelio.hangtianeasygo.tmc.base.bean.ActivityBeanViewBinder;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.RecyclerBottomDialog;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.AutoLoadSirPageListener;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.StatusPageSetting;
import com.ralnelio.hangtianeasygo.tmc.utils.DialogUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.uber.autodispose.AutoDisposeConverter;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * V is the view type the presenters expect. The subclass must itself be a V, because
 * initLifecycleObserver passes this to attachView through an unchecked cast.
 */
public abstract class MvpActivity<V> extends AppCompatActivity implements IView, LifecycleOwner, StatusPageSetting.V {

    private static final String TAG = "MvpActivity";
    protected Context context;
    /**
     * Filled from createPresenter in onCreate. It may be null, and every loop over it checks for
     * that.
     */
    public ArrayList<? extends Presenter<V>> presenters;
    RecyclerBottomDialog debugDialog;
    /**
     * Stays null until initLoadSir is called, and until then every show* status method does
     * nothing.
     */
    private AutoLoadSirPageListener loadSirPageListener;

    protected abstract void getData();

    /**
     * Receivers added by addViewLife. Each one is called after the matching super call, in the
     * order it was added.
     */
    private ArrayList<ActLife> viewLifes = new ArrayList<>();

    android.view.View systemBar;
    /**
     * Created on first use by getLifecycle. onCreate calls getLifecycle, so the registry exists
     * before onSaveInstanceState reads it.
     */
    private LifecycleRegistry mLifecycleRegistry;

    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @NotNull
    @Override
    public Lifecycle getLifecycle() {
        if (mLifecycleRegistry == null) {
            mLifecycleRegistry = new LifecycleRegistry(this);
        }
        return mLifecycleRegistry;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Brings the registry and its observers down to CREATED before the state is saved.
        mLifecycleRegistry.markState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating the activity. In that case it clears
        // the task and starts FiringActivity in a new one, while the rest of onCreate still runs.
        if (savedInstanceState != null) {
            // 从保存的状态恢复时，重新启动 FiringActivity
            Intent debugFiringIntent=new Intent(this, FiringActivity.class);
            debugFiringIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(debugFiringIntent);
        }
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(getLayoutId());
        // 绑定当前的activity
        ButterKnife.bind(this);
        context = this;
        LogUtils.d("This is " + this.getClass().getSimpleName());
        PushAgent.getInstance(context).onAppStart();
        initImmersionBar();
        // Presenters must exist before initLifecycleObserver, which attaches and registers them.
        // initAct runs after that, so initData, initView and initListener can already use attached
        // presenters.
        presenters = createPresenter();
        ReportFragmentIO.injectIfNeededIn(this);
        initLifecycleObserver(getLifecycle());

        // activity设置
        initAct();
        // An ActLife receiver only gets onCreate if it was added before this point, for example
        // from initData or initView.
        for (ActLife actLife : viewLifes)
            actLife.onCreate(this);
    }

    private void initAct() {
        initData();
        initView();
        initListener();
        // Keeps the soft keyboard hidden when this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenters != null) {
            for (Presenter<V> presenter : presenters) {
                presenter.detachView();
            }
        }

        for (ActLife actLife : viewLifes)
            actLife.onDestroy(this);
    }

    private void initImmersionBar() {
    }

    /**
     * 创建presenter,由子类实现
     */
    public abstract ArrayList<? extends Presenter<V>> createPresenter();

    protected abstract int getLayoutId();

    protected void initView() {

    }

    protected void initListener() {

    }

    protected abstract void initData();

    @MainThread
    protected void initLifecycleObserver(Lifecycle lifecycle) {
        if (presenters != null) {
            for (Presenter<V> presenter : presenters) {
                presenter.attachView((V) this);
                presenter.setLifecycleOwner(getLifecycleOwner());
                lifecycle.addObserver(presenter);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // getData runs on every resume, not only the first, so returning to the activity reloads
        // its data.
        getData();
        for (ActLife actLife : viewLifes)
            actLife.onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ActLife actLife : viewLifes)
            actLife.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ActLife actLife : viewLifes)
            actLife.onStop(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ActLife actLife : viewLifes)
            actLife.onPause(this);
    }

    /**
     * Returns an AutoDispose converter from RxLifecycleUtils tied to this activity. The overload
     * below also passes untilEvent along.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle(this);
    }

    protected <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event untilEvent) {
        return RxLifecycleUtils.bindLifecycle(this, untilEvent);
    }

    @Override
    public void showToast(String string) {
        Utils.toast(string);
    }

    @Override
    public void showToast(int resId) {
        Utils.toast(resId);
    }

    /**
     * Must be called before the show* methods have any effect. A second call replaces the earlier
     * listener.
     */
    public void initLoadSir(android.view.View view, String loadPageTip, AutoLoadSirPageListener.OnReloadListener onReloadListener) {
        loadSirPageListener = new AutoLoadSirPageListener(view, loadPageTip, onReloadListener);
    }

    @Override
    public void showLoading() {
        if (loadSirPageListener != null) {
            Log.i(TAG, "showLoading: ");
            loadSirPageListener.onLoading();
        }

    }

    @Override
    public void showSuccess() {
        if (loadSirPageListener != null) {
            Log.i(TAG, "showSuccess: ");
            loadSirPageListener.onSuccess();
        }

    }

    @Override
    public void showEmpty() {
        if (loadSirPageListener != null) {
            Log.i(TAG, "showEmpty: ");
            loadSirPageListener.onEmpty();
        }

    }

    @Override
    public void showNoLocation() {
        if (loadSirPageListener != null) {
            Log.i(TAG, "showNoLocation: ");
            loadSirPageListener.onNoLocation();
        }

    }

    @Override
    public void showTimeOut() {
        if (loadSirPageListener != null) {
            Log.i(TAG, "showTimeOut: ");
            loadSirPageListener.onTimeout();
        }

    }

    @Override
    public void showTimeOut(String msg) {
        if (loadSirPageListener != null) {
            Log.i(TAG, "showTimeOut: ");
            loadSirPageListener.onTimeout(msg);
        }

    }

    @Override
    public void showNotNetSupport() {
        // Only logs; no status page is switched for this case.
        if (loadSirPageListener != null) {
            Log.i(TAG, "showNotNetSupport: ");
        }
    }



    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showDialog(String title, String msg, ArrayList<ActionBtn> btns) {
        // Only one or two buttons are handled: the first maps to the left button and the second to
        // the right. With zero buttons, or three or more, no dialog is shown.
        if (btns.size() == 1) {
            // With one button, the right label is empty and its click does nothing.
            DialogUtil.showDialog(context, title, btns.get(0).getName(), "", msg, new MyDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick() {
                    // The listener gets a new detached View rather than the dialog's button, so it
                    // should not rely on that argument.
                    btns.get(0).getListener().onClick(new android.view.View(context));
                }

                @Override
                public void onRightClick() {

                }
            });
        } else if (btns.size() == 2) {
            DialogUtil.showDialog(context, title, btns.get(0).getName(), btns.get(1).getName(), msg, new MyDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick() {
                    btns.get(0).getListener().onClick(new android.view.View(context));
                }

                @Override
                public void onRightClick() {
                    btns.get(1).getListener().onClick(new android.view.View(context));
                }
            });
        }

    }

    public <View extends ActLife> void addViewLife(View view) {
        // viewLifes is set at construction, so this check always passes. Duplicates are kept and
        // get each callback once per entry.
        if (viewLifes != null) {
            this.viewLifes.add(view);
        }
    }

 @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
         return super.dispatchTouchEvent(ev);
    }

    /**
     * 方便Debug，使用快捷jump
     */
    public void showDebugDialog() {
        // Lists ActivityBean.debugs in a bottom dialog. Each row is drawn by
        // ActivityBeanViewBinder and opens its activity when tapped.
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(ActivityBean.class, new ActivityBeanViewBinder());
        Items items = new Items();
        items.addAll(ActivityBean.debugs);

        // Every call builds and shows a new dialog and overwrites debugDialog.
        debugDialog = new RecyclerBottomDialog.Builder<>(context)
                .setTitleName("Debug 工具列表")
                .setAdapter(adapter)
                .setItems(items)
                .setShowBottomBar(true)
                .build();
        debugDialog.showDialog();
    }
}
