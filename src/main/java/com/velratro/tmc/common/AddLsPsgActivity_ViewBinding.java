/*
 * Looks up the add-passenger screen's six views in a root view and stores them in the activity's
 * fields, then clears them on unbind. The one-argument constructor uses the window's decor view as
 * that root. Unbind may run only once per binding.
 */
package com.velratro.tmc.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.TitleView;

public class AddLsPsgActivity_ViewBinding implements Unbinder {
    private AddLsPsgActivity target;

    @UiThread
    public AddLsPsgActivity_ViewBinding(AddLsPsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddLsPsgActivity_ViewBinding(AddLsPsgActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so the layout must hold all six ids.
        target.name = Utils.findRequiredViewAsType(source, R.id.add_ls_name, "field 'name'", ItemView.class);
        target.id_type = Utils.findRequiredViewAsType(source, R.id.add_ls_idtype, "field 'id_type'", ItemView.class);
        target.cerno = Utils.findRequiredViewAsType(source, R.id.add_ls_cerno, "field 'cerno'", ItemView.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.add_ls_tel, "field 'tel'", ItemView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.psg_title, "field 'title'", TitleView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.add_ls_psg_topdesc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLsPsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind hit the check above instead of nulling the
        // fields again.
        this.target = null;

        target.name = null;
        target.id_type = null;
        target.cerno = null;
        target.tel = null;
        target.title = null;
        target.tvDesc = null;
    }
}
