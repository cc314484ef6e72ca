/*
 * Binds the activity's annotated views and its click handler. The constructor looks up each
 * required view in the source view (the window's decor view by default), casts it, stores it in
 * the activity field, and sends clicks on the certificate-type row and the confirm button to
 * onViewClicked. unbind reverses this: it nulls every field and detaches both listeners.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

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

/**
 * 新增临时乘客页面的视图绑定
 */
public class AddLsPsdNewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private AddLsPsdNewActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view.
   */
  private View certypeLayoutView;

  private View sureView;

  @UiThread
  public AddLsPsdNewActivity_ViewBinding(AddLsPsdNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLsPsdNewActivity_ViewBinding(final AddLsPsdNewActivity target, View source) {
    this.target = target;

    View view;
    // Binding fails with an exception if the layout lacks any of these ids.
    target.psgTitle = Utils.findRequiredViewAsType(source, R.id.psg_title, "field 'psgTitle'", TitleView.class);
    target.addLsNameEt = Utils.findRequiredViewAsType(source, R.id.add_ls_name_et, "field 'addLsNameEt'", EditText.class);
    target.addLsPsgCertypeTv = Utils.findRequiredViewAsType(source, R.id.add_ls_psg_certype_tv, "field 'addLsPsgCertypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_ls_certype_ll, "field 'addLsCertypeLl' and method 'onViewClicked'");
    target.addLsCertypeLl = Utils.castView(view, R.id.add_ls_certype_ll, "field 'addLsCertypeLl'", LinearLayout.class);
    certypeLayoutView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double tap
    // does not run onViewClicked twice.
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
    sureView = view;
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
    AddLsPsdNewActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psgTitle = null;
    target.addLsNameEt = null;
    target.addLsPsgCertypeTv = null;
    target.addLsCertypeLl = null;
    target.addLsPsgCernoEt = null;
    target.addLsPsgNewPhEt = null;
    target.addLsSure = null;

    // Clearing the listeners means the views no longer hold the anonymous listeners that reference
    // the activity.
    certypeLayoutView.setOnClickListener(null);
    certypeLayoutView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
