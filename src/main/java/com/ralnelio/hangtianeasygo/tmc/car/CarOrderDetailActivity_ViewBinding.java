/*
 * Connects the fields of CarOrderDetailActivity to the views of its layout, and later clears them.
 * One constructor finds each view by resource id under a root view and stores it in the matching
 * activity field, cast to the declared widget type. The one-argument constructor uses the activity
 * window's decor view as that root. unbind() reverses the work by nulling each field and dropping
 * the held activity, so a binding is set up once and unbound at most once.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.amap.api.maps.MapView;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every view reference through a
 * single unbind() call.
 */
public class CarOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as a sign that it has
   * already run.
   */
  private CarOrderDetailActivity target;

  /**
   * Searches from the decor view, the top of the window's hierarchy. The activity's content view
   * must already be set, or the required lookups below fail.
   */
  @UiThread
  public CarOrderDetailActivity_ViewBinding(CarOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root; every listed id must exist somewhere under source and have the
   * stated type.
   */
  @UiThread
  public CarOrderDetailActivity_ViewBinding(CarOrderDetailActivity target, View source) {
    // Only references are stored; no listener or state is set on any view by this class.
    this.target = target;

    // Each lookup is required: if the id is missing under source, or the view cannot be cast to
    // the given class, Utils throws an exception whose message includes the quoted field
    // description. A layout change that drops or retypes one of these views therefore fails here
    // at bind time rather than at first use.
    target.carOrderDetailTitle = Utils.findRequiredViewAsType(source, R.id.car_order_detail_title, "field 'carOrderDetailTitle'", TitleView.class);
    target.carOrderDetailTicketStatus = Utils.findRequiredViewAsType(source, R.id.car_order_detail_ticket_status, "field 'carOrderDetailTicketStatus'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.carOrderDetailDescrible = Utils.findRequiredViewAsType(source, R.id.car_order_detail_describle, "field 'carOrderDetailDescrible'", TextView.class);
    target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.carTypeNameTv, "field 'carTypeNameTv'", TextView.class);
    target.arravDateTv = Utils.findRequiredViewAsType(source, R.id.arravDateTv, "field 'arravDateTv'", TextView.class);
    target.startWhereTv = Utils.findRequiredViewAsType(source, R.id.startWhereTv, "field 'startWhereTv'", TextView.class);
    target.endWhereTv = Utils.findRequiredViewAsType(source, R.id.endWhereTv, "field 'endWhereTv'", TextView.class);
    target.carOrderDetailNotice = Utils.findRequiredViewAsType(source, R.id.car_order_detail_notice, "field 'carOrderDetailNotice'", TextView.class);
    target.carOrderDetailNum = Utils.findRequiredViewAsType(source, R.id.car_order_detail_num, "field 'carOrderDetailNum'", TextView.class);
    target.carOrderDetailName = Utils.findRequiredViewAsType(source, R.id.car_order_detail_name, "field 'carOrderDetailName'", TextView.class);
    target.carOrderDetailPersion = Utils.findRequiredViewAsType(source, R.id.car_order_detail_persion, "field 'carOrderDetailPersion'", TextView.class);
    target.carOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.car_order_detail_phone, "field 'carOrderDetailPhone'", TextView.class);
    target.llCarInfo = Utils.findRequiredViewAsType(source, R.id.ll_car_info, "field 'llCarInfo'", LinearLayout.class);
    // MyListView and ItemView are the app's own widgets, so the class passed must match what the
    // layout declares for that id, or the cast check above fails.
    target.carOrderDetailPsgLv = Utils.findRequiredViewAsType(source, R.id.car_order_detail_psg_lv, "field 'carOrderDetailPsgLv'", MyListView.class);
    target.carOrderDetailApplyNo = Utils.findRequiredViewAsType(source, R.id.car_order_detail_applyNo, "field 'carOrderDetailApplyNo'", ItemView.class);
    target.carOrderDetailCostCenter = Utils.findRequiredViewAsType(source, R.id.car_order_detail_costCenter, "field 'carOrderDetailCostCenter'", ItemView.class);
    target.carOrderDetailProject = Utils.findRequiredViewAsType(source, R.id.car_order_detail_project, "field 'carOrderDetailProject'", ItemView.class);
    target.carOrderDetailReason = Utils.findRequiredViewAsType(source, R.id.car_order_detail_reason, "field 'carOrderDetailReason'", ItemView.class);
    target.carOrderDetailWeiItem = Utils.findRequiredViewAsType(source, R.id.car_order_detail_weiItem, "field 'carOrderDetailWeiItem'", ItemView.class);
    target.carOrderDetailWeiReason = Utils.findRequiredViewAsType(source, R.id.car_order_detail_weiReason, "field 'carOrderDetailWeiReason'", ItemView.class);
    target.carOrderDetailApproveInfo = Utils.findRequiredViewAsType(source, R.id.car_order_detail_approve_info, "field 'carOrderDetailApproveInfo'", LinearLayout.class);
    target.carOrderDetailApproveLv = Utils.findRequiredViewAsType(source, R.id.car_order_detail_approve_lv, "field 'carOrderDetailApproveLv'", MyListView.class);
    target.carOrderDetailItemApproveStatus = Utils.findRequiredViewAsType(source, R.id.car_order_detail_item_approveStatus, "field 'carOrderDetailItemApproveStatus'", LinearLayout.class);
    target.carOrderDetailContact = Utils.findRequiredViewAsType(source, R.id.car_order_detail_contact, "field 'carOrderDetailContact'", TextView.class);
    target.carOrderDetailTel = Utils.findRequiredViewAsType(source, R.id.car_order_detail_tel, "field 'carOrderDetailTel'", TextView.class);
    target.carOrderDetailRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_order_detail_refreshLayout, "field 'carOrderDetailRefreshLayout'", SwipeRefreshLayout.class);
    target.carOrderDetailPriceDesc = Utils.findRequiredViewAsType(source, R.id.car_order_detail_price_desc, "field 'carOrderDetailPriceDesc'", TextView.class);
    target.carOrderDetailPriceall = Utils.findRequiredViewAsType(source, R.id.car_order_detail_priceall, "field 'carOrderDetailPriceall'", TextView.class);
    target.carOrderDetailClickPricedetail = Utils.findRequiredViewAsType(source, R.id.car_order_detail_click_pricedetail, "field 'carOrderDetailClickPricedetail'", LinearLayout.class);
    target.carOrderDetailButton1 = Utils.findRequiredViewAsType(source, R.id.car_order_detail_button1, "field 'carOrderDetailButton1'", TextView.class);
    target.carOrderDetailButton2 = Utils.findRequiredViewAsType(source, R.id.car_order_detail_button2, "field 'carOrderDetailButton2'", TextView.class);
    target.carOrderDetail = Utils.findRequiredViewAsType(source, R.id.car_order_detail, "field 'carOrderDetail'", LinearLayout.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.showMsgTv = Utils.findRequiredViewAsType(source, R.id.show_msg_tv, "field 'showMsgTv'", TextView.class);
    target.showMsgLayout = Utils.findRequiredViewAsType(source, R.id.show_msg_layout, "field 'showMsgLayout'", LinearLayout.class);
    // The map view is only stored; this binding forwards none of its lifecycle calls.
    target.useOrderInfoMap = Utils.findRequiredViewAsType(source, R.id.use_order_info_map, "field 'useOrderInfoMap'", MapView.class);
  }

  /**
   * Copies the target to a local before nulling the field, so the views can still be cleared
   * through it. A second call finds null and throws instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity holds no views after
    // unbind. A field added to the constructor needs a matching line in this list.
    target.carOrderDetailTitle = null;
    target.carOrderDetailTicketStatus = null;
    target.tvDes = null;
    target.carOrderDetailDescrible = null;
    target.carTypeNameTv = null;
    target.arravDateTv = null;
    target.startWhereTv = null;
    target.endWhereTv = null;
    target.carOrderDetailNotice = null;
    target.carOrderDetailNum = null;
    target.carOrderDetailName = null;
    target.carOrderDetailPersion = null;
    target.carOrderDetailPhone = null;
    target.llCarInfo = null;
    target.carOrderDetailPsgLv = null;
    target.carOrderDetailApplyNo = null;
    target.carOrderDetailCostCenter = null;
    target.carOrderDetailProject = null;
    target.carOrderDetailReason = null;
    target.carOrderDetailWeiItem = null;
    target.carOrderDetailWeiReason = null;
    target.carOrderDetailApproveInfo = null;
    target.carOrderDetailApproveLv = null;
    target.carOrderDetailItemApproveStatus = null;
    target.carOrderDetailContact = null;
    target.carOrderDetailTel = null;
    target.carOrderDetailRefreshLayout = null;
    target.carOrderDetailPriceDesc = null;
    target.carOrderDetailPriceall = null;
    target.carOrderDetailClickPricedetail = null;
    target.carOrderDetailButton1 = null;
    target.carOrderDetailButton2 = null;
    target.carOrderDetail = null;
    target.countdownView = null;
    target.showMsgTv = null;
    target.showMsgLayout = null;
    target.useOrderInfoMap = null;
  }
}
