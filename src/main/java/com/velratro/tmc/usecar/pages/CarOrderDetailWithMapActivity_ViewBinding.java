/*
 * Binds the views of the order-detail map screen into the fields of a
 * CarOrderDetailWithMapActivity, and unbinds them again. One constructor finds the root view by
 * itself from the activity's window; the other takes any root and looks up every view under it by
 * id, checking its type. unbind clears the target and then nulls each field it set. Call a
 * constructor first, then unbind once.
 */
package com.velratro.tmc.usecar.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.NewTitleView;
import com.velratro.tmc.views.cars.MapViewControl;
import com.liubo.filterbar.FilterBar;

public class CarOrderDetailWithMapActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null after unbind, which is how a second unbind is detected.
   */
  private CarOrderDetailWithMapActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or no lookup
   * will succeed.
   */
  @UiThread
  public CarOrderDetailWithMapActivity_ViewBinding(CarOrderDetailWithMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field when the id is absent under
   * source or the view is not of the given class.
   */
  @UiThread
  public CarOrderDetailWithMapActivity_ViewBinding(CarOrderDetailWithMapActivity target, View source) {
    this.target = target;

    // gBg is asked for only as a plain View, so any view class at g_bg passes the type check.
    target.gBg = Utils.findRequiredViewAsType(source, R.id.g_bg, "field 'gBg'", View.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.dateTimeIc = Utils.findRequiredViewAsType(source, R.id.date_time_ic, "field 'dateTimeIc'", ImageView.class);
    target.countDownCard = Utils.findRequiredViewAsType(source, R.id.count_down_card, "field 'countDownCard'", CardView.class);
    target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.car_type_name_tv, "field 'carTypeNameTv'", TextView.class);
    target.carLocationEndTv = Utils.findRequiredViewAsType(source, R.id.car_location_end_tv, "field 'carLocationEndTv'", TextView.class);
    target.carLocationStartTv = Utils.findRequiredViewAsType(source, R.id.car_location_start_tv, "field 'carLocationStartTv'", TextView.class);
    target.carDateTimeTv = Utils.findRequiredViewAsType(source, R.id.car_date_time_tv, "field 'carDateTimeTv'", TextView.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
    target.xingliTv = Utils.findRequiredViewAsType(source, R.id.xingliTv, "field 'xingliTv'", TextView.class);
    target.locationEndIc = Utils.findRequiredViewAsType(source, R.id.locationEndIc, "field 'locationEndIc'", ImageView.class);
    target.locationLineV = Utils.findRequiredViewAsType(source, R.id.locationLineV, "field 'locationLineV'", View.class);
    target.locationStartIc = Utils.findRequiredViewAsType(source, R.id.locationStartIc, "field 'locationStartIc'", ImageView.class);
    target.carOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.car_order_title_tv, "field 'carOrderTitleTv'", TextView.class);
    // The bottom bar must be the FilterBar class, or a subclass of it, in the layout.
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", FilterBar.class);
    target.countDownShowTimeTv = Utils.findRequiredViewAsType(source, R.id.count_down_show_time_tv, "field 'countDownShowTimeTv'", TextView.class);
    target.countDownShowInfoTv = Utils.findRequiredViewAsType(source, R.id.count_down_show_info_tv, "field 'countDownShowInfoTv'", TextView.class);
    target.bottomTopTitleTv = Utils.findRequiredViewAsType(source, R.id.bottom_top_title_tv, "field 'bottomTopTitleTv'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", NewTitleView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    // Only the MapViewControl instance is stored; this binding makes no map lifecycle calls.
    target.mapFragmentView = Utils.findRequiredViewAsType(source, R.id.map_fragment_view, "field 'mapFragmentView'", MapViewControl.class);
    target.scrollBackBtn = Utils.findRequiredViewAsType(source, R.id.scrollBackBtn, "field 'scrollBackBtn'", CardView.class);
    // The view at root_layout must be a CoordinatorLayout here, while the plain order-detail
    // screen binds the same id as a LinearLayout, so each screen's layout must match its own
    // binding.
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CoordinatorLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.orderStatusImg = Utils.findRequiredViewAsType(source, R.id.orderStatusImg, "field 'orderStatusImg'", ImageView.class);
  }

  /**
   * Takes the target, fails if it is already gone, and clears it before nulling the views.
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailWithMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity keeps no view references after this; code that reads these fields later sees
    // null.
    target.gBg = null;
    target.dateTimeTv = null;
    target.card = null;
    target.dateTimeIc = null;
    target.countDownCard = null;
    target.carTypeNameTv = null;
    target.carLocationEndTv = null;
    target.carLocationStartTv = null;
    target.carDateTimeTv = null;
    target.cardLayout = null;
    target.xingliTv = null;
    target.locationEndIc = null;
    target.locationLineV = null;
    target.locationStartIc = null;
    target.carOrderTitleTv = null;
    target.bottomBar = null;
    target.countDownShowTimeTv = null;
    target.countDownShowInfoTv = null;
    target.bottomTopTitleTv = null;
    target.titleBar = null;
    target.list = null;
    target.mapFragmentView = null;
    target.scrollBackBtn = null;
    target.root_layout = null;
    target.nestedScrollView = null;
    target.orderStatusImg = null;
  }
}
