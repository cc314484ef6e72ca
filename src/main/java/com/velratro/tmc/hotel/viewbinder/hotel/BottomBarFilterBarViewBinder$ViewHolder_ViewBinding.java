/*
 * Looks up each view of the bottom-bar holder by id and stores it in the holder's package-private
 * fields, then clears those fields again on unbind. ButterKnife.bind in the holder's constructor
 * runs this binding. The constructor and unbind() work on one target, and unbind() may run only
 * once for each binding.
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

public class BottomBarFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind() sets it to null so that a second call can be detected.
   */
  private BottomBarFilterBarViewBinder.ViewHolder target;

  @UiThread
  public BottomBarFilterBarViewBinder$ViewHolder_ViewBinding(
      BottomBarFilterBarViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not in source or the view is
    // not of the given class. The inflated layout must therefore contain all eight ids.
    target.hotelBookPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_guarantee, "field 'hotelBookPriceGuarantee'", TextView.class);
    target.hotelBookGuaranteePriceLl = Utils.findRequiredViewAsType(source, R.id.hotel_book_guarantee_price_ll, "field 'hotelBookGuaranteePriceLl'", LinearLayout.class);
    target.hotelBookPriceName = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_name, "field 'hotelBookPriceName'", TextView.class);
    target.hotelBookPrice = Utils.findRequiredViewAsType(source, R.id.hotel_book_price, "field 'hotelBookPrice'", TextView.class);
    target.hotelBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.hotel_book_click_pricedetail, "field 'hotelBookClickPricedetail'", LinearLayout.class);
    target.hotelBookCommit = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit, "field 'hotelBookCommit'", TextView.class);
    target.hotelBookCommit2 = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit2, "field 'hotelBookCommit2'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomBarFilterBarViewBinder.ViewHolder target = this.target;
    // A second unbind() fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding no longer holds the holder once
    // unbind() returns.
    this.target = null;

    target.hotelBookPriceGuarantee = null;
    target.hotelBookGuaranteePriceLl = null;
    target.hotelBookPriceName = null;
    target.hotelBookPrice = null;
    target.hotelBookClickPricedetail = null;
    target.hotelBookCommit = null;
    target.hotelBookCommit2 = null;
    target.statusTv = null;
  }
}
