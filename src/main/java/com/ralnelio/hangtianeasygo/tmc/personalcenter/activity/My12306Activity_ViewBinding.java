/*
 * Binds My12306Activity's two text fields and its image to views found by id, and routes clicks on
 * the image to the activity's no-argument onViewClicked. Only the image view is kept in a field,
 * because it is the only one with a listener to remove. unbind nulls all three activity fields,
 * detaches that listener and refuses a second call.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class My12306Activity_ViewBinding implements Unbinder {
  private My12306Activity target;

  private View viewPsw12306Img;

  @UiThread
  public My12306Activity_ViewBinding(My12306Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My12306Activity_ViewBinding(final My12306Activity target, View source) {
    this.target = target;

    View view;
    target.binding12306AccountEt = Utils.findRequiredViewAsType(source, R.id.binding_12306_account_et, "field 'binding12306AccountEt'", EditText.class);
    target.binding12306PswEt = Utils.findRequiredViewAsType(source, R.id.binding_12306_psw_et, "field 'binding12306PswEt'", EditText.class);
    // The view is looked up once and then cast, so one instance serves as both the field value and
    // the listener host. A missing id or a wrong type makes the Utils call throw, using the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.psw_12306_img, "field 'psw12306Img' and method 'onViewClicked'");
    target.psw12306Img = Utils.castView(view, R.id.psw_12306_img, "field 'psw12306Img'", ImageView.class);
    viewPsw12306Img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    My12306Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.binding12306AccountEt = null;
    target.binding12306PswEt = null;
    target.psw12306Img = null;

    viewPsw12306Img.setOnClickListener(null);
    viewPsw12306Img = null;
  }
}
