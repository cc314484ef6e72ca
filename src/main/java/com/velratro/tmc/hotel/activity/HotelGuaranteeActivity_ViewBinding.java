/*
 * Binds the card-number field of HotelGuaranteeActivity and routes clicks on the next button to
 * its onClick. The button is kept in nextView so that unbind can remove the listener and release
 * both references.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;

public class HotelGuaranteeActivity_ViewBinding implements Unbinder {
    @UiThread
    public HotelGuaranteeActivity_ViewBinding(HotelGuaranteeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelGuaranteeActivity_ViewBinding(final HotelGuaranteeActivity target, View source) {
        this.target = target;

        target.card_num = Utils.findRequiredViewAsType(source, R.id.guarantee_card_number, "field 'card_num'", ItemView.class);
        View view;
        // The quoted text names the bound method in the error thrown when the button id is
        // missing.
        view = Utils.findRequiredView(source, R.id.guarantee_next, "method 'onClick'");
        nextView = view;
        // The debouncing listener filters out rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HotelGuaranteeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.card_num = null;

        // Removing the listener drops the anonymous class's hold on the activity, since it
        // captures target.
        nextView.setOnClickListener(null);
        nextView = null;
    }

    private HotelGuaranteeActivity target;
    private View nextView;
}
