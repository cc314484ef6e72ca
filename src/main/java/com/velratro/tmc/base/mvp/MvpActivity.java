/*
 * Base screen that ties presenters and extra lifecycle listeners to the activity and fixes the
 * startup order for subclasses. onCreate sets the layout from getLayoutId, binds views and reads
 * the caller's name from the intent. It then takes presenters from createPresenter, attaches each
 * one to this view and registers it as a lifecycle observer, and runs initData, initView, getData
 * and initListener in that order. ActLife objects added through addViewLife get the create, start,
 * resume, pause, stop and destroy calls forwarded by hand, and presenters are detached in
 * onDestroy. The class also sends loading-state calls to an AutoLoadSirPageListener, hides the
 * keyboard on touch down and provides static helpers that normalise city names.
 */
package com.velratro.tmc.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import butterknife.ButterKnife;

import com.velratro.tmc.base.bean.ActivityBean;
import com.velratro.tmc.base.bean.ActivityBeanViewBinder;
import com.velratro.tmc.common.autoObserver.AutoLoadSirPageListener;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.common.loadSirCallback.StatusPageSetting;
import com.velratro.tmc.debug.BlockItem;
import com.velratro.tmc.debug.BlockItemViewBinder;
import com.velratro.tmc.debug.Controller;
import com.velratro.tmc.debug.DebugAction;
import com.velratro.tmc.debug.DebugActionViewBinder;
import com.velratro.tmc.debug.DebugItem;
import com.velratro.tmc.debug.DebugViewBinder;
import com.velratro.tmc.debug.ProconfvalueBeanViewBinder;
import com.velratro.tmc.utils.KeyboardChangeListener;
import com.iolll.liubo.niceutil.ValueUtils;
import com.liubo.allforoneiolllkit.closingback.INiceBack;
import com.liubo.allforoneiolllkit.closingback.NiceClosingBack;
import com.ta.utdid2.android.utils.StringUtils;
import com.uber.autodispose.AutoDisposeConverter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import me.drakeet.multitype.ExpandHelper;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.ComSettingBean;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

public abstract class MvpActivity<V> extends AppCompatActivity implements IView, INiceBack, LifecycleOwner, StatusPageSetting.V {
  private static final String TAG = "MvpActivity";
  /**
   * Null until onCreate calls createPresenter, and it may stay null; every loop over it checks for
   * null first.
   */
  public ArrayList<? extends Presenter<V>> presenters;
  protected Activity activity;
  public Context context;
  /**
   * Intent extra key that carries the name of the screen that started this one; it is read into
   * fromActivityName.
   */
  public static String ACTIVITY_FROM = "ACTIVITY_FROM";
  private LifecycleRegistry mLifecycleRegistry;
  /**
   * Receives lifecycle calls in the order entries were added. These objects are not added to the
   * Lifecycle, so they get only the calls this class forwards.
   */
  private ArrayList<com.velratro.tmc.base.mvp.ActLife> viewLifes = new ArrayList<>();
  RecyclerBottomDialog debugDialog;
  android.view.View systemBar;
  ExpandHelper expandHelper = new ExpandHelper();
  /**
   * Starts as the runtime class name and is overwritten in initAct with the component's class
   * name.
   */
  public String meActivityName = getClass().getName();
  public String fromActivityName = "";

  /**
   * One-character suffixes that replaceStr drops from the end of a name once its other suffixes
   * are gone.
   */
  public static final Set<String> REGIONS = new HashSet<String>() {
    {
      add("州");
      add("盟");
    }
  };

  /**
   * Compares the normalised forms. For example, "北京市" becomes "北京", and "北京" (only two characters)
   * is left as is, so the two names match.
   */
  public static boolean cityNameIsEquals(String city1, String city2) {
    return replaceStr(city1).equals(replaceStr(city2));
  }

  /**
   * The length check runs on the input, before anything is removed, so names of one or two
   * characters are returned unchanged. The removals run in this order: "自治州", "地区", "市", then
   * full-width bracketed text, then a final "州" or "盟".
   */
  public static String replaceStr(String city) {
    if (!StringUtils.isEmpty(city) && city.length() > 2) {
      city = city.replaceAll("自治州", "");
      city = city.replace("地区", "");
      city = city.replace("市", "");
      city = trimSpc(city);
      String last = city.substring(city.length() - 1);
      if (REGIONS.contains(last)) {
        city = city.substring(0, city.length() - 1);
      }
    }
    return city;
  }

  public static String trimSpc(String cityName) {
    if (!StringUtils.isEmpty(cityName)) {
      // Removes each full-width bracketed part, for example "北京（首都）" becomes "北京". ASCII
      // parentheses are not matched.
      cityName = cityName.replaceAll("（[^）]*）", "");
    }
    return cityName;
  }

