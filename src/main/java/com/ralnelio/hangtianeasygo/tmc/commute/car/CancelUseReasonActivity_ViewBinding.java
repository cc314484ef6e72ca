/*
 * Connects CancelUseReasonActivity's annotated fields to the views of its layout and routes clicks
 * on the back icon and the submit button to its onViewClicked(View). The constructor looks up each
 * view by id inside the given root, casts it to the field's type and installs debounced click
 * listeners. unbind later clears those fields and listeners, and it may be called only once.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class CancelUseReasonActivity_ViewBinding implements Unbinder {
  private CancelUseReasonActivity target;

  private View viewTitleBack;

  private View viewCancelUseReasonBtn;

  @UiThread
  public CancelUseReasonActivity_ViewBinding(CancelUseReasonActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelUseReasonActivity_ViewBinding(final CancelUseReasonActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup fails with an exception that quotes this
    // description string.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    viewTitleBack = view;
    // Both listeners call the same method, which tells the two views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cancelUseReasonRv = Utils.findRequiredViewAsType(source, R.id.cancel_use_reason_rv, "field 'cancelUseReasonRv'", RecyclerView.class);
    target.cancelUseReasonEt = Utils.findRequiredViewAsType(source, R.id.cancel_use_reason_et, "field 'cancelUseReasonEt'", EditText.class);
    target.cancelUseReasonNumTv = Utils.findRequiredViewAsType(source, R.id.cancel_use_reason_num_tv, "field 'cancelUseReasonNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_use_reason_btn, "field 'cancelUseReasonBtn' and method 'onViewClicked'");
    target.cancelUseReasonBtn = Utils.castView(view, R.id.cancel_use_reason_btn, "field 'cancelUseReasonBtn'", Button.class);
    viewCancelUseReasonBtn = view;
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
    CancelUseReasonActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.cancelUseReasonRv = null;
    target.cancelUseReasonEt = null;
    target.cancelUseReasonNumTv = null;
    target.cancelUseReasonBtn = null;

    // Removing the listeners drops their references to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewCancelUseReasonBtn.setOnClickListener(null);
    viewCancelUseReasonBtn = null;
  }
}
