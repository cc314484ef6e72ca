/*
 * Binds Verification12306Activity's annotated fields to views found under a root view, and routes
 * clicks on the send text and the submit button to its onViewClicked. The constructor does all
 * lookups at once; unbind undoes them and can run only once.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class Verification12306Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private Verification12306Activity target;

  /**
   * Kept so unbind can detach the click listener from the send view.
   */
  private View view2131235815;

  /**
   * Kept so unbind can detach the click listener from the submit button.
   */
  private View view2131235816;

  @UiThread
  public Verification12306Activity_ViewBinding(Verification12306Activity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Verification12306Activity_ViewBinding(final Verification12306Activity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.verify12306OneTv = Utils.findRequiredViewAsType(source, R.id.verify_12306_one_tv, "field 'verify12306OneTv'", TextView.class);
    target.verify12306SecondTv = Utils.findRequiredViewAsType(source, R.id.verify_12306_second_tv, "field 'verify12306SecondTv'", TextView.class);
    target.verify12306FinalTv = Utils.findRequiredViewAsType(source, R.id.verify_12306_final_tv, "field 'verify12306FinalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.verify_12306_send_tv, "field 'verify12306SendTv' and method 'onViewClicked'");
    target.verify12306SendTv = Utils.castView(view, R.id.verify_12306_send_tv, "field 'verify12306SendTv'", TextView.class);
    view2131235815 = view;
    // Repeat clicks are ignored until the main thread has handled the first one, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.verify12306Et = Utils.findRequiredViewAsType(source, R.id.verify_12306_et, "field 'verify12306Et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.verify_12306_sub_btn, "field 'verify12306SubBtn' and method 'onViewClicked'");
    target.verify12306SubBtn = Utils.castView(view, R.id.verify_12306_sub_btn, "field 'verify12306SubBtn'", Button.class);
    view2131235816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Verification12306Activity target = this.target;
    // A second unbind fails here instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verify12306OneTv = null;
    target.verify12306SecondTv = null;
    target.verify12306FinalTv = null;
    target.verify12306SendTv = null;
    target.verify12306Et = null;
    target.verify12306SubBtn = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131235815.setOnClickListener(null);
    view2131235815 = null;
    view2131235816.setOnClickListener(null);
    view2131235816 = null;
  }
}