  @Override public Lifecycle getLifecycle() {
    // Made on first use: ComponentActivity's constructor asks for it before this class's fields are set.
    if (mLifecycleRegistry == null) mLifecycleRegistry = new LifecycleRegistry(this);
    return mLifecycleRegistry;
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // Uses the field directly; getLifecycle has already created it during construction. The
    // registry is moved down to CREATED before state is saved, so observers such as presenters see
    // the screen as no longer started from that point.
    mLifecycleRegistry.markState(Lifecycle.State.CREATED);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before ButterKnife.bind, because bind looks up views in it.
    setContentView(getLayoutId());
    ButterKnife.bind(this);
    context = this;
    activity = this;
    if (getIntent() != null) {
      // Defaults to "" here, but initAct then reads the raw extra again, so the value may be null
      // afterwards.
      fromActivityName = ValueUtils.vDefault(getIntent().getStringExtra(ACTIVITY_FROM), "");
    }
    initImmersionBar();
    // Presenters are created and attached before initAct runs, so initData and getData can already
    // use them.
    presenters = createPresenter();
    initLifecycleObserver(this.getLifecycle());
    initAct();
    // Runs after initAct, so ActLife objects added during initData, initView, getData or
    // initListener still get onCreate. Objects added later miss it.
    for (com.velratro.tmc.base.mvp.ActLife life : viewLifes) {
      life.onCreate(this);
    }
  }

  private void initImmersionBar() {
  }

  protected void initListener() {

  }

  /**
   * The fixed order is initData, initView, getData, initListener. Subclasses can rely on data
   * being prepared before views and on listeners being set last.
   */
  private void initAct() {
    meActivityName = getComponentName().getClassName();
    fromActivityName = getIntent().getStringExtra(ACTIVITY_FROM);
    initData();
    initView();
    getData();
    initListener();
    // Keeps the soft keyboard hidden when the screen opens, even if a text field has focus.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // The null check covers a createPresenter that returned null.
    if (presenters != null) {
      for (Presenter presenter : presenters) {
        presenter.detachView();
      }
    }

    for (com.velratro.tmc.base.mvp.ActLife life : viewLifes) {
      life.onDestroy(this);
    }
  }

  @MainThread
  @SuppressWarnings("unchecked")
  protected void initLifecycleObserver(Lifecycle lifecycle) {
    if (presenters != null) {
      for (Presenter presenter : presenters) {
        presenter.attachView((V) this);
        presenter.setLifecycleOwner(this.getLifecycleOwner());
        lifecycle.addObserver(presenter);
      }
    }
  }

  protected abstract void initData();

  protected void initView() {

  }

  protected abstract void getData();

  @Override
  public Context getContext() {
    return this;
  }

  /**
   * This and the other overridden callbacks below call super first, then forward the event to
   * every added ActLife in list order.
   */
  @Override
  protected void onResume() {
    super.onResume();
    for (com.velratro.tmc.base.mvp.ActLife life : viewLifes) {
      life.onResume(this);
    }
  }

  @Override protected void onStart() {
    super.onStart();
    for (com.velratro.tmc.base.mvp.ActLife life : viewLifes) {
      life.onStart(this);
    }
  }

  @Override protected void onStop() {
    super.onStop();
    for (com.velratro.tmc.base.mvp.ActLife life : viewLifes) {
      life.onStop(this);
    }
  }

  @Override protected void onPause() {
    super.onPause();
    for (com.velratro.tmc.base.mvp.ActLife life : viewLifes) {
      life.onPause(this);
    }
  }

  /**
   * May return null or an empty list; both mean no presenters are attached or detached.
   */
  public abstract ArrayList<? extends Presenter<V>> createPresenter();

  protected abstract int getLayoutId();

  public LifecycleOwner getLifecycleOwner() {
    return this;
  }

  protected <T> AutoDisposeConverter<T> bindLifecycle() {
    return RxLifecycleUtils.bindLifecycle(this);
  }

