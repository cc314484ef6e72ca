/*
 * Looks up the login screen's views by resource id and stores them in fields of a LoginActivity,
 * then clears those fields again on request. The constructors fill every listed field from one
 * root view. unbind nulls the same fields and drops the stored activity. A second unbind on the
 * same instance throws, so each binding can be cleared only once.
 */
package com.ralnelio.hangtianeasygo.tmc.common;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks this binding as already cleared.
   */
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the lookups below search the activity's whole
    // view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted string names the field in that error message.
    target.loginCardNum = Utils.findRequiredViewAsType(source, R.id.login_cardNum, "field 'loginCardNum'", EditText.class);
    target.loginMdCardNum = Utils.findRequiredViewAsType(source, R.id.login_md_cardNum, "field 'loginMdCardNum'", TextInputLayout.class);
    target.loginUserName = Utils.findRequiredViewAsType(source, R.id.login_userName, "field 'loginUserName'", EditText.class);
    target.loginMdName = Utils.findRequiredViewAsType(source, R.id.login_md_name, "field 'loginMdName'", TextInputLayout.class);
    target.loginPsw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'loginPsw'", EditText.class);
    target.loginMdPsw = Utils.findRequiredViewAsType(source, R.id.login_md_psw, "field 'loginMdPsw'", TextInputLayout.class);
    target.loginSaveUserCheckBox = Utils.findRequiredViewAsType(source, R.id.login_save_user_check_box, "field 'loginSaveUserCheckBox'", CheckBox.class);
    target.loginSavePsdCheckBox = Utils.findRequiredViewAsType(source, R.id.login_save_psd_check_box, "field 'loginSavePsdCheckBox'", CheckBox.class);
    target.loginLoginAutoCheckBox = Utils.findRequiredViewAsType(source, R.id.login_login_auto_check_box, "field 'loginLoginAutoCheckBox'", CheckBox.class);
    target.loginLogin = Utils.findRequiredViewAsType(source, R.id.login_login, "field 'loginLogin'", TextView.class);
    target.showSelect = Utils.findRequiredViewAsType(source, R.id.show_select, "field 'showSelect'", Button.class);
    target.loginRadiogroup = Utils.findRequiredViewAsType(source, R.id.login_radiogroup, "field 'loginRadiogroup'", RadioGroup.class);
    target.ipAddr = Utils.findRequiredViewAsType(source, R.id.ip_addr, "field 'ipAddr'", EditText.class);
    target.debugTools = Utils.findRequiredViewAsType(source, R.id.debug_tools, "field 'debugTools'", LinearLayout.class);
    target.activityLogin = Utils.findRequiredViewAsType(source, R.id.activity_login, "field 'activityLogin'", LinearLayout.class);
    // Here the field name and the id differ, and the message string follows the field name.
    target.tjButton = Utils.findRequiredViewAsType(source, R.id.login_tj, "field 'tjButton'", Button.class);
    target.loginXyCb = Utils.findRequiredViewAsType(source, R.id.login_xy_cb, "field 'loginXyCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a repeated unbind. The second call fails instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before clearing fields, so the binding no longer points at the activity.
    this.target = null;

    // Nulling each field removes the activity's references to these views, which lets them be
    // released with their hierarchy.
    target.loginCardNum = null;
    target.loginMdCardNum = null;
    target.loginUserName = null;
    target.loginMdName = null;
    target.loginPsw = null;
    target.loginMdPsw = null;
    target.loginSaveUserCheckBox = null;
    target.loginSavePsdCheckBox = null;
    target.loginLoginAutoCheckBox = null;
    target.loginLogin = null;
    target.showSelect = null;
    target.loginRadiogroup = null;
    target.ipAddr = null;
    target.debugTools = null;
    target.activityLogin = null;
    target.tjButton = null;
    target.loginXyCb = null;
  }
}
