/*
 * Connects the ApplyNoChoseActivity layout to its list and title fields and forwards list row taps
 * to onItemClick with the row position. unbind may be called once: it nulls both fields, removes
 * the item listener, and throws IllegalStateException if called again.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class ApplyNoChoseActivity_ViewBinding implements Unbinder {
    private ApplyNoChoseActivity target;

    /**
     * Kept so unbind can clear the item-click listener after the activity's lv field is nulled.
     */
    private View viewLv;

    @UiThread
    public ApplyNoChoseActivity_ViewBinding(ApplyNoChoseActivity target) {
        // Searches the whole decor view, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyNoChoseActivity_ViewBinding(final ApplyNoChoseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.apply_no_chose_lv, "field 'lv' and method 'onItemClick'");
        target.lv = Utils.castView(view, R.id.apply_no_chose_lv, "field 'lv'", ListView.class);
        // Only the position is passed on, and onItemClick uses it as an index into the activity's
        // list, so the adapter rows must match that list's order.
        viewLv = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(position);
            }
        });
        target.applyNoChoseTitle = Utils.findRequiredViewAsType(source, R.id.apply_no_chose_title, "field 'applyNoChoseTitle'", TitleView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyNoChoseActivity target = this.target;
        // A second unbind throws here, so it must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.applyNoChoseTitle = null;

        ((AdapterView<?>) viewLv).setOnItemClickListener(null);
        viewLv = null;
    }
}
