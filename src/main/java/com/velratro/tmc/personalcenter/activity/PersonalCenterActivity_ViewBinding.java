/*
 * Binds the views of a personal center screen onto fields of PersonalCenterActivity and later
 * clears them. Construction looks up each view by resource id under a root view and assigns it to
 * the matching activity field, with Butterknife's Utils reporting a missing or wrongly typed view
 * by the quoted field description. The binding keeps the activity in target until unbind, which
 * nulls every bound field so the activity no longer holds the view tree.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private PersonalCenterActivity target;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    // Stored first so unbind can later reach the same activity.
    this.target = target;

    // findRequiredViewAsType also casts the found view to the given class; the quoted string names
    // the field in the exception thrown when the id is absent or the type does not match.
    target.update_tv = Utils.findRequiredViewAsType(source, R.id.pc_update_tv, "field 'update_tv'", TextView.class);
    // findRequiredView leaves the result as a plain View, so these fields need only a View-typed
    // target.
    target.myPlane = Utils.findRequiredView(source, R.id.pc_myPlane, "field 'myPlane'");
    target.myHotel = Utils.findRequiredView(source, R.id.pc_myHotel, "field 'myHotel'");
    target.myTrain = Utils.findRequiredView(source, R.id.pc_myTrain, "field 'myTrain'");
    target.item_myChailvInfo = Utils.findRequiredView(source, R.id.pc_item_myChailvInfo, "field 'item_myChailvInfo'");
    target.item_myRoute = Utils.findRequiredView(source, R.id.pc_item_myRoute, "field 'item_myRoute'");
    target.item_myFlight = Utils.findRequiredView(source, R.id.pc_item_myFlight, "field 'item_myFlight'");
    target.item_checkRecord = Utils.findRequiredView(source, R.id.pc_item_myCheckRecord, "field 'item_checkRecord'");
    target.applyNo = Utils.findRequiredView(source, R.id.pc_item_applyNo, "field 'applyNo'");
    target.name = Utils.findRequiredViewAsType(source, R.id.persion_name, "field 'name'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.persion_department, "field 'department'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.persion_info, "field 'info'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.persion_iv_back, "field 'ivBack'", ImageView.class);
    target.internetSheet = Utils.findRequiredViewAsType(source, R.id.pc_item_internet_sheet, "field 'internetSheet'", TextView.class);
    target.commonInfo = Utils.findRequiredViewAsType(source, R.id.pc_item_common_info, "field 'commonInfo'", TextView.class);
    target.binding12306 = Utils.findRequiredViewAsType(source, R.id.pc_item_binding_12306, "field 'binding12306'", TextView.class);
    target.ivWrite = Utils.findRequiredViewAsType(source, R.id.persion_base_info_iv, "field 'ivWrite'", ImageView.class);
    target.personalCenterInfoLayout = Utils.findRequiredViewAsType(source, R.id.personal_center_info_layout, "field 'personalCenterInfoLayout'", LinearLayout.class);
    target.pcPsw = Utils.findRequiredViewAsType(source, R.id.pc_psw, "field 'pcPsw'", LinearLayout.class);
    target.pcUpdate = Utils.findRequiredViewAsType(source, R.id.pc_update, "field 'pcUpdate'", LinearLayout.class);
    target.pcAboutTv = Utils.findRequiredViewAsType(source, R.id.pc_about_tv, "field 'pcAboutTv'", TextView.class);
    target.pcAbout = Utils.findRequiredViewAsType(source, R.id.pc_about, "field 'pcAbout'", LinearLayout.class);
    target.pcClean = Utils.findRequiredViewAsType(source, R.id.pc_clean, "field 'pcClean'", LinearLayout.class);
    target.pcExit = Utils.findRequiredViewAsType(source, R.id.pc_exit, "field 'pcExit'", LinearLayout.class);
    target.activityPersonalCenter = Utils.findRequiredViewAsType(source, R.id.activity_personal_center, "field 'activityPersonalCenter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // A second call throws rather than passing silently, so unbind must run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding also drops its own reference to the activity.
    this.target = null;

    // Nulling each view field lets the view hierarchy be collected even if the activity object
    // outlives it.
    target.update_tv = null;
    target.myPlane = null;
    target.myHotel = null;
    target.myTrain = null;
    target.item_myChailvInfo = null;
    target.item_myRoute = null;
    target.item_myFlight = null;
    target.item_checkRecord = null;
    target.applyNo = null;
    target.name = null;
    target.department = null;
    target.info = null;
    target.ivBack = null;
    target.internetSheet = null;
    target.commonInfo = null;
    target.binding12306 = null;
    target.ivWrite = null;
    target.personalCenterInfoLayout = null;
    target.pcPsw = null;
    target.pcUpdate = null;
    target.pcAboutTv = null;
    target.pcAbout = null;
    target.pcClean = null;
    target.pcExit = null;
    target.activityPersonalCenter = null;
  }
}
