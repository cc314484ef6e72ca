/*
 * Binds the views of HotelGuarantee2Activity's layout into its fields and sends clicks on four
 * views to its onCommit, passing the clicked view so the activity can tell which one was tapped.
 * The constructor looks up each view under a root view and throws at once if a required view is
 * missing or has the wrong type. It keeps the four clickable views in its own fields so that
 * unbind can detach their listeners after clearing the activity's fields.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;

public class HotelGuarantee2Activity_ViewBinding implements Unbinder {
  private HotelGuarantee2Activity target;

  private View view7f08065e;

  private View view7f08065a;

  private View view7f080661;

  private View view7f080662;

  @UiThread
  public HotelGuarantee2Activity_ViewBinding(HotelGuarantee2Activity target) {
    // Uses the window's decor view as the lookup root, so this works only after the activity's
    // content view has been set; before that the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelGuarantee2Activity_ViewBinding(final HotelGuarantee2Activity target, View source) {
    this.target = target;

    View view;
    target.card_num = Utils.findRequiredViewAsType(source, R.id.guarantee2_card_number, "field 'card_num'", ItemView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.guarantee2_name, "field 'name'", ItemView.class);
    target.id_num = Utils.findRequiredViewAsType(source, R.id.guarantee2_id_num, "field 'id_num'", TextView.class);
    // The id-type view is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.guarantee2_id_tv, "field 'id_type' and method 'onCommit'");
    target.id_type = Utils.castView(view, R.id.guarantee2_id_tv, "field 'id_type'", TextView.class);
    view7f08065e = view;
    // A debounced listener drops a repeat click that arrives before the previous one has been
    // handled, which keeps a double tap from calling onCommit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommit(clickedView);
      }
    });
    target.valid_date = Utils.findRequiredViewAsType(source, R.id.guarantee2_valid_date, "field 'valid_date'", ItemView.class);
    target.cvv = Utils.findRequiredViewAsType(source, R.id.guarantee2_cvv, "field 'cvv'", ItemView.class);
    // Kept as a plain View, so only its presence is checked, not its type.
    target.cvv_rl = Utils.findRequiredView(source, R.id.guarantee2_cvv_rl, "field 'cvv_rl'");
    view = Utils.findRequiredView(source, R.id.guarantee2_commit, "method 'onCommit'");
    view7f08065a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee2_valid_wenhao, "method 'onCommit'");
    view7f080661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommit(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee2_valid_wenhao2, "method 'onCommit'");
    view7f080662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCommit(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelGuarantee2Activity target = this.target;
    // The target is nulled just below, so a second unbind finds null and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_num = null;
    target.name = null;
    target.id_num = null;
    target.id_type = null;
    target.valid_date = null;
    target.cvv = null;
    target.cvv_rl = null;

    // Removing each listener drops the anonymous class's reference to the activity, so a view that
    // outlives it does not keep it alive.
    view7f08065e.setOnClickListener(null);
    view7f08065e = null;
    view7f08065a.setOnClickListener(null);
    view7f08065a = null;
    view7f080661.setOnClickListener(null);
    view7f080661 = null;
    view7f080662.setOnClickListener(null);
    view7f080662 = null;
  }
}
