/*
 * Binds the four views of the hotel credit card screen to the activity's fields by resource id,
 * and has no click handlers. unbind() nulls those fields and throws IllegalStateException if it
 * runs again.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class HotelCreditCardActivity_ViewBinding implements Unbinder {
  private HotelCreditCardActivity target;

  @UiThread
  public HotelCreditCardActivity_ViewBinding(HotelCreditCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or the view has another type, so the
   * layout must contain all four views.
   */
  @UiThread
  public HotelCreditCardActivity_ViewBinding(HotelCreditCardActivity target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.credit_card_iv, "field 'iv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.credit_card_tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.credit_card_tv2, "field 'tv2'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.credit_card_title, "field 'title'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelCreditCardActivity target = this.target;
    // Called a second time, unbind() finds target null and fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.title = null;
  }
}
