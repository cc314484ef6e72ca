/*
 * Resolves the two views of the certificate rules screen, the rules text view and the close icon,
 * into the activity's fields, and nulls them again on unbind, which may run only once.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CertificateNameRulesActivity_ViewBinding implements Unbinder {
    private CertificateNameRulesActivity target;

    @UiThread
    public CertificateNameRulesActivity_ViewBinding(CertificateNameRulesActivity target) {
        // Searches from the window's decor view, so the content view must be set before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificateNameRulesActivity_ViewBinding(CertificateNameRulesActivity target, View source) {
        this.target = target;

        // The lookup throws IllegalStateException, naming the field, if the id is missing or the
        // view has the wrong class.
        target.textView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'textView13'", TextView.class);
        target.itemCertificateNameRulesClose = Utils.findRequiredViewAsType(source, R.id.item_certificate_name_rules_close, "field 'itemCertificateNameRulesClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificateNameRulesActivity target = this.target;
        // A repeated unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView13 = null;
        target.itemCertificateNameRulesClose = null;
    }
}
