/*
 * Finds every view field of the order-detail ViewHolder in its item view, and clears those fields
 * again when unbound. The constructor looks up each field by its resource id inside the given
 * source view and casts it to the field's declared type. It keeps the holder so that unbind can
 * reset the same fields later. The order of calls is fixed: construct once, then unbind at most
 * once, because a second unbind throws. The fields assigned here must match the @BindView fields
 * declared on the ViewHolder one to one.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyExpandableListView;

/**
 * ButterKnife.bind locates this class by taking the holder's binary class name, which contains the
 * $ for the nested class, and adding the _ViewBinding suffix. Renaming either class or moving
 * ViewHolder therefore stops the lookup from finding it. As an Unbinder, it is the object that
 * bind hands back for releasing the views.
 */
public class CarOrderDetailViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are written. unbind sets it to null, and that null value is the
   * marker that the bindings are already cleared.
   */
  private CarOrderDetailViewBinder.ViewHolder target;

  /**
   * Runs on the UI thread. Each lookup searches the source hierarchy for its id. If a view is
   * missing, or is not of the requested class, ButterKnife throws IllegalStateException and names
   * the field using the quoted description. So the inflated layout must contain every id listed
   * below, with the matching widget type.
   */
  @UiThread
  public CarOrderDetailViewBinder$ViewHolder_ViewBinding(CarOrderDetailViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.carDescribleRuleTv = Utils.findRequiredViewAsType(source, R.id.car_describle_rule_tv, "field 'carDescribleRuleTv'", TextView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
    target.showMsgTv = Utils.findRequiredViewAsType(source, R.id.show_msg_tv, "field 'showMsgTv'", TextView.class);
    target.showMsgLayout = Utils.findRequiredViewAsType(source, R.id.showMsgLayout, "field 'showMsgLayout'", LinearLayout.class);
    target.carOrderTitleTv = Utils.findRequiredViewAsType(source, R.id.carOrderTitleTv, "field 'carOrderTitleTv'", TextView.class);
    target.orderStatusImg = Utils.findRequiredViewAsType(source, R.id.order_status_img, "field 'orderStatusImg'", ImageView.class);
    target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.car_type_name_tv, "field 'carTypeNameTv'", TextView.class);
    target.xingliTv = Utils.findRequiredViewAsType(source, R.id.xingli_tv, "field 'xingliTv'", TextView.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    target.dateTimeIc = Utils.findRequiredViewAsType(source, R.id.date_time_ic, "field 'dateTimeIc'", ImageView.class);
    target.carDateTimeTv = Utils.findRequiredViewAsType(source, R.id.car_date_time_tv, "field 'carDateTimeTv'", TextView.class);
    target.locationStartIc = Utils.findRequiredViewAsType(source, R.id.location_start_ic, "field 'locationStartIc'", ImageView.class);
    target.locationEndIc = Utils.findRequiredViewAsType(source, R.id.location_end_ic, "field 'locationEndIc'", ImageView.class);
    // locationLineV is declared as a plain View, so it uses findRequiredView and needs no cast.
    target.locationLineV = Utils.findRequiredView(source, R.id.location_line_v, "field 'locationLineV'");
    target.carLocationStartTv = Utils.findRequiredViewAsType(source, R.id.car_location_start_tv, "field 'carLocationStartTv'", TextView.class);
    target.carLocationEndTv = Utils.findRequiredViewAsType(source, R.id.car_location_end_tv, "field 'carLocationEndTv'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.carPlaneNoTv = Utils.findRequiredViewAsType(source, R.id.car_plane_no_tv, "field 'carPlaneNoTv'", TextView.class);
    target.carModelTv = Utils.findRequiredViewAsType(source, R.id.car_model_tv, "field 'carModelTv'", TextView.class);
    target.carUserNameTv = Utils.findRequiredViewAsType(source, R.id.car_user_name_tv, "field 'carUserNameTv'", TextView.class);
    target.carUserPhoneTv = Utils.findRequiredViewAsType(source, R.id.car_user_phone_tv, "field 'carUserPhoneTv'", TextView.class);
    target.carInfoLayout = Utils.findRequiredViewAsType(source, R.id.car_info_layout, "field 'carInfoLayout'", LinearLayout.class);
    target.recyclerViewExpend = Utils.findRequiredViewAsType(source, R.id.recycler_view_expend, "field 'recyclerViewExpend'", RecyclerView.class);
    target.applyNoTv = Utils.findRequiredViewAsType(source, R.id.applyNo_tv, "field 'applyNoTv'", TextView.class);
    target.applyNoLayout = Utils.findRequiredViewAsType(source, R.id.applyNoLayout, "field 'applyNoLayout'", LinearLayout.class);
    target.applyNoReasonTv = Utils.findRequiredViewAsType(source, R.id.applyNoReason_tv, "field 'applyNoReasonTv'", TextView.class);
    target.applyNoReasonLayout = Utils.findRequiredViewAsType(source, R.id.applyNoReasonLayout, "field 'applyNoReasonLayout'", LinearLayout.class);
    target.overproofTv = Utils.findRequiredViewAsType(source, R.id.overproof_tv, "field 'overproofTv'", TextView.class);
    target.overproofLayout = Utils.findRequiredViewAsType(source, R.id.overproofLayout, "field 'overproofLayout'", LinearLayout.class);
    target.weiReasonTitle = Utils.findRequiredViewAsType(source, R.id.wei_reason_title, "field 'weiReasonTitle'", TextView.class);
    target.overproofReasonTv = Utils.findRequiredViewAsType(source, R.id.overproofReason_tv, "field 'overproofReasonTv'", TextView.class);
    target.overproofReasonLayout = Utils.findRequiredViewAsType(source, R.id.overproofReasonLayout, "field 'overproofReasonLayout'", LinearLayout.class);
    target.travelLayout = Utils.findRequiredViewAsType(source, R.id.travel_layout, "field 'travelLayout'", LinearLayout.class);
    target.createNameTv = Utils.findRequiredViewAsType(source, R.id.create_name_tv, "field 'createNameTv'", TextView.class);
    target.createPhoneTv = Utils.findRequiredViewAsType(source, R.id.create_phone_tv, "field 'createPhoneTv'", TextView.class);
    target.createLayout = Utils.findRequiredViewAsType(source, R.id.create_layout, "field 'createLayout'", LinearLayout.class);
    // The cast succeeds only if the layout puts a MyExpandableListView, or a subclass of it, under
    // this id.
    target.hotelApproveOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_order_detail_lv, "field 'hotelApproveOrderDetailLv'", MyExpandableListView.class);
    target.hotelOrderDetailApproveStatusLl = Utils.findRequiredViewAsType(source, R.id.hotel_order_detail_approveStatus_ll, "field 'hotelOrderDetailApproveStatusLl'", LinearLayout.class);
    target.cancelReasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'cancelReasonTv'", TextView.class);
    target.cancelResLayout = Utils.findRequiredViewAsType(source, R.id.cancel_ResLayout, "field 'cancelResLayout'", LinearLayout.class);
    target.cancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.cancel_reason_layout, "field 'cancelReasonLayout'", LinearLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.contentScrollLayout = Utils.findRequiredViewAsType(source, R.id.content_scroll_layout, "field 'contentScrollLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailViewBinder.ViewHolder target = this.target;
    // Guards against a second unbind: target is nulled on the next line, so a repeated call finds
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the holder's fields are reset, so the binding is marked unbound
    // from this point on.
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added there must also be
    // added here, or it keeps pointing at its old view after unbind.
    target.carDescribleRuleTv = null;
    target.countdownView = null;
    target.showMsgTv = null;
    target.showMsgLayout = null;
    target.carOrderTitleTv = null;
    target.orderStatusImg = null;
    target.carTypeNameTv = null;
    target.xingliTv = null;
    target.dateTimeTv = null;
    target.dateTimeIc = null;
    target.carDateTimeTv = null;
    target.locationStartIc = null;
    target.locationEndIc = null;
    target.locationLineV = null;
    target.carLocationStartTv = null;
    target.carLocationEndTv = null;
    target.card = null;
    target.carPlaneNoTv = null;
    target.carModelTv = null;
    target.carUserNameTv = null;
    target.carUserPhoneTv = null;
    target.carInfoLayout = null;
    target.recyclerViewExpend = null;
    target.applyNoTv = null;
    target.applyNoLayout = null;
    target.applyNoReasonTv = null;
    target.applyNoReasonLayout = null;
    target.overproofTv = null;
    target.overproofLayout = null;
    target.weiReasonTitle = null;
    target.overproofReasonTv = null;
    target.overproofReasonLayout = null;
    target.travelLayout = null;
    target.createNameTv = null;
    target.createPhoneTv = null;
    target.createLayout = null;
    target.hotelApproveOrderDetailLv = null;
    target.hotelOrderDetailApproveStatusLl = null;
    target.cancelReasonTv = null;
    target.cancelResLayout = null;
    target.cancelReasonLayout = null;
    target.priceTv = null;
    target.cancelBtn = null;
    target.bottomLayout = null;
    target.contentScrollLayout = null;
  }
}
