/*
 * Connects each view field of BottomPricePlaneRouteViewBinder.ViewHolder to the view with the
 * matching id inside the inflated row, and clears those fields again on unbind. The constructor
 * fills all sixteen fields from source in one pass, and unbind() resets the same sixteen fields to
 * null. Both lists must name the same fields so that no field is left holding a view. Only one
 * unbind() call is allowed per binding.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class BottomPricePlaneRouteViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and nulled by unbind(), which uses that
   * null to detect a second call.
   */
  private BottomPricePlaneRouteViewBinder.ViewHolder target;

  @UiThread
  public BottomPricePlaneRouteViewBinder$ViewHolder_ViewBinding(
      BottomPricePlaneRouteViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. ButterKnife's
    // Utils throws IllegalStateException, naming the field from the quoted text, when the id is
    // missing from the layout or the view has another type. A layout change therefore fails while
    // binding rather than at first use.
    target.routeTypeTv = Utils.findRequiredViewAsType(source, R.id.route_type_tv, "field 'routeTypeTv'", TextView.class);
    target.priceTitleTv = Utils.findRequiredViewAsType(source, R.id.priceTitleTv, "field 'priceTitleTv'", TextView.class);
    target.itemPlaneRecommentSeatnum = Utils.findRequiredViewAsType(source, R.id.item_plane_recomment_seatnum, "field 'itemPlaneRecommentSeatnum'", TextView.class);
    target.priceCountTv = Utils.findRequiredViewAsType(source, R.id.priceCountTv, "field 'priceCountTv'", TextView.class);
    target.priceSizeTv = Utils.findRequiredViewAsType(source, R.id.priceSizeTv, "field 'priceSizeTv'", TextView.class);
    target.jijianTitleTv = Utils.findRequiredViewAsType(source, R.id.jijianTitleTv, "field 'jijianTitleTv'", TextView.class);
    target.jijianCountTv = Utils.findRequiredViewAsType(source, R.id.jijianCountTv, "field 'jijianCountTv'", TextView.class);
    target.jijianSizeTv = Utils.findRequiredViewAsType(source, R.id.jijianSizeTv, "field 'jijianSizeTv'", TextView.class);
    target.baoxianTitleTv = Utils.findRequiredViewAsType(source, R.id.baoxianTitleTv, "field 'baoxianTitleTv'", TextView.class);
    target.baoxianCountTv = Utils.findRequiredViewAsType(source, R.id.baoxianCountTv, "field 'baoxianCountTv'", TextView.class);
    target.baoxianSizeTv = Utils.findRequiredViewAsType(source, R.id.baoxianSizeTv, "field 'baoxianSizeTv'", TextView.class);
    target.fuwufeeTitleTv = Utils.findRequiredViewAsType(source, R.id.fuwufeeTitleTv, "field 'fuwufeeTitleTv'", TextView.class);
    target.fuwufeeCountTv = Utils.findRequiredViewAsType(source, R.id.fuwufeeCountTv, "field 'fuwufeeCountTv'", TextView.class);
    target.fuwufeeSizeTv = Utils.findRequiredViewAsType(source, R.id.fuwufeeSizeTv, "field 'fuwufeeSizeTv'", TextView.class);
    // Both containers are looked up as ConstraintLayout, so the layout's fuwufee_layout and
    // bx_layout must stay ConstraintLayouts. onBindViewHolder switches their visibility.
    target.fuwufeeLayout = Utils.findRequiredViewAsType(source, R.id.fuwufee_layout, "field 'fuwufeeLayout'", ConstraintLayout.class);
    target.bxLayout = Utils.findRequiredViewAsType(source, R.id.bx_layout, "field 'bxLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomPricePlaneRouteViewBinder.ViewHolder target = this.target;
    // The holder is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind() finds null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every reference lets the row's views be collected even while the holder object is
    // still in use.
    target.routeTypeTv = null;
    target.priceTitleTv = null;
    target.itemPlaneRecommentSeatnum = null;
    target.priceCountTv = null;
    target.priceSizeTv = null;
    target.jijianTitleTv = null;
    target.jijianCountTv = null;
    target.jijianSizeTv = null;
    target.baoxianTitleTv = null;
    target.baoxianCountTv = null;
    target.baoxianSizeTv = null;
    target.fuwufeeTitleTv = null;
    target.fuwufeeCountTv = null;
    target.fuwufeeSizeTv = null;
    target.fuwufeeLayout = null;
    target.bxLayout = null;
  }
}
