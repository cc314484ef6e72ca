/*
 * Connects ChangeAddPsdNewActivity to its layout: each annotated field is looked up by id in the
 * given root view and assigned. The type row and the confirm button get click listeners that
 * forward to onViewClicked. unbind reverses this by clearing the fields and listeners so the views
 * can be released.
 */
package com.ralnelio.hangtianeasygo.tmc.train.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class ChangeAddPsdNewActivity_ViewBinding implements Unbinder {
  private ChangeAddPsdNewActivity target;

  private View addLsCertypeLlView;
  private View addLsSureView;

  @UiThread
  public ChangeAddPsdNewActivity_ViewBinding(ChangeAddPsdNewActivity target) {
    // With no root given, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAddPsdNewActivity_ViewBinding(final ChangeAddPsdNewActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing or has the wrong type, and the quoted
    // description names the field in that error.
    target.psgTitle = Utils.findRequiredViewAsType(source, R.id.psg_title, "field 'psgTitle'", TitleView.class);
    target.addLsNameEt = Utils.findRequiredViewAsType(source, R.id.add_ls_name_et, "field 'addLsNameEt'", EditText.class);
    target.addLsPsgCertypeTv = Utils.findRequiredViewAsType(source, R.id.add_ls_psg_certype_tv, "field 'addLsPsgCertypeTv'", TextView.class);
    // This view is kept in a field so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.add_ls_certype_ll, "field 'addLsCertypeLl' and method 'onViewClicked'");
    target.addLsCertypeLl = Utils.castView(view, R.id.add_ls_certype_ll, "field 'addLsCertypeLl'", LinearLayout.class);
    addLsCertypeLlView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not open the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addLsPsgCernoEt = Utils.findRequiredViewAsType(source, R.id.add_ls_psg_cerno_et, "field 'addLsPsgCernoEt'", EditText.class);
    target.addLsPsgNewPhEt = Utils.findRequiredViewAsType(source, R.id.add_ls_psg_new_ph_et, "field 'addLsPsgNewPhEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_ls_sure, "field 'addLsSure' and method 'onViewClicked'");
    target.addLsSure = Utils.castView(view, R.id.add_ls_sure, "field 'addLsSure'", TextView.class);
    addLsSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAddPsdNewActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psgTitle = null;
    target.addLsNameEt = null;
    target.addLsPsgCertypeTv = null;
    target.addLsCertypeLl = null;
    target.addLsPsgCernoEt = null;
    target.addLsPsgNewPhEt = null;
    target.addLsSure = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the activity.
    addLsCertypeLlView.setOnClickListener(null);
    addLsCertypeLlView = null;
    addLsSureView.setOnClickListener(null);
    addLsSureView = null;
  }
}
