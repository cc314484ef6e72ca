/*
 * Connects FollowerPersonActivity's view fields to views in its layout and routes clicks to the
 * activity. The constructor looks up each view by id and casts it into the matching field. For six
 * clickable views it also stores the view and attaches a debounced listener that calls
 * target.onViewClicked. unbind reverses this: it clears every field, then detaches the listeners
 * so they no longer point at the activity. Bind and unbind must happen in that order, once each.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowerPersonActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a second unbind call is
   * detected.
   */
  private FollowerPersonActivity target;

  /**
   * This field and the five like it keep the clickable views, so unbind can remove their listeners
   * after the activity's own fields are cleared.
   */
  private View view7f0805b3;

  private View view7f0805bf;

  private View view7f0805b5;

  private View view7f0805b4;

  private View view7f0805c1;

  private View view7f080093;

  @UiThread
  public FollowerPersonActivity_ViewBinding(FollowerPersonActivity target) {
    // With an activity alone, lookups start at the window's decor view, so the layout must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowerPersonActivity_ViewBinding(final FollowerPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.follower_person_back_img, "field 'followerPersonBackImg' and method 'onViewClicked'");
    target.followerPersonBackImg = Utils.castView(view, R.id.follower_person_back_img, "field 'followerPersonBackImg'", ImageView.class);
    view7f0805b3 = view;
    // Each listener captures the final target, which is why unbind must detach it.
    // DebouncingOnClickListener drops a rapid repeat tap instead of calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follower_person_search_et, "field 'followerPersonSearchEt' and method 'onViewClicked'");
    target.followerPersonSearchEt = Utils.castView(view, R.id.follower_person_search_et, "field 'followerPersonSearchEt'", EditText.class);
    view7f0805bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follower_person_delete_img, "field 'followerPersonDeleteImg' and method 'onViewClicked'");
    target.followerPersonDeleteImg = Utils.castView(view, R.id.follower_person_delete_img, "field 'followerPersonDeleteImg'", ImageView.class);
    view7f0805b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handling, so they are looked up and cast in one step and no
    // reference is kept here.
    target.followerPersonDepartmentRy = Utils.findRequiredViewAsType(source, R.id.follower_person_department_ry, "field 'followerPersonDepartmentRy'", RecyclerView.class);
    target.followerPersonDepartmentInfoRy = Utils.findRequiredViewAsType(source, R.id.follower_person_department_info_ry, "field 'followerPersonDepartmentInfoRy'", RecyclerView.class);
    target.followerPersonSelectTv = Utils.findRequiredViewAsType(source, R.id.follower_person_select_tv, "field 'followerPersonSelectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follower_person_confirm_btn, "field 'followerPersonConfirmBtn' and method 'onViewClicked'");
    target.followerPersonConfirmBtn = Utils.castView(view, R.id.follower_person_confirm_btn, "field 'followerPersonConfirmBtn'", Button.class);
    view7f0805b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.followerPersonSelectInfoPressTv = Utils.findRequiredViewAsType(source, R.id.follower_person_select_info_press_tv, "field 'followerPersonSelectInfoPressTv'", TextView.class);
    target.followerPersonTitleRv = Utils.findRequiredViewAsType(source, R.id.follower_person_title_rv, "field 'followerPersonTitleRv'", RecyclerView.class);
    target.myFollowerPersonLl = Utils.findRequiredViewAsType(source, R.id.my_follower_person_ll, "field 'myFollowerPersonLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.follower_person_select_rl, "field 'followerPersonSelectRl' and method 'onViewClicked'");
    target.followerPersonSelectRl = Utils.castView(view, R.id.follower_person_select_rl, "field 'followerPersonSelectRl'", RelativeLayout.class);
    view7f0805c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with id activity_person_all_tv is bound to the personAllTv field, so the field name
    // differs from the id.
    view = Utils.findRequiredView(source, R.id.activity_person_all_tv, "field 'personAllTv' and method 'onViewClicked'");
    target.personAllTv = Utils.castView(view, R.id.activity_person_all_tv, "field 'personAllTv'", TextView.class);
    view7f080093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.followerPersonInfoLl = Utils.findRequiredViewAsType(source, R.id.follower_person_info_ll, "field 'followerPersonInfoLl'", LinearLayout.class);
    target.followerPersonInfoTv = Utils.findRequiredViewAsType(source, R.id.follower_person_info_tv, "field 'followerPersonInfoTv'", TextView.class);
    target.followerPersonTitleLl = Utils.findRequiredViewAsType(source, R.id.activity_follower_person_title_ll, "field 'followerPersonTitleLl'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowerPersonActivity target = this.target;
    // A second unbind, or one after clearing, fails here rather than hitting null fields further
    // down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so even if a later step throws, a repeat call is
    // still rejected.
    this.target = null;

    target.followerPersonBackImg = null;
    target.followerPersonSearchEt = null;
    target.followerPersonDeleteImg = null;
    target.followerPersonDepartmentRy = null;
    target.followerPersonDepartmentInfoRy = null;
    target.followerPersonSelectTv = null;
    target.followerPersonConfirmBtn = null;
    target.followerPersonSelectInfoPressTv = null;
    target.followerPersonTitleRv = null;
    target.myFollowerPersonLl = null;
    target.followerPersonSelectRl = null;
    target.personAllTv = null;
    target.followerPersonInfoLl = null;
    target.followerPersonInfoTv = null;
    target.followerPersonTitleLl = null;
    target.refreshLayout = null;

    // Setting each listener to null drops the anonymous class's hold on the activity; the stored
    // view reference is then released too.
    view7f0805b3.setOnClickListener(null);
    view7f0805b3 = null;
    view7f0805bf.setOnClickListener(null);
    view7f0805bf = null;
    view7f0805b5.setOnClickListener(null);
    view7f0805b5 = null;
    view7f0805b4.setOnClickListener(null);
    view7f0805b4 = null;
    view7f0805c1.setOnClickListener(null);
    view7f0805c1 = null;
    view7f080093.setOnClickListener(null);
    view7f080093 = null;
  }
}
