/*
 * Connects an activity's view fields to the views in its layout and later disconnects them. The
 * constructor finds each view by resource id under a root view and assigns it straight into the
 * activity's fields. unbind() sets those same fields back to null and drops the held activity.
 * Every lookup is required, so binding must happen after the layout is in place. unbind() may run
 * only once per binding.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind(); null afterwards marks the bindings as cleared.
     */
    private HotelInfoActivity target;

    @UiThread
    public HotelInfoActivity_ViewBinding(HotelInfoActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelInfoActivity_ViewBinding(HotelInfoActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is absent under
        // source or the view is not of the given class.
        target.name = Utils.findRequiredViewAsType(source, R.id.hotel_info_name, "field 'name'", TextView.class);
        target.addr = Utils.findRequiredViewAsType(source, R.id.hotel_info_addr, "field 'addr'", TextView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.hotel_info_level, "field 'level'", TextView.class);
        target.open = Utils.findRequiredViewAsType(source, R.id.hotel_info_open, "field 'open'", TextView.class);
        target.decorate = Utils.findRequiredViewAsType(source, R.id.hotel_info_decorate, "field 'decorate'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.hotel_info_desc, "field 'desc'", TextView.class);
        target.card = Utils.findRequiredViewAsType(source, R.id.hotel_info_card, "field 'card'", TextView.class);
        target.exp_txt = Utils.findRequiredViewAsType(source, R.id.hotel_info_expande_text, "field 'exp_txt'", TextView.class);
        target.book_notice = Utils.findRequiredViewAsType(source, R.id.hotel_info_book_notice, "field 'book_notice'", TextView.class);
        target.check_notice = Utils.findRequiredViewAsType(source, R.id.hotel_info_check_notice, "field 'check_notice'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.hotel_info_back, "field 'back'", ImageView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.hotel_info_tel, "field 'tel'", ImageView.class);
        target.exp_icon = Utils.findRequiredViewAsType(source, R.id.hotel_info_expande_icon, "field 'exp_icon'", ImageView.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.hotel_info_gv, "field 'gv'", GridView.class);
        target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.hotel_info_traffic, "field 'tvTraffic'", TextView.class);
        target.llTraffic = Utils.findRequiredViewAsType(source, R.id.ll_traffic, "field 'llTraffic'", LinearLayout.class);
        // Looked up without a class, so any View type satisfies this field.
        target.card_ll = Utils.findRequiredView(source, R.id.hotel_info_card_ll, "field 'card_ll'");
        target.ll =  Utils.findRequiredViewAsType(source, R.id.hotel_ll, "field 'll'",LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelInfoActivity target = this.target;
        // A second call finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the check above.
        this.target = null;

        // Nulling the fields lets the views be released while the activity object itself may still
        // be alive.
        target.name = null;
        target.addr = null;
        target.level = null;
        target.open = null;
        target.decorate = null;
        target.desc = null;
        target.card = null;
        target.exp_txt = null;
        target.book_notice = null;
        target.check_notice = null;
        target.back = null;
        target.tel = null;
        target.exp_icon = null;
        target.gv = null;
        target.tvTraffic = null;
        target.llTraffic = null;
        target.card_ll = null;
        target.ll=null;
    }
}
