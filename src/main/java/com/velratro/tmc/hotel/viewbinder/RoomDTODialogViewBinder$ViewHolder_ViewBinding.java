/*
 * Wires the views of a RoomDTODialogViewBinder.ViewHolder to its fields and later clears them.
 * ButterKnife.bind, called in the holder's constructor, finds this class by the holder's binary
 * name plus "_ViewBinding". It then runs the constructor, which looks up every view of the
 * inflated row by resource id and stores it in the matching holder field. unbind reverses this and
 * may succeed only once per instance.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class RoomDTODialogViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, and that null is what marks the
   * bindings as cleared.
   */
  private RoomDTODialogViewBinder.ViewHolder target;

  @UiThread
  public RoomDTODialogViewBinder$ViewHolder_ViewBinding(RoomDTODialogViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class, and it uses the quoted field description in that error. All eighteen ids below
    // must therefore exist in the inflated layout.
    target.roomNameTv = Utils.findRequiredViewAsType(source, R.id.room_name_tv, "field 'roomNameTv'", TextView.class);
    target.ratePlanNameTv = Utils.findRequiredViewAsType(source, R.id.rate_plan_name_tv, "field 'ratePlanNameTv'", TextView.class);
    target.window = Utils.findRequiredViewAsType(source, R.id.window, "field 'window'", TextView.class);
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", TextView.class);
    target.pingmi = Utils.findRequiredViewAsType(source, R.id.pingmi, "field 'pingmi'", TextView.class);
    target.bed = Utils.findRequiredViewAsType(source, R.id.bed, "field 'bed'", TextView.class);
    target.renshu = Utils.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
    target.louceng = Utils.findRequiredViewAsType(source, R.id.louceng, "field 'louceng'", TextView.class);
    target.cancelType = Utils.findRequiredViewAsType(source, R.id.cancel_type, "field 'cancelType'", TextView.class);
    target.cancelRe = Utils.findRequiredViewAsType(source, R.id.cancel_re, "field 'cancelRe'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.reserveBtn = Utils.findRequiredViewAsType(source, R.id.reserve_btn, "field 'reserveBtn'", Button.class);
    target.reservationLayout = Utils.findRequiredViewAsType(source, R.id.reservation_layout, "field 'reservationLayout'", LinearLayout.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.seePriceTv = Utils.findRequiredViewAsType(source, R.id.see_price_tv, "field 'seePriceTv'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.giftLl = Utils.findRequiredViewAsType(source, R.id.gift_ll, "field 'giftLl'", LinearLayout.class);
    target.giftTv = Utils.findRequiredViewAsType(source, R.id.gift_tv, "field 'giftTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling the field before touching the views makes a second unbind throw
    // IllegalStateException instead of clearing again.
    RoomDTODialogViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer references its row views, so any later call
    // through one of these fields throws NullPointerException.
    target.roomNameTv = null;
    target.ratePlanNameTv = null;
    target.window = null;
    target.wifi = null;
    target.pingmi = null;
    target.bed = null;
    target.renshu = null;
    target.louceng = null;
    target.cancelType = null;
    target.cancelRe = null;
    target.priceTv = null;
    target.reserveBtn = null;
    target.reservationLayout = null;
    target.descTv = null;
    target.seePriceTv = null;
    target.infoLayout = null;
    target.giftLl = null;
    target.giftTv = null;
  }
}
