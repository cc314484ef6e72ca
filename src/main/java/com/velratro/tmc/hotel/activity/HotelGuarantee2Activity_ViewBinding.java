/*
 * Copies the views of the hotel guarantee form out of a layout into fields of
 * HotelGuarantee2Activity and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as the root and hands off to the two-argument constructor, which
 * does the lookups. unbind is valid once per binding and nulls the same seven fields.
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

public class HotelGuarantee2Activity_ViewBinding implements Unbinder {
    @UiThread
    public HotelGuarantee2Activity_ViewBinding(HotelGuarantee2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelGuarantee2Activity_ViewBinding(HotelGuarantee2Activity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.card_num = Utils.findRequiredViewAsType(source, R.id.guarantee2_card_number, "field 'card_num'", ItemView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.guarantee2_name, "field 'name'", ItemView.class);
        target.id_num = Utils.findRequiredViewAsType(source, R.id.guarantee2_id_num, "field 'id_num'", TextView.class);
        target.id_type = Utils.findRequiredViewAsType(source, R.id.guarantee2_id_tv, "field 'id_type'", TextView.class);
        target.valid_date = Utils.findRequiredViewAsType(source, R.id.guarantee2_valid_date, "field 'valid_date'", ItemView.class);
        target.cvv = Utils.findRequiredViewAsType(source, R.id.guarantee2_cvv, "field 'cvv'", ItemView.class);
        // No type is given, so cvv_rl receives the view as a plain View without a cast.
        target.cvv_rl = Utils.findRequiredView(source, R.id.guarantee2_cvv_rl, "field 'cvv_rl'");
    }

    @CallSuper
    @Override
    public void unbind() {
        HotelGuarantee2Activity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means even a partly finished unbind blocks
        // another one.
        this.target = null;

        target.card_num = null;
        target.name = null;
        target.id_num = null;
        target.id_type = null;
        target.valid_date = null;
        target.cvv = null;
        target.cvv_rl = null;
    }

    private HotelGuarantee2Activity target;
}
