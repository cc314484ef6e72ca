/*
 * Fills the eight view fields of PlaneBottomBarFilterBarViewBinder.ViewHolder from the inflated
 * bottom bar and nulls them again on unbind. The constructor and unbind() must cover the same
 * fields. unbind() may run only once per binding.
 */
package com.velratro.tmc.hotel.viewbinder.plane;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PlaneBottomBarFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks a binding that has already been released.
   */
  private PlaneBottomBarFilterBarViewBinder.ViewHolder target;

  @UiThread
  public PlaneBottomBarFilterBarViewBinder$ViewHolder_ViewBinding(PlaneBottomBarFilterBarViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
    // missing or the view is not of the requested class.
    target.hotelBookPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_guarantee, "field 'hotelBookPriceGuarantee'", TextView.class);
    target.hotelBookGuaranteePriceLl = Utils.findRequiredViewAsType(source, R.id.hotel_book_guarantee_price_ll, "field 'hotelBookGuaranteePriceLl'", LinearLayout.class);
    target.hotelBookPrice = Utils.findRequiredViewAsType(source, R.id.hotel_book_price, "field 'hotelBookPrice'", TextView.class);
    target.hotelBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.hotel_book_click_pricedetail, "field 'hotelBookClickPricedetail'", LinearLayout.class);
    target.hotelBookCommit = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit, "field 'hotelBookCommit'", TextView.class);
    target.hotelBookCommit2 = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit2, "field 'hotelBookCommit2'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // The field getHotelBookPriceName is bound to the id hotel_book_price_name, so the field name
    // and the id differ.
    target.getHotelBookPriceName = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_name, "field 'getHotelBookPriceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneBottomBarFilterBarViewBinder.ViewHolder target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the references lets the bar's views be collected even while the holder object is
    // still referenced elsewhere.
    target.hotelBookPriceGuarantee = null;
    target.hotelBookGuaranteePriceLl = null;
    target.hotelBookPrice = null;
    target.hotelBookClickPricedetail = null;
    target.hotelBookCommit = null;
    target.hotelBookCommit2 = null;
    target.statusTv = null;
    target.getHotelBookPriceName = null;
  }
}
