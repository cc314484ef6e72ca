/*
 * Connects the image view, the two text views and the title view of HotelCreditCardActivity to
 * their ids, and nulls those fields on unbind. Each lookup fails if the id is absent or the view
 * has another type.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.TitleView;

public class HotelCreditCardActivity_ViewBinding implements Unbinder {
  private HotelCreditCardActivity target;

  @UiThread
  public HotelCreditCardActivity_ViewBinding(HotelCreditCardActivity target) {
    // The decor view is the search root, so it covers the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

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
    // Unbinding is allowed once; clearing target first makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.title = null;
  }
}
