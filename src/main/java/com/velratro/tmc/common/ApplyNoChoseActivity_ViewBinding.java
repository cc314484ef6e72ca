/*
 * Binds the apply-number chooser's list, empty view and refresh layout from a root view into the
 * activity. Taps on list items go to the activity's onItemClick, which gets only the row position.
 * The list view is also kept in a field of this binding, so unbind can detach the listener after
 * clearing the activity's fields.
 */
package com.velratro.tmc.common;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyNoChoseActivity_ViewBinding implements Unbinder {
    private ApplyNoChoseActivity target;

    /**
     * Held apart from target.lv because unbind nulls that field before it removes the click
     * listener.
     */
    private View applyNoChoseLv;

    @UiThread
    public ApplyNoChoseActivity_ViewBinding(ApplyNoChoseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyNoChoseActivity_ViewBinding(final ApplyNoChoseActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click hookup, so the description names both in
        // any missing-view error.
        view = Utils.findRequiredView(source, R.id.apply_no_chose_lv, "field 'lv' and method 'onItemClick'");
        target.lv = Utils.castView(view, R.id.apply_no_chose_lv, "field 'lv'", ListView.class);
        applyNoChoseLv = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The parent, clicked view and row id are dropped; only the position reaches the
                // activity.
                target.onItemClick(position);
            }
        });

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyNoChoseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw at the check above.
        this.target = null;

        target.lv = null;
        target.emptyView = null;
        target.refreshLayout = null;

        ((AdapterView<?>) applyNoChoseLv).setOnItemClickListener(null);
        applyNoChoseLv = null;
    }
}
