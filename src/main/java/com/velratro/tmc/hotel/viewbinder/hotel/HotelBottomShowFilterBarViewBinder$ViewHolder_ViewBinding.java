/*
 * Looks up the fourteen views of the price-detail holder by id into its package-private fields and
 * nulls them again on unbind. The holder's constructor triggers it through ButterKnife.bind.
 * unbind() may run only once for each binding.
 */
package com.velratro.tmc.hotel.viewbinder.hotel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelBottomShowFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which lets a repeated call be detected.
   */
  private HotelBottomShowFilterBarViewBinder.ViewHolder target;

  @UiThread
  public HotelBottomShowFilterBarViewBinder$ViewHolder_ViewBinding(
      HotelBottomShowFilterBarViewBinder.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, so the layout must include every id
    // below, including cancel_layout and cancel_priceTv.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.guaranteePriceDescTv = Utils.findRequiredViewAsType(source, R.id.guaranteePriceDescTv, "field 'guaranteePriceDescTv'", TextView.class);
    target.guaranteePriceTv = Utils.findRequiredViewAsType(source, R.id.guaranteePriceTv, "field 'guaranteePriceTv'", TextView.class);
    target.guaranteeLayout = Utils.findRequiredViewAsType(source, R.id.guaranteeLayout, "field 'guaranteeLayout'", LinearLayout.class);
    target.priceDescTv = Utils.findRequiredViewAsType(source, R.id.priceDescTv, "field 'priceDescTv'", TextView.class);
    target.roomNumTv = Utils.findRequiredViewAsType(source, R.id.roomNumTv, "field 'roomNumTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.roomListTv = Utils.findRequiredViewAsType(source, R.id.roomListTv, "field 'roomListTv'", TextView.class);
    target.roomPriceListTv = Utils.findRequiredViewAsType(source, R.id.roomPriceListTv, "field 'roomPriceListTv'", TextView.class);
    target.fuwufeePriceDescTv = Utils.findRequiredViewAsType(source, R.id.fuwufeePriceDescTv, "field 'fuwufeePriceDescTv'", TextView.class);
    target.fuwufeePriceTv = Utils.findRequiredViewAsType(source, R.id.fuwufeePriceTv, "field 'fuwufeePriceTv'", TextView.class);
    target.fuwufeeLayout = Utils.findRequiredViewAsType(source, R.id.fuwufeeLayout, "field 'fuwufeeLayout'", LinearLayout.class);
    target.cancelLayout = Utils.findRequiredViewAsType(source, R.id.cancel_layout, "field 'cancelLayout'", LinearLayout.class);
    target.cancelPriceTv = Utils.findRequiredViewAsType(source, R.id.cancel_priceTv, "field 'cancelPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelBottomShowFilterBarViewBinder.ViewHolder target = this.target;
    // Calling unbind() a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its reference to the holder before the view fields are
    // nulled.
    this.target = null;

    target.titleTv = null;
    target.guaranteePriceDescTv = null;
    target.guaranteePriceTv = null;
    target.guaranteeLayout = null;
    target.priceDescTv = null;
    target.roomNumTv = null;
    target.priceTv = null;
    target.roomListTv = null;
    target.roomPriceListTv = null;
    target.fuwufeePriceDescTv = null;
    target.fuwufeePriceTv = null;
    target.fuwufeeLayout = null;
    target.cancelLayout = null;
    target.cancelPriceTv = null;
  }
}
