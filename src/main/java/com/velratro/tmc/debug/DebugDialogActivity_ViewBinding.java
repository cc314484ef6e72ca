/*
 * Looks up the sample-dialog screen's list and heading in a view tree and stores them in the
 * activity's fields. unbind clears both fields and works only once per binding.
 */
package com.velratro.tmc.debug;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

/**
 * Binds the sample-dialog screen's list of dialog kinds and its heading.
 */
public class DebugDialogActivity_ViewBinding implements Unbinder {
    private DebugDialogActivity target;

    @UiThread
    public DebugDialogActivity_ViewBinding(DebugDialogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DebugDialogActivity_ViewBinding(DebugDialogActivity target, View source) {
        this.target = target;

        // Throws if either id is absent or has another view type, so the layout must contain both.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textView14 = Utils.findRequiredViewAsType(source, R.id.textView14, "field 'textView14'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DebugDialogActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textView14 = null;
    }
}
