/*
 * Binds the views of the car order-detail screen into the fields of a CarOrderDetailActivity and
 * unbinds them again. One constructor takes the root from the activity's window; the other looks
 * up each field's view by id under a given root, checking its class. unbind clears the target and
 * nulls each field. The layout must hold every id below with a view of the named class, or binding
 * fails at once. Call a constructor first, then unbind once.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;

public class CarOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, so a second unbind throws.
   */
  private CarOrderDetailActivity target;

  /**
   * The decor view is the root, so this has to run after the activity's content view is set.
   */
  @UiThread
  public CarOrderDetailActivity_ViewBinding(CarOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field when the id is missing or the
   * view has another class; the first failure stops binding the rest.
   */
  @UiThread
  public CarOrderDetailActivity_ViewBinding(CarOrderDetailActivity target, View source) {
    this.target = target;

    // cancel_reason_layout here and cancel_res_layout further down are different ids bound to
    // different fields; both must exist.
    target.cancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.cancel_reason_layout, "field 'cancelReasonLayout'", LinearLayout.class);
    target.cancelReasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'cancelReasonTv'", TextView.class);
    // root_layout must be a LinearLayout in this screen's layout, while the map screen binds the
    // same id as a CoordinatorLayout.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.carDriverNameTv = Utils.findRequiredViewAsType(source, R.id.car_driver_name_tv, "field 'carDriverNameTv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", NewTitleView.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    // The id is applyNoReason_tv, in mixed case, and differs from the field name; look it up by
    // the id when editing the layout.
    target.applyNoReasonTv = Utils.findRequiredViewAsType(source, R.id.applyNoReason_tv, "field 'applyNoReasonTv'", TextView.class);
    target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.car_type_name_tv, "field 'carTypeNameTv'", TextView.class);
    target.carLocationEndTv = Utils.findRequiredViewAsType(source, R.id.car_location_end_tv, "field 'carLocationEndTv'", TextView.class);
    target.carDateTimeTv = Utils.findRequiredViewAsType(source, R.id.car_date_time_tv, "field 'carDateTimeTv'", TextView.class);
    target.carLocationStartTv = Utils.findRequiredViewAsType(source, R.id.car_location_start_tv, "field 'carLocationStartTv'", TextView.class);
    target.carTypeNTv = Utils.findRequiredViewAsType(source, R.id.car_type_n_tv, "field 'carTypeNTv'", TextView.class);
    target.overproofReasonTv = Utils.findRequiredViewAsType(source, R.id.overproofReasonTv, "field 'overproofReasonTv'", TextView.class);
    target.showMsgTv = Utils.findRequiredViewAsType(source, R.id.showMsgTv, "field 'showMsgTv'", TextView.class);
    // Both contact rows must be the ItemViewCorner class in the layout, not plain TextViews.
    target.carContactsName = Utils.findRequiredViewAsType(source, R.id.car_contacts_name, "field 'carContactsName'", ItemViewCorner.class);
    target.carContactsPhone = Utils.findRequiredViewAsType(source, R.id.car_contacts_phone, "field 'carContactsPhone'", ItemViewCorner.class);
    target.createNameTv = Utils.findRequiredViewAsType(source, R.id.create_name_tv, "field 'createNameTv'", TextView.class);
    target.createPhoneTv = Utils.findRequiredViewAsType(source, R.id.create_phone_tv, "field 'createPhoneTv'", TextView.class);
    target.carUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.car_user_phone_tv, "field 'carUserPhoneTv'", TextView.class);
    // The countdown must be the CountdownView class from the countdownview library for the typed
    // lookup to pass.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // The approval list must be the MyExpandableListView class, or a subclass of it.
    target.hotelApproveOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_order_detail_lv, "field 'hotelApproveOrderDetailLv'", MyExpandableListView.class);
    target.carDescribleRuleTv = Utils.findRequiredViewAsType(source, R.id.car_describle_rule_tv, "field 'carDescribleRuleTv'", TextView.class);
    target.orderStatusImg = Utils.findRequiredViewAsType(source, R.id.orderStatusImg, "field 'orderStatusImg'", ImageView.class);
    // The pull-to-refresh container must be an androidx SwipeRefreshLayout.
    target.orderDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.orderDetailRefreshLayout, "field 'orderDetailRefreshLayout'", SwipeRefreshLayout.class);
    target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
    target.createLayout = Utils.findRequiredViewAsType(source, R.id.create_layout, "field 'createLayout'", LinearLayout.class);
    // card3 to card6 are four separate CardViews with their own ids; each is required.
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", CardView.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", CardView.class);
    target.card5 = Utils.findRequiredViewAsType(source, R.id.card5, "field 'card5'", CardView.class);
    target.card6 = Utils.findRequiredViewAsType(source, R.id.card6, "field 'card6'", CardView.class);
    target.xingliTv = Utils.findRequiredViewAsType(source, R.id.xingliTv, "field 'xingliTv'", TextView.class);
    target.locationLineV = Utils.findRequiredViewAsType(source, R.id.locationLineV, "field 'locationLineV'", View.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.contentScrollLayout = Utils.findRequiredViewAsType(source, R.id.content_scroll_layout, "field 'contentScrollLayout'", NestedScrollView.class);
    target.carOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.car_order_title_tv, "field 'carOrderTitleTv'", TextView.class);
    // submitBtn, vetoBtn and cancelBtn are all bound as Button, so the layout cannot use another
    // view class for them.
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", Button.class);
    target.cancelResLayout = Utils.findRequiredViewAsType(source, R.id.cancel_res_layout, "field 'cancelResLayout'", LinearLayout.class);
    target.applyNoTv = Utils.findRequiredViewAsType(source, R.id.applyNo_tv, "field 'applyNoTv'", TextView.class);
    target.applyNoReasonLayout = Utils.findRequiredViewAsType(source, R.id.applyNoReasonLayout, "field 'applyNoReasonLayout'", LinearLayout.class);
    target.applyNoLayout = Utils.findRequiredViewAsType(source, R.id.applyNoLayout, "field 'applyNoLayout'", LinearLayout.class);
    target.markerLayout = Utils.findRequiredViewAsType(source, R.id.markerLayout, "field 'markerLayout'", LinearLayout.class);
    target.vetoBtn = Utils.findRequiredViewAsType(source, R.id.vetoBtn, "field 'vetoBtn'", Button.class);
    target.showMsgLayout = Utils.findRequiredViewAsType(source, R.id.showMsgLayout, "field 'showMsgLayout'", LinearLayout.class);
    target.overproofReasonLayout = Utils.findRequiredViewAsType(source, R.id.overproofReasonLayout, "field 'overproofReasonLayout'", LinearLayout.class);
    target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.weiReasonTitle, "field 'weiReasonTitle'", TextView.class);
    target.overproofLayout = Utils.findRequiredViewAsType(source, R.id.overproofLayout, "field 'overproofLayout'", LinearLayout.class);
    target.overproofTv = Utils.findRequiredViewAsType(source, R.id.overproofTv, "field 'overproofTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.locationStartIc = Utils.findRequiredViewAsType(source, R.id.locationStartIc, "field 'locationStartIc'", ImageView.class);
    target.locationEndIc = Utils.findRequiredViewAsType(source, R.id.locationEndIc, "field 'locationEndIc'", ImageView.class);
    target.recyclerViewExpend = Utils.findRequiredViewAsType(source, R.id.recyclerViewExpend, "field 'recyclerViewExpend'", RecyclerView.class);
    target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
    // topSpace must be a Space widget, not any other view.
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.topSpace, "field 'topSpace'", Space.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    // Last field bound; it must be a TextView at taxiPlaneNoTv.
    target.taxiPlaneNoTv = Utils.findRequiredViewAsType(source, R.id.taxiPlaneNoTv, "field 'taxiPlaneNoTv'", TextView.class);
  }

  /**
   * Takes the target and fails if it is already cleared. The binder's own field is cleared before
   * the views, and overriding subclasses must call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled here, so activity code that runs after unbind
    // gets null views.
    target.cancelReasonLayout = null;
    target.cancelReasonTv = null;
    target.rootLayout = null;
    target.carDriverNameTv = null;
    target.titleView = null;
    target.dateTimeTv = null;
    target.applyNoReasonTv = null;
    target.carTypeNameTv = null;
    target.carLocationEndTv = null;
    target.carDateTimeTv = null;
    target.carLocationStartTv = null;
    target.carTypeNTv = null;
    target.overproofReasonTv = null;
    target.showMsgTv = null;
    target.carContactsName = null;
    target.carContactsPhone = null;
    target.createNameTv = null;
    target.createPhoneTv = null;
    target.carUserPhoneTv = null;
    target.countdownView = null;
    target.bottomLayout = null;
    target.hotelApproveOrderDetailLv = null;
    target.carDescribleRuleTv = null;
    target.orderStatusImg = null;
    target.orderDetailRefreshLayout = null;
    target.approveReasonLayout = null;
    target.createLayout = null;
    target.card3 = null;
    target.card4 = null;
    target.card5 = null;
    target.card6 = null;
    target.xingliTv = null;
    target.locationLineV = null;
    target.card = null;
    target.contentScrollLayout = null;
    target.carOrderTitleTv = null;
    target.submitBtn = null;
    target.cancelResLayout = null;
    target.applyNoTv = null;
    target.applyNoReasonLayout = null;
    target.applyNoLayout = null;
    target.markerLayout = null;
    target.vetoBtn = null;
    target.showMsgLayout = null;
    target.overproofReasonLayout = null;
    target.weiReasonTitle = null;
    target.overproofLayout = null;
    target.overproofTv = null;
    target.cancelBtn = null;
    target.locationStartIc = null;
    target.locationEndIc = null;
    target.recyclerViewExpend = null;
    target.approveReasonRv = null;
    target.topSpace = null;
    target.priceTv = null;
    target.taxiPlaneNoTv = null;
  }
}
