/*
 * Binds the views of the alteration confirmation layout to fields of PlaneAlterConfirmActivity,
 * and connects the commit button to its onSureClick handler. The constructor looks up every view
 * by id under a root view. unbind nulls the same fields and removes the listener, so a field added
 * to one list must also be added to the other.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.PlaneDetailCardView2;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class PlaneAlterConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private PlaneAlterConfirmActivity target;

  /**
   * Keeps the commit button so that unbind can remove its click listener.
   */
  private View viewf5384d51d76c41a0bf12d49ec779296b;

  @UiThread
  public PlaneAlterConfirmActivity_ViewBinding(PlaneAlterConfirmActivity target) {
    // With no explicit root, views are searched under the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneAlterConfirmActivity_ViewBinding(final PlaneAlterConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.orderNo_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_orderNo, "field 'orderNo_tv'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'titleView'", TitleView.class);
    target.ticketState_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_ticketStatus, "field 'ticketState_tv'", TextView.class);
    target.time_dept_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_time_dept, "field 'time_dept_tv'", TextView.class);
    target.airport_dept_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_airport_dept, "field 'airport_dept_tv'", TextView.class);
    target.airport_arri_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_airport_arri, "field 'airport_arri_tv'", TextView.class);
    target.airline_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_airline, "field 'airline_tv'", TextView.class);
    target.time_arri_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_time_arri, "field 'time_arri_tv'", TextView.class);
    target.price_all_tv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_price_all, "field 'price_all_tv'", TextView.class);
    // The commit button is found once and then cast, because it serves both as a field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.plane_alter_confirm_commit, "field 'commit_tv' and method 'onSureClick'");
    target.commit_tv = Utils.castView(view, R.id.plane_alter_confirm_commit, "field 'commit_tv'", TextView.class);
    viewf5384d51d76c41a0bf12d49ec779296b = view;
    // A debouncing listener drops rapid repeat taps before it calls onSureClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick();
      }
    });
    target.cardView = Utils.findRequiredViewAsType(source, R.id.plane_alter_detail_cardview, "field 'cardView'", PlaneDetailCardView2.class);
    target.psgs_lv = Utils.findRequiredViewAsType(source, R.id.plane_alter_confirm_psgs_lv, "field 'psgs_lv'", ListView.class);
    target.approveListView = Utils.findRequiredViewAsType(source, R.id.approve_chose_lv, "field 'approveListView'", MyListView.class);
    target.llApproveLayout = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'llApproveLayout'", LinearLayout.class);
    target.itemApplyNo = Utils.findRequiredViewAsType(source, R.id.item_alter_apply_no, "field 'itemApplyNo'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneAlterConfirmActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNo_tv = null;
    target.titleView = null;
    target.ticketState_tv = null;
    target.time_dept_tv = null;
    target.airport_dept_tv = null;
    target.airport_arri_tv = null;
    target.airline_tv = null;
    target.time_arri_tv = null;
    target.price_all_tv = null;
    target.commit_tv = null;
    target.cardView = null;
    target.psgs_lv = null;
    target.approveListView = null;
    target.llApproveLayout = null;
    target.itemApplyNo = null;

    // Removing the listener drops the button's reference to the target activity.
    viewf5384d51d76c41a0bf12d49ec779296b.setOnClickListener(null);
    viewf5384d51d76c41a0bf12d49ec779296b = null;
  }
}
