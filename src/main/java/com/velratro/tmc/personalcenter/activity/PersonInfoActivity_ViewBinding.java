/*
 * Connects the profile activity's annotated fields to views found by id, and clears them again.
 * The constructor looks up each of the fourteen views in a root view and assigns it to the
 * matching activity field. unbind nulls those same fields and the stored target, so a stale
 * binding shows up as soon as it is used again. The ids here are R constants that match the R2
 * constants in the activity's annotations.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemViewYC;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view has the id or the view is not of the given class.
    // The quoted description names the field in that error.
    target.personInfoName = Utils.findRequiredViewAsType(source, R.id.person_info_name, "field 'personInfoName'", ItemViewYC.class);
    target.personInfoNo = Utils.findRequiredViewAsType(source, R.id.person_info_no, "field 'personInfoNo'", ItemViewYC.class);
    target.personInfoId = Utils.findRequiredViewAsType(source, R.id.person_info_id, "field 'personInfoId'", ItemViewYC.class);
    target.personInfoTel = Utils.findRequiredViewAsType(source, R.id.person_info_tel, "field 'personInfoTel'", ItemViewYC.class);
    target.personInfoEmail = Utils.findRequiredViewAsType(source, R.id.person_info_email, "field 'personInfoEmail'", ItemViewYC.class);
    target.personInfoDepart = Utils.findRequiredViewAsType(source, R.id.person_info_depart, "field 'personInfoDepart'", ItemViewYC.class);
    target.personInfoApprove = Utils.findRequiredViewAsType(source, R.id.person_info_approve, "field 'personInfoApprove'", ItemViewYC.class);
    target.personInfoLevel = Utils.findRequiredViewAsType(source, R.id.person_info_level, "field 'personInfoLevel'", ItemViewYC.class);
    target.personInfoBookRange = Utils.findRequiredViewAsType(source, R.id.person_info_bookRange, "field 'personInfoBookRange'", ItemViewYC.class);
    target.personInfoCostCenter = Utils.findRequiredViewAsType(source, R.id.person_info_costCenter, "field 'personInfoCostCenter'", ItemViewYC.class);
    target.personInfoProjectCenter = Utils.findRequiredViewAsType(source, R.id.person_info_projectCenter, "field 'personInfoProjectCenter'", ItemViewYC.class);
    target.personInfoApproveRule = Utils.findRequiredViewAsType(source, R.id.person_info_approveRule, "field 'personInfoApproveRule'", ItemViewYC.class);
    target.personInfoAddr = Utils.findRequiredViewAsType(source, R.id.person_info_addr, "field 'personInfoAddr'", ItemViewYC.class);
    target.activityPersonInfo = Utils.findRequiredViewAsType(source, R.id.activity_person_info, "field 'activityPersonInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing. The target is cleared before
    // the fields, so the guard trips on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so adding a binding means adding a line
    // in both places.
    target.personInfoName = null;
    target.personInfoNo = null;
    target.personInfoId = null;
    target.personInfoTel = null;
    target.personInfoEmail = null;
    target.personInfoDepart = null;
    target.personInfoApprove = null;
    target.personInfoLevel = null;
    target.personInfoBookRange = null;
    target.personInfoCostCenter = null;
    target.personInfoProjectCenter = null;
    target.personInfoApproveRule = null;
    target.personInfoAddr = null;
    target.activityPersonInfo = null;
  }
}
