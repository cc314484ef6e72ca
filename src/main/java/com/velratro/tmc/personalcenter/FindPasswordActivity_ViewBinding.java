/*
 * Looks up the four password-recovery views (two EditTexts, a plain View and a TextView) in a view
 * tree and stores them in the activity's fields, then clears them again on unbind. Construct it
 * only after the content view is set, and call unbind at most once.
 */
package com.velratro.tmc.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
    private FindPasswordActivity target;

    @UiThread
    public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
        // Searches from the window's decor view, so the lookup covers the whole activity layout;
        // if the content view is not set yet, the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPasswordActivity_ViewBinding(FindPasswordActivity target, View source) {
        this.target = target;

        target.tel = Utils.findRequiredViewAsType(source, R.id.find_psw_tel, "field 'tel'", EditText.class);
        target.code = Utils.findRequiredViewAsType(source, R.id.find_psw_code, "field 'code'", EditText.class);
        target.commit = Utils.findRequiredView(source, R.id.find_psw_commit, "field 'commit'");
        target.obtainCode = Utils.findRequiredViewAsType(source, R.id.find_psw_obtain_code, "field 'obtainCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tel = null;
        target.code = null;
        target.commit = null;
        target.obtainCode = null;
    }
}
