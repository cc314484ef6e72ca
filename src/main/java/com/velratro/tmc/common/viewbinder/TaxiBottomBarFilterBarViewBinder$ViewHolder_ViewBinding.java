/*
 * Wires the eight view fields of TaxiBottomBarFilterBarViewBinder.ViewHolder to views of the bar
 * layout and later releases them. ButterKnife.bind in that holder reaches this class through the
 * holder's binary name, and unbind may be called only once.
 */
package com.velratro.tmc.common.viewbinder;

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
  public TaxiBottomBarFilterBarViewBinder$ViewHolder_ViewBinding(TaxiBottomBarFilterBarViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another class makes construction
    // throw, with the quoted field name in the message, so layout ids and field types must stay in
    // step with the holder.
    target.hotelBookPriceGuarantee = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_guarantee, "field 'hotelBookPriceGuarantee'", TextView.class);
    target.hotelBookGuaranteePriceLl = Utils.findRequiredViewAsType(source, R.id.hotel_book_guarantee_price_ll, "field 'hotelBookGuaranteePriceLl'", LinearLayout.class);
    target.hotelBookPrice = Utils.findRequiredViewAsType(source, R.id.hotel_book_price, "field 'hotelBookPrice'", TextView.class);
    target.hotelBookClickPricedetail = Utils.findRequiredViewAsType(source, R.id.hotel_book_click_pricedetail, "field 'hotelBookClickPricedetail'", LinearLayout.class);
    target.hotelBookCommit = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit, "field 'hotelBookCommit'", TextView.class);
    target.hotelBookCommit2 = Utils.findRequiredViewAsType(source, R.id.hotel_book_commit2, "field 'hotelBookCommit2'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.getHotelBookPriceName = Utils.findRequiredViewAsType(source, R.id.hotel_book_price_name, "field 'getHotelBookPriceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiBottomBarFilterBarViewBinder.ViewHolder target = this.target;
    // This guard is what makes unbind one-shot; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views after unbinding.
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
