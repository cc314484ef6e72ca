/*
 * Binds HotelGuaranteeActivity's card-number field and wires its next button to the activity's
 * no-argument onClick. Construction looks up views under a root view and throws if one is missing;
 * unbind clears the field and the listener and may run only once per binding.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;

public class HotelGuaranteeActivity_ViewBinding implements Unbinder {
  private HotelGuaranteeActivity target;

  private View view7f080667;

  @UiThread
  public HotelGuaranteeActivity_ViewBinding(HotelGuaranteeActivity target) {
    // Needs the content view to be set already, since lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelGuaranteeActivity_ViewBinding(final HotelGuaranteeActivity target, View source) {
    this.target = target;

    View view;
    target.card_num = Utils.findRequiredViewAsType(source, R.id.guarantee_card_number, "field 'card_num'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.guarantee_next, "method 'onClick'");
    view7f080667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because the activity's onClick takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelGuaranteeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_num = null;

    // Detaching the listener releases its reference to the activity.
    view7f080667.setOnClickListener(null);
    view7f080667 = null;
  }
}
