/*
 * Connects FindPasswordActivity to its layout by finding the phone and code inputs and the commit
 * and obtain-code views and storing them in the activity's fields. Clicks on both clickable views
 * go to the activity's single onClick. Those two views are also kept here, so unbind can detach
 * their listeners and null every field it set.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class FindPasswordActivity_ViewBinding implements Unbinder {
  private FindPasswordActivity target;

  private View view7f0802f9;

  private View view7f0802f8;

  @UiThread
  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, using this description in the message, so a layout
    // without the id fails here rather than later.
    target.tel = Utils.findRequiredViewAsType(source, R.id.find_psw_tel, "field 'tel'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.find_psw_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_psw_commit, "field 'commit' and method 'onClick'");
    target.commit = view;
    view7f0802f9 = view;
    // Debouncing ignores a click that arrives right after another, so a quick double tap on commit
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_psw_obtain_code, "field 'obtainCode' and method 'onClick'");
    target.obtainCode = Utils.castView(view, R.id.find_psw_obtain_code, "field 'obtainCode'", TextView.class);
    view7f0802f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tel = null;
    target.code = null;
    target.commit = null;
    target.obtainCode = null;

    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
    view7f0802f8.setOnClickListener(null);
    view7f0802f8 = null;
  }
}
