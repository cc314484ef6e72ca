/*
 * Connects the AddLsPsgActivity layout to the activity's fields and click handler. The constructor
 * looks up each required view under the source root, stores it in the matching activity field, and
 * gives the id-type item and the confirm button debouncing click listeners that both call
 * target.click. unbind may be called once: it nulls the fields, detaches both listeners, and
 * throws IllegalStateException on a second call.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class AddLsPsgActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here means the bindings were already cleared.
     */
    private AddLsPsgActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the activity
     * fields are nulled.
     */
    private View viewIdType;
    private View viewSure;

    @UiThread
    public AddLsPsgActivity_ViewBinding(AddLsPsgActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLsPsgActivity_ViewBinding(final AddLsPsgActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws at bind time, and the quoted description is used
        // in that error message.
        target.name = Utils.findRequiredViewAsType(source, R.id.add_ls_name, "field 'name'", ItemView.class);
        view = Utils.findRequiredView(source, R.id.add_ls_idtype, "field 'id_type' and method 'click'");
        target.id_type = Utils.castView(view, R.id.add_ls_idtype, "field 'id_type'", ItemView.class);
        viewIdType = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession, so one
        // tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        target.cerno = Utils.findRequiredViewAsType(source, R.id.add_ls_cerno, "field 'cerno'", ItemView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.add_ls_tel, "field 'tel'", ItemView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.psg_title, "field 'title'", TitleView.class);
        // The confirm button is bound for its click only, with no field, and it shares the click
        // method with the id-type item, which receives the clicked view.
        view = Utils.findRequiredView(source, R.id.add_ls_sure, "method 'click'");
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLsPsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.id_type = null;
        target.cerno = null;
        target.tel = null;
        target.title = null;

        // Clearing the listeners drops the anonymous classes that still reference the activity, so
        // the views no longer keep it alive.
        viewIdType.setOnClickListener(null);
        viewIdType = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
    }
}
