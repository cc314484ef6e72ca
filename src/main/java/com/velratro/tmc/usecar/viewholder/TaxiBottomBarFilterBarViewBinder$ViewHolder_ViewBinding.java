/*
 * Resolves the eight views of the bottom bar layout by id into the fields of the bar's ViewHolder,
 * and releases them again. The constructor does every lookup at once, so each id must exist in the
 * source view with the matching TextView or LinearLayout type, or an exception is thrown. unbind
 * sets all eight fields to null and clears its own target reference, so calling it a second time
 * throws IllegalStateException instead of clearing again.
 */
package com.velratro.tmc.usecar.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class TaxiBottomBarFilterBarViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private TaxiBottomBarFilterBarViewBinder.ViewHolder target;

  @UiThread
  public TaxiBottomBarFilterBarViewBinder$ViewHolder_ViewBinding(
      TaxiBottomBarFilterBarViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.hotelBookPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_guarantee, "field 'hotelBookPriceGuarantee'", TextView.class);
    target.hotelBookGuaranteePriceLl = Utils.findRequiredViewAsType(source, R.id.hotel_book_guarantee_price_ll, "field 'hotelBookGuaranteePriceLl'", LinearLayout.class);
    target.hotelBookPrice = Utils.findRequiredViewAsType(source, R.id.hotel_book_price, "field 'hotelBookPrice'", TextView.class);
    target.hotelBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.hotel_book_click_pricedetail, "field 'hotelBookClickPricedetail'", LinearLayout.class);
    target.hotelBookCommit = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit, "field 'hotelBookCommit'", TextView.class);
    target.hotelBookCommit2 = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit2, "field 'hotelBookCommit2'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // The field getHotelBookPriceName is bound to the hotel_book_price_name id. The quoted string
    // is only the field name shown in the lookup's error message.
    target.getHotelBookPriceName = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_name, "field 'getHotelBookPriceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiBottomBarFilterBarViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind reach the guard above and
    // throw.
    this.target = null;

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