  protected <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event event) {
    return RxLifecycleUtils.bindLifecycle(this, event);
  }

  @Override public void showToast(String msg) {
    Utils.toast(msg);
  }

  @Override public void showToast(int msgId) {
    Utils.toast(msgId);
  }

  @Override
  public void showDialog(String msg, String title, ArrayList<ActionBtn> actionBtns) {

  }

  /**
   * Stays null until initLoadSir is called. Until then every show* method below does nothing.
   */
  private AutoLoadSirPageListener loadSirPageListener;

  public void initLoadSir(android.view.View view, String msg, AutoLoadSirPageListener.OnReloadListener onReloadListener) {
    loadSirPageListener = new AutoLoadSirPageListener(view, msg, onReloadListener);
  }

  @Override public void showLoading() {
    if (loadSirPageListener != null) {
      Log.i(TAG, "showLoading: ");

      loadSirPageListener.onLoading();
    }
  }

  @Override public void showSuccess() {
    if (loadSirPageListener != null) {
      Log.i(TAG, "showSuccess: ");
      loadSirPageListener.onSuccess();
    }
  }

  @Override public void showEmpty() {
    if (loadSirPageListener != null) {
      Log.i(TAG, "showEmpty: ");
      loadSirPageListener.onEmpty();
    }
  }

  @Override public void showNoLocation() {
    if (loadSirPageListener != null) {
      Log.i(TAG, "showNoLocation: ");
      // A missing location is shown as the empty state, with "Location" passed to select which
      // empty view.
      loadSirPageListener.onEmpty("Location");
    }
  }

  @Override public void showTimeOut() {
    if (loadSirPageListener != null) {
      Log.i(TAG, "showTimeOut: ");
      loadSirPageListener.onTimeout();
    }
  }

  @Override public void showTimeOut(String title) {
    if (loadSirPageListener != null) {
      Log.i(TAG, "showTimeOut: ");
      loadSirPageListener.onTimeout(title);
    }
  }

  @Override public void showNotNetSupport() {
    if (loadSirPageListener != null) {
      Log.i(TAG, "showNotNetSupport: ");
    }
  }

  @SuppressWarnings("unchecked")
  public <View extends com.velratro.tmc.base.mvp.ActLife> void addViewLife(View view) {
    if (viewLifes != null) {
      viewLifes.add(view);
    }
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {

      // Only runs on the first touch of a gesture. The event is still dispatched afterwards, so
      // views receive the tap as usual.
      KeyboardChangeListener.hideKeyboard(ev, getCurrentFocus(), this);
    }
    return super.dispatchTouchEvent(ev);
  }

  private void showDebugDialog() {
    // Registers one binder per item type the debug list can hold. Clicking a DebugItem toggles
    // expansion at its position through expandHelper, which shares this adapter and item list.
    MultiTypeAdapter adapter = new MultiTypeAdapter();
    adapter.register(ActivityBean.class, new ActivityBeanViewBinder());
    adapter.register(DebugItem.class, new DebugViewBinder(new OnItemClick<DebugItem>() {
      @Override
      public void onClick(DebugItem debugItem, int position) {
        super.onClick(debugItem, position);
        expandHelper.toggle(position);
      }
    }));
    adapter.register(DebugAction.class, new DebugActionViewBinder());
    adapter.register(BlockItem.class, new BlockItemViewBinder());
    adapter.register(
        ComSettingBean.ProductSetBean.ProconfvalueBean.class, new ProconfvalueBeanViewBinder());

    Items items = new Items();
    items.addAll(Controller.debugs);
    expandHelper.setmAdapter(adapter);
    expandHelper.setItems(items);
    debugDialog = new RecyclerBottomDialog.Builder<>(context).setTitleName("Debug 工具列表")
        .setAdapter(adapter)
        .setItems(items).setShowBottomBar(false).build();

    debugDialog.mIsBackGroudTransparent = true;
    debugDialog.showDialog();
  }

  public void replaceFragment(int id, Fragment fragment, String tag) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.replace(id, fragment, tag);
    // Does not throw if called after state is saved, but the change can then be lost when the
    // screen is restored.
    transaction.commitAllowingStateLoss();
  }

  @Override
  public String getMeName() {
    return meActivityName;
  }

  @Override
  public String getFromName() {
    return fromActivityName;
  }

  @Override
  public void finish() {
    NiceClosingBack.finish(this);
    super.finish();
  }

  /**
   * Subclasses return false to keep the back key from closing the screen.
   */
  public boolean keyBack() {
    return true;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // super.onKeyDown is never called here, and false is returned for every key.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      if (keyBack()) {
        finish();
      }
    }
    return false;
  }

  /**
   * After 100 ms, animates src into the target constraints over 550 ms. On API levels below 19
   * (KITKAT) the new constraints apply without animation.
   */
  public void useSetContent(androidx.constraintlayout.widget.ConstraintLayout src, final androidx.constraintlayout.widget.ConstraintSet target) {
    src.postDelayed(() -> {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        AutoTransition transition = new AutoTransition();
        transition.setDuration(550);
        TransitionManager.beginDelayedTransition(src, transition);
      }
      target.applyTo(src);
    }, 100);
  }
}
