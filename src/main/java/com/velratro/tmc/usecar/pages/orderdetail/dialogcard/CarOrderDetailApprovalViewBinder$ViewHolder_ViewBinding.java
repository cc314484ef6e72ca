/*
 * Connects the four views of CarOrderDetailApprovalViewBinder.ViewHolder to their layout ids: the
 * expandable approver list, the reason list, its container and the enclosing card. unbind clears
 * them again.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyExpandableListView;

public class CarOrderDetailApprovalViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CarOrderDetailApprovalViewBinder.ViewHolder target;

  @UiThread
  public CarOrderDetailApprovalViewBinder$ViewHolder_ViewBinding(
      CarOrderDetailApprovalViewBinder.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the field named, so the
    // layout must declare all four ids.
    target.hotelApproveOrderDetailLv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_order_detail_lv, "field 'hotelApproveOrderDetailLv'", MyExpandableListView.class);
    target.approveReasonRv = Utils.findRequiredViewAsType(source, R.id.approveReasonRv, "field 'approveReasonRv'", RecyclerView.class);
    target.approveReasonLayout = Utils.findRequiredViewAsType(source, R.id.approveReasonLayout, "field 'approveReasonLayout'", LinearLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card5, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailApprovalViewBinder.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotelApproveOrderDetailLv = null;
    target.approveReasonRv = null;
    target.approveReasonLayout = null;
    target.cardView = null;
  }
}
