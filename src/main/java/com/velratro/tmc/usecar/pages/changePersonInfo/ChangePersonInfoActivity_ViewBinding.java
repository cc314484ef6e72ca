/*
 * Looks up each view of the layout by id, assigns it to the matching field of the activity, and
 * clears those fields again on unbind.
 */
package com.velratro.tmc.usecar.pages.changePersonInfo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyEdittext;
import com.velratro.tmc.views.TitleView;

public class ChangePersonInfoActivity_ViewBinding implements Unbinder {
  private ChangePersonInfoActivity target;

  @UiThread
  public ChangePersonInfoActivity_ViewBinding(ChangePersonInfoActivity target) {
    // Without an explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePersonInfoActivity_ViewBinding(ChangePersonInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails the binding, and the
    // quoted field name identifies which one failed.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.textView16 = Utils.findRequiredViewAsType(source, R.id.textView16, "field 'textView16'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_phone_et, "field 'userPhoneEt'", MyEdittext.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePersonInfoActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.textView16 = null;
    target.userNameTv = null;
    target.userPhoneEt = null;
    target.saveBtn = null;
  }
}
