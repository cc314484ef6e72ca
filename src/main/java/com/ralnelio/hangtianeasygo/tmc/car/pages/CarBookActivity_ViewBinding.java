/*
 * Binds the views of the car booking layout into the fields of CarBookActivity and clears them
 * again. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument one. That constructor looks up each id with
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has another class.
 * unbind nulls the same fields and the stored target, so it works once and throws
 * IllegalStateException on a second call.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class CarBookActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private CarBookActivity target;

  @UiThread
  public CarBookActivity_ViewBinding(CarBookActivity target) {
    // The whole window decor view is searched, so the activity's content layout must already be
    // set; otherwise every required lookup here fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBookActivity_ViewBinding(CarBookActivity target, View source) {
    this.target = target;

    // The description string names the field, so a failed lookup reports which field had no
    // matching view in the layout.
    target.carBookTitle = Utils.findRequiredViewAsType(source, R.id.car_book_title, "field 'carBookTitle'", TitleView.class);
    target.carBookAllprice = Utils.findRequiredViewAsType(source, R.id.car_book_allprice, "field 'carBookAllprice'", TextView.class);
    target.carBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.car_book_click_pricedetail, "field 'carBookClickPricedetail'", LinearLayout.class);
    target.carBookCommit = Utils.findRequiredViewAsType(source, R.id.car_book_commit, "field 'carBookCommit'", TextView.class);
    target.btmSend = Utils.findRequiredViewAsType(source, R.id.btm_send, "field 'btmSend'", LinearLayout.class);
    target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.carTypeNameTv, "field 'carTypeNameTv'", TextView.class);
    target.arravDateTv = Utils.findRequiredViewAsType(source, R.id.arravDateTv, "field 'arravDateTv'", TextView.class);
    target.startWhereTv = Utils.findRequiredViewAsType(source, R.id.startWhereTv, "field 'startWhereTv'", TextView.class);
    target.endWhereTv = Utils.findRequiredViewAsType(source, R.id.endWhereTv, "field 'endWhereTv'", TextView.class);
    target.carBookClickAddpsg = Utils.findRequiredViewAsType(source, R.id.car_book_click_addpsg, "field 'carBookClickAddpsg'", TextView.class);
    target.carBookClickAddLSpsg = Utils.findRequiredViewAsType(source, R.id.car_book_click_addLSpsg, "field 'carBookClickAddLSpsg'", TextView.class);
    // MyListView and ItemView are requested by class, so the layout must declare exactly these
    // view classes (or subclasses) under these ids, or the cast check throws.
    target.carBookLv = Utils.findRequiredViewAsType(source, R.id.car_book_lv, "field 'carBookLv'", MyListView.class);
    target.carBookRg = Utils.findRequiredViewAsType(source, R.id.car_book_rg, "field 'carBookRg'", RadioGroup.class);
    target.carBookPaytype = Utils.findRequiredViewAsType(source, R.id.car_book_paytype, "field 'carBookPaytype'", LinearLayout.class);
    target.carBookApplyNo = Utils.findRequiredViewAsType(source, R.id.car_book_applyNo, "field 'carBookApplyNo'", ItemView.class);
    target.carBookApplyNoLogo = Utils.findRequiredViewAsType(source, R.id.car_book_applyNo_logo, "field 'carBookApplyNoLogo'", ImageView.class);
    target.carBookItemApplyNo = Utils.findRequiredViewAsType(source, R.id.car_book_item_applyNo, "field 'carBookItemApplyNo'", LinearLayout.class);
    target.carSendDetailCostcenter = Utils.findRequiredViewAsType(source, R.id.car_send_detail_costcenter, "field 'carSendDetailCostcenter'", ItemView.class);
    target.carBookCostIv = Utils.findRequiredViewAsType(source, R.id.car_book_cost_iv, "field 'carBookCostIv'", ImageView.class);
    target.carSendDetailItemCostcenter = Utils.findRequiredViewAsType(source, R.id.car_send_detail_item_costcenter, "field 'carSendDetailItemCostcenter'", LinearLayout.class);
    target.carSendDetailProject = Utils.findRequiredViewAsType(source, R.id.car_send_detail_project, "field 'carSendDetailProject'", ItemView.class);
    target.carBookProjectIv = Utils.findRequiredViewAsType(source, R.id.car_book_project_iv, "field 'carBookProjectIv'", ImageView.class);
    target.carSendDetailItemProject = Utils.findRequiredViewAsType(source, R.id.car_send_detail_item_project, "field 'carSendDetailItemProject'", LinearLayout.class);
    target.carSendDetailReason = Utils.findRequiredViewAsType(source, R.id.car_send_detail_reason, "field 'carSendDetailReason'", ItemView.class);
    target.carSendDetailWeiItem = Utils.findRequiredViewAsType(source, R.id.car_send_detail_weiItem, "field 'carSendDetailWeiItem'", ItemView.class);
    target.carSendDetailWeiReason = Utils.findRequiredViewAsType(source, R.id.car_send_detail_weiReason, "field 'carSendDetailWeiReason'", ItemView.class);
    target.carSendDetailItemWeiReason = Utils.findRequiredViewAsType(source, R.id.car_send_detail_item_weiReason, "field 'carSendDetailItemWeiReason'", LinearLayout.class);
    target.approveChoseLv = Utils.findRequiredViewAsType(source, R.id.approve_chose_lv, "field 'approveChoseLv'", MyListView.class);
    target.layoutApproveChose = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'layoutApproveChose'", LinearLayout.class);
    target.carBookContact = Utils.findRequiredViewAsType(source, R.id.car_book_contact, "field 'carBookContact'", ItemView.class);
    target.carBookTel = Utils.findRequiredViewAsType(source, R.id.car_book_tel, "field 'carBookTel'", ItemView.class);
    // Bound as a RelativeLayout; changing that element's type in the layout means changing the
    // class passed here, or construction throws.
    target.activityPlaneBook = Utils.findRequiredViewAsType(source, R.id.activity_plane_book, "field 'activityPlaneBook'", RelativeLayout.class);
    target.carOrderDetailNotice = Utils.findRequiredViewAsType(source, R.id.car_order_detail_notice, "field 'carOrderDetailNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the stored target can be cleared before its fields are reset,
    // leaving the binding marked as used even partway through.
    CarBookActivity target = this.target;
    // A second unbind finds the target already null and stops here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset here, so the activity keeps no view references
    // after unbind; a field added to one list must be added to the other.
    target.carBookTitle = null;
    target.carBookAllprice = null;
    target.carBookClickPricedetail = null;
    target.carBookCommit = null;
    target.btmSend = null;
    target.carTypeNameTv = null;
    target.arravDateTv = null;
    target.startWhereTv = null;
    target.endWhereTv = null;
    target.carBookClickAddpsg = null;
    target.carBookClickAddLSpsg = null;
    target.carBookLv = null;
    target.carBookRg = null;
    target.carBookPaytype = null;
    target.carBookApplyNo = null;
    target.carBookApplyNoLogo = null;
    target.carBookItemApplyNo = null;
    target.carSendDetailCostcenter = null;
    target.carBookCostIv = null;
    target.carSendDetailItemCostcenter = null;
    target.carSendDetailProject = null;
    target.carBookProjectIv = null;
    target.carSendDetailItemProject = null;
    target.carSendDetailReason = null;
    target.carSendDetailWeiItem = null;
    target.carSendDetailWeiReason = null;
    target.carSendDetailItemWeiReason = null;
    target.approveChoseLv = null;
    target.layoutApproveChose = null;
    target.carBookContact = null;
    target.carBookTel = null;
    target.activityPlaneBook = null;
    target.carOrderDetailNotice = null;
  }
}
