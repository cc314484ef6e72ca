/*
 * Connects BingSuccessActivity's three annotated fields to views in its layout and routes clicks
 * on its two buttons to onViewClicked. The constructor resolves each id against the source view,
 * casts it to the field's type, and keeps the two button views. unbind nulls the activity's fields
 * and then uses those kept views to detach the listeners. unbind may be called once; a second call
 * throws IllegalStateException because target is already null.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class BingSuccessActivity_ViewBinding implements Unbinder {
  private BingSuccessActivity target;

  /**
   * Held apart from the activity's field so the listener can still be removed after unbind nulls
   * target.changeBindingBtn.
   */
  private View viewChangeBindingBtn;

  private View viewCancelBindingBtn;

  @UiThread
  public BingSuccessActivity_ViewBinding(BingSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BingSuccessActivity_ViewBinding(final BingSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.bindingAccTv = Utils.findRequiredViewAsType(source, R.id.binding_acc_tv, "field 'bindingAccTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_binding_btn, "field 'changeBindingBtn' and method 'onViewClicked'");
    target.changeBindingBtn = Utils.castView(view, R.id.change_binding_btn, "field 'changeBindingBtn'", Button.class);
    viewChangeBindingBtn = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a double tap
    // does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_binding_btn, "field 'cancelBindingBtn' and method 'onViewClicked'");
    target.cancelBindingBtn = Utils.castView(view, R.id.cancel_binding_btn, "field 'cancelBindingBtn'", Button.class);
    viewCancelBindingBtn = view;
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
    BingSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindingAccTv = null;
    target.changeBindingBtn = null;
    target.cancelBindingBtn = null;

    viewChangeBindingBtn.setOnClickListener(null);
    viewChangeBindingBtn = null;
    viewCancelBindingBtn.setOnClickListener(null);
    viewCancelBindingBtn = null;
  }
}
