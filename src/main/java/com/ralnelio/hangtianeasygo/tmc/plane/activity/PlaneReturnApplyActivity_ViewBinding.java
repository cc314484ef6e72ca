/*
 * Binds the views of a plane return-apply screen to fields of a PlaneReturnApplyActivity, wires
 * their click handlers, and undoes both on unbind. The constructor looks up each view by resource
 * id under a root view and stores it on the target. It also keeps its own reference to every view
 * that gets a listener. Clicks go to the target's onClick and list taps to its onItemClick. unbind
 * is valid once per construction: it nulls the target's fields and detaches every listener it set.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.activity;

import android.view.View;
import android.widget.AdapterView;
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

public class PlaneReturnApplyActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null value means the bindings have already been released.
   */
  private PlaneReturnApplyActivity target;

  /**
   * This and the next three fields keep each view that received a listener, so unbind can still
   * detach it after the target's fields are nulled.
   */
  private View tv3View;

  private View lvView;

  private View tuipiaoReasonView;

  private View itemApplyNoView;

  @UiThread
  public PlaneReturnApplyActivity_ViewBinding(PlaneReturnApplyActivity target) {
    // Searches the window's decor view, so ids resolve anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneReturnApplyActivity_ViewBinding(final PlaneReturnApplyActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails with the quoted field description in the
    // message.
    target.title = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_title, "field 'title'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.plane_alter_return_confirm_tv3, "field 'tv3' and method 'onClick'");
    target.tv3 = Utils.castView(view, R.id.plane_alter_return_confirm_tv3, "field 'tv3'", TextView.class);
    tv3View = view;
    // The debouncing listener ignores a click that follows another too closely, so a rapid double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.notice = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_confirm_notice, "field 'notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plane_alter_return_confirm_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.plane_alter_return_confirm_lv, "field 'lv'", MyListView.class);
    lvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position reaches the activity; the adapter view, row view and id are
        // dropped.
        target.onItemClick(p2);
      }
    });
    target.cv = Utils.findRequiredViewAsType(source, R.id.plane_return_cardview, "field 'cv'", PlaneDetailCardView2.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_tuipiao_iv, "field 'iv'", ItemView.class);
    view = Utils.findRequiredView(source, R.id.plane_alter_return_tuipiao_reason, "field 'tuipiaoReason' and method 'onClick'");
    // Stored as a plain View, with no cast, so any view type under this id is accepted.
    target.tuipiaoReason = view;
    tuipiaoReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plane_return_apply_no_item, "field 'itemApplyNo' and method 'onClick'");
    target.itemApplyNo = Utils.castView(view, R.id.plane_return_apply_no_item, "field 'itemApplyNo'", ItemView.class);
    itemApplyNoView = view;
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
    PlaneReturnApplyActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv3 = null;
    target.notice = null;
    target.lv = null;
    target.cv = null;
    target.iv = null;
    target.tuipiaoReason = null;
    target.itemApplyNo = null;

    tv3View.setOnClickListener(null);
    tv3View = null;
    ((AdapterView<?>) lvView).setOnItemClickListener(null);
    lvView = null;
    tuipiaoReasonView.setOnClickListener(null);
    tuipiaoReasonView = null;
    itemApplyNoView.setOnClickListener(null);
    itemApplyNoView = null;
  }
}
