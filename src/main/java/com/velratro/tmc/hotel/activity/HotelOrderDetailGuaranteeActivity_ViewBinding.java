/*
 * Looks up the card number, name, ID number, ID type, expiry date, CVV and CVV-row views by
 * resource ID and assigns them to the activity's fields, then sets those fields back to null on
 * unbind. The binding must be created after the activity's layout is in place, because each lookup
 * throws when its view is absent. Unbind may run only once per instance.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;

public class HotelOrderDetailGuaranteeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets it to null, which lets a second unbind call be
   * detected.
   */
  private HotelOrderDetailGuaranteeActivity target;

  @UiThread
  public HotelOrderDetailGuaranteeActivity_ViewBinding(HotelOrderDetailGuaranteeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelOrderDetailGuaranteeActivity_ViewBinding(HotelOrderDetailGuaranteeActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the ID is missing, and
    // also fails when the view has the wrong type. A layout change therefore shows up at bind time
    // rather than as a null field later.
    target.card_num = Utils.findRequiredViewAsType(source, R.id.guarantee2_card_number, "field 'card_num'", ItemView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.guarantee2_name, "field 'name'", ItemView.class);
    target.id_num = Utils.findRequiredViewAsType(source, R.id.guarantee2_id_num, "field 'id_num'", TextView.class);
    target.id_type = Utils.findRequiredViewAsType(source, R.id.guarantee2_id_tv, "field 'id_type'", TextView.class);
    target.valid_date = Utils.findRequiredViewAsType(source, R.id.guarantee2_valid_date, "field 'valid_date'", ItemView.class);
    target.cvv = Utils.findRequiredViewAsType(source, R.id.guarantee2_cvv, "field 'cvv'", ItemView.class);
    // cvv_rl is taken as a plain View with no type check, so any view type with this ID is
    // accepted.
    target.cvv_rl = Utils.findRequiredView(source, R.id.guarantee2_cvv_rl, "field 'cvv_rl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelOrderDetailGuaranteeActivity target = this.target;
    // Calling unbind a second time throws here, before any activity field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_num = null;
    target.name = null;
    target.id_num = null;
    target.id_type = null;
    target.valid_date = null;
    target.cvv = null;
    target.cvv_rl = null;
  }
}
