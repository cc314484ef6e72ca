/*
 * Connects ApplyTeamInfoActivity's annotated fields to views in its layout and sends clicks on the
 * back arrow, agree button and reject button to onViewClicked. The constructor looks up each
 * required view by id and casts it to the field's type. It keeps the three clickable views so
 * unbind can remove their listeners. unbind clears every field and listener and can succeed only
 * once.
 */
package com.ralnelio.hangtianeasygo.tasktravel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class ApplyTeamInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ApplyTeamInfoActivity target;

  /**
   * Views that were given click listeners, held only so unbind can detach them.
   */
  private View titleBackClickView;
  private View disagreeBtnClickView;
  private View agreeBtnClickView;

  @UiThread
  public ApplyTeamInfoActivity_ViewBinding(ApplyTeamInfoActivity target) {
    // Lookups use the window's decor view as the root, so the activity's content view must already
    // be set or the required ids will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyTeamInfoActivity_ViewBinding(final ApplyTeamInfoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails with an error naming this field and method
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, using the message to name the field if
    // it is not.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackClickView = view;
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need only a typed lookup, which still checks that the id
    // exists and has the right type.
    target.applyTeamInfoTitle = Utils.findRequiredViewAsType(source, R.id.apply_team_info_title, "field 'applyTeamInfoTitle'", TextView.class);
    target.imgTeam = Utils.findRequiredViewAsType(source, R.id.img_team, "field 'imgTeam'", ImageView.class);
    target.applyTeamInfoNameTv = Utils.findRequiredViewAsType(source, R.id.apply_team_info_name_tv, "field 'applyTeamInfoNameTv'", TextView.class);
    target.applyTeamInfoStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_team_info_status_tv, "field 'applyTeamInfoStatusTv'", TextView.class);
    target.applyTeamInfoStatusImg = Utils.findRequiredViewAsType(source, R.id.apply_team_info_status_img, "field 'applyTeamInfoStatusImg'", ImageView.class);
    target.applyTeamInfoApplyNameTv = Utils.findRequiredViewAsType(source, R.id.apply_team_info_apply_name_tv, "field 'applyTeamInfoApplyNameTv'", TextView.class);
    target.applyTeamInfoPhoneTv = Utils.findRequiredViewAsType(source, R.id.apply_team_info_phone_tv, "field 'applyTeamInfoPhoneTv'", TextView.class);
    target.applyTeamInfoCompanyTv = Utils.findRequiredViewAsType(source, R.id.apply_team_info_company_tv, "field 'applyTeamInfoCompanyTv'", TextView.class);
    target.applyTeamInfoTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_team_info_time_tv, "field 'applyTeamInfoTimeTv'", TextView.class);
    target.applyTeamBottomImg = Utils.findRequiredViewAsType(source, R.id.apply_team_bottom_img, "field 'applyTeamBottomImg'", ImageView.class);
    target.applyTeamInfoMeTv = Utils.findRequiredViewAsType(source, R.id.apply_team_info_me_tv, "field 'applyTeamInfoMeTv'", TextView.class);
    target.applyTeamInfoMeTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_team_info_me_time_tv, "field 'applyTeamInfoMeTimeTv'", TextView.class);
    target.applyTeamInfoMeStatusTv = Utils.findRequiredViewAsType(source, R.id.apply_team_info_me_status_tv, "field 'applyTeamInfoMeStatusTv'", TextView.class);
    target.applyTeamInfoReasonTv = Utils.findRequiredViewAsType(source, R.id.apply_team_info_reason_tv, "field 'applyTeamInfoReasonTv'", TextView.class);
    target.applyTeamInfoPersonLl = Utils.findRequiredViewAsType(source, R.id.apply_team_info_person_ll, "field 'applyTeamInfoPersonLl'", LinearLayout.class);
    // The reject button follows the same steps as the back arrow: lookup, cast, keep for unbind,
    // attach listener.
    view = Utils.findRequiredView(source, R.id.apply_team_disagree_btn, "field 'applyTeamDisagreeBtn' and method 'onViewClicked'");
    target.applyTeamDisagreeBtn = Utils.castView(view, R.id.apply_team_disagree_btn, "field 'applyTeamDisagreeBtn'", TextView.class);
    disagreeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps for the agree button, which also routes to onViewClicked, where the view id tells
    // the three sources apart.
    view = Utils.findRequiredView(source, R.id.apply_team_agree_btn, "field 'applyTeamAgreeBtn' and method 'onViewClicked'");
    target.applyTeamAgreeBtn = Utils.castView(view, R.id.apply_team_agree_btn, "field 'applyTeamAgreeBtn'", TextView.class);
    agreeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.applyTeamBtnLl = Utils.findRequiredViewAsType(source, R.id.apply_team_btn_ll, "field 'applyTeamBtnLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTeamInfoActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.titleBack = null;
    target.applyTeamInfoTitle = null;
    target.imgTeam = null;
    target.applyTeamInfoNameTv = null;
    target.applyTeamInfoStatusTv = null;
    target.applyTeamInfoStatusImg = null;
    target.applyTeamInfoApplyNameTv = null;
    target.applyTeamInfoPhoneTv = null;
    target.applyTeamInfoCompanyTv = null;
    target.applyTeamInfoTimeTv = null;
    target.applyTeamBottomImg = null;
    target.applyTeamInfoMeTv = null;
    target.applyTeamInfoMeTimeTv = null;
    target.applyTeamInfoMeStatusTv = null;
    target.applyTeamInfoReasonTv = null;
    target.applyTeamInfoPersonLl = null;
    target.applyTeamDisagreeBtn = null;
    target.applyTeamAgreeBtn = null;
    target.applyTeamBtnLl = null;

    // Listeners are removed from the kept views so they no longer call into the activity.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    disagreeBtnClickView.setOnClickListener(null);
    disagreeBtnClickView = null;
    agreeBtnClickView.setOnClickListener(null);
    agreeBtnClickView = null;
  }
}
