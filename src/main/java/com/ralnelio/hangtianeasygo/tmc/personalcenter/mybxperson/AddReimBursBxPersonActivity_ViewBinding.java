/*
 * Binds the list and the add button of AddReimBursBxPersonActivity by id and forwards button
 * clicks to its no-argument onViewClicked; unbind clears the fields and the listener.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class AddReimBursBxPersonActivity_ViewBinding implements Unbinder {
  private AddReimBursBxPersonActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View bxMyBxBtnView;

  @UiThread
  public AddReimBursBxPersonActivity_ViewBinding(AddReimBursBxPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddReimBursBxPersonActivity_ViewBinding(final AddReimBursBxPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.bxMyBxRv = Utils.findRequiredViewAsType(source, R.id.bx_my_bx_rv, "field 'bxMyBxRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bx_my_bx_btn, "field 'bxMyBxBtn' and method 'onViewClicked'");
    target.bxMyBxBtn = Utils.castView(view, R.id.bx_my_bx_btn, "field 'bxMyBxBtn'", Button.class);
    bxMyBxBtnView = view;
    // Debounced, so a second tap that arrives before the first is handled is ignored and the add
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddReimBursBxPersonActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bxMyBxRv = null;
    target.bxMyBxBtn = null;

    bxMyBxBtnView.setOnClickListener(null);
    bxMyBxBtnView = null;
  }
}
