/*
 * Binds HomeActivity's views by id into fourteen fields and attaches one click listener to each of
 * fifteen views. Every listener calls the same onClick, which receives the tapped view. Eight
 * clickable views are also fields. Seven others are looked up only for their clicks and are held
 * solely in this binding's own view fields. unbind nulls the fourteen fields, detaches all fifteen
 * listeners and may run only once.
 */
package com.ralnelio.hangtianeasygo.tmc.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnelio.hangtianeasygo.R;

/**
 * Binds the screen's views by id and routes their clicks to onClick.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private HomeActivity target;

  /**
   * Each of these fields keeps one clickable view, so unbind can remove its listener. For the
   * seven click-only views, these fields are the only reference the binding has.
   */
  private View view_home_bxsq_layout;
  private View view_home_reim_manager_ll;
  private View view_home_hotel;
  private View view_home_plane;
  private View view_home_train;
  private View view_home_yongche;
  private View view_home_personal;
  private View view_home_chuchai_apply;
  private View view_home_call_phone;
  private View view_home_approve;
  private View view_home_title_back;
  private View view_leave_team_ll;
  private View view_home_company_name_tv;
  private View view_new_home_hotel;
  private View view_home_apply_layout;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, or
    // findRequiredView throws for the first id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not an ImageView. A throw
    // here leaves nothing bound.
    target.homeBgImg = Utils.findRequiredViewAsType(source, R.id.home_bg_img, "field 'homeBgImg'", ImageView.class);
    // One lookup serves both the field and the click. castView checks the type, and the same view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.home_title_back, "field 'homeTitleBack' and method 'onClick'");
    target.homeTitleBack = Utils.castView(view, R.id.home_title_back, "field 'homeTitleBack'", ImageView.class);
    view_home_title_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls this one onClick, so onClick can only tell the
        // sources apart by the view's id.
        target.onClick(p0);
      }
    });
    target.homeTitleTv = Utils.findRequiredViewAsType(source, R.id.home_title_tv, "field 'homeTitleTv'", TextView.class);
    // homeCompanyNameTv is both a field the activity writes to and a click source.
    view = Utils.findRequiredView(source, R.id.home_company_name_tv, "field 'homeCompanyNameTv' and method 'onClick'");
    target.homeCompanyNameTv = Utils.castView(view, R.id.home_company_name_tv, "field 'homeCompanyNameTv'", TextView.class);
    view_home_company_name_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // home_hotel is bound as the LinearLayout homeHotelLL, while new_home_hotel further down is
    // bound only for clicks. Both reach onClick, and only their ids differ.
    view = Utils.findRequiredView(source, R.id.home_hotel, "field 'homeHotelLL' and method 'onClick'");
    target.homeHotelLL = Utils.castView(view, R.id.home_hotel, "field 'homeHotelLL'", LinearLayout.class);
    view_home_hotel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // homeBgTitleRl, like homeBgImg and homeTitleTv, is bound without a click listener, so tapping
    // it reaches no handler here.
    target.homeBgTitleRl = Utils.findRequiredViewAsType(source, R.id.home_bg_title_rl, "field 'homeBgTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_approve, "field 'homeApprove' and method 'onClick'");
    target.homeApprove = Utils.castView(view, R.id.home_approve, "field 'homeApprove'", LinearLayout.class);
    view_home_approve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_reim_manager_ll, "field 'homeReimManagerLl' and method 'onClick'");
    target.homeReimManagerLl = Utils.castView(view, R.id.home_reim_manager_ll, "field 'homeReimManagerLl'", LinearLayout.class);
    view_home_reim_manager_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // homeTbBusTv is a TextView field only, with no click handler.
    target.homeTbBusTv = Utils.findRequiredViewAsType(source, R.id.home_tb_bus_tv, "field 'homeTbBusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_bxsq_layout, "field 'homeBxsqLayout' and method 'onClick'");
    target.homeBxsqLayout = Utils.castView(view, R.id.home_bxsq_layout, "field 'homeBxsqLayout'", LinearLayout.class);
    view_home_bxsq_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_apply_layout, "field 'homeApplyLayout' and method 'onClick'");
    target.homeApplyLayout = Utils.castView(view, R.id.home_apply_layout, "field 'homeApplyLayout'", LinearLayout.class);
    view_home_apply_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A lookup that throws partway through the constructor leaves the earlier fields set and their
    // listeners attached, because nothing is rolled back.
    view = Utils.findRequiredView(source, R.id.leave_team_ll, "field 'leaveTeamLl' and method 'onClick'");
    target.leaveTeamLl = Utils.castView(view, R.id.leave_team_ll, "field 'leaveTeamLl'", LinearLayout.class);
    view_leave_team_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field names here differ from their ids: mDeLinearLayout comes from home_delay_ll and
    // mNestedScrollView from home_nescroview. Search by id when tracing them.
    target.mDeLinearLayout = Utils.findRequiredViewAsType(source, R.id.home_delay_ll, "field 'mDeLinearLayout'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.home_nescroview, "field 'mNestedScrollView'", NestedScrollView.class);
    // From here on, seven views are looked up only for their clicks. No activity field holds them,
    // and the error text names only the method.
    view = Utils.findRequiredView(source, R.id.home_plane, "method 'onClick'");
    view_home_plane = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_train, "method 'onClick'");
    view_home_train = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_yongche, "method 'onClick'");
    view_home_yongche = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_personal, "method 'onClick'");
    view_home_personal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_chuchai_apply, "method 'onClick'");
    view_home_chuchai_apply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_call_phone, "method 'onClick'");
    view_home_call_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // new_home_hotel is the last of the fifteen click sources, and it shares the debounce with all
    // the others.
    view = Utils.findRequiredView(source, R.id.new_home_hotel, "method 'onClick'");
    view_new_home_hotel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws IllegalStateException rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled, so an access through the activity after unbind fails with
    // NullPointerException instead of reaching stale views.
    target.homeBgImg = null;
    target.homeTitleBack = null;
    target.homeTitleTv = null;
    target.homeCompanyNameTv = null;
    target.homeHotelLL = null;
    target.homeBgTitleRl = null;
    target.homeApprove = null;
    target.homeReimManagerLl = null;
    target.homeTbBusTv = null;
    target.homeBxsqLayout = null;
    target.homeApplyLayout = null;
    target.leaveTeamLl = null;
    target.mDeLinearLayout = null;
    target.mNestedScrollView = null;

    // All fifteen listeners are removed, in an order different from binding. Each view is handled
    // once, which drops the listeners' references to the activity.
    view_home_bxsq_layout.setOnClickListener(null);
    view_home_bxsq_layout = null;
    view_home_reim_manager_ll.setOnClickListener(null);
    view_home_reim_manager_ll = null;
    view_home_hotel.setOnClickListener(null);
    view_home_hotel = null;
    view_home_plane.setOnClickListener(null);
    view_home_plane = null;
    view_home_train.setOnClickListener(null);
    view_home_train = null;
    view_home_yongche.setOnClickListener(null);
    view_home_yongche = null;
    view_home_personal.setOnClickListener(null);
    view_home_personal = null;
    view_home_chuchai_apply.setOnClickListener(null);
    view_home_chuchai_apply = null;
    view_home_call_phone.setOnClickListener(null);
    view_home_call_phone = null;
    view_home_approve.setOnClickListener(null);
    view_home_approve = null;
    view_home_title_back.setOnClickListener(null);
    view_home_title_back = null;
    view_leave_team_ll.setOnClickListener(null);
    view_leave_team_ll = null;
    view_home_company_name_tv.setOnClickListener(null);
    view_home_company_name_tv = null;
    view_new_home_hotel.setOnClickListener(null);
    view_new_home_hotel = null;
    view_home_apply_layout.setOnClickListener(null);
    view_home_apply_layout = null;
  }
}
