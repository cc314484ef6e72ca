/*
 * Binds the train detail screen's header text views, title bar, expandable list and empty-state
 * text to TrainDetailActivity's fields with the ButterKnife library. It does no click wiring. The
 * constructor fills the fields from a source view tree, and unbind nulls them again, once only.
 */
package com.ralnelio.hangtianeasygo.tmc.train.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class TrainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is the guard against unbinding twice.
   */
  private TrainDetailActivity target;

  @UiThread
  public TrainDetailActivity_ViewBinding(TrainDetailActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDetailActivity_ViewBinding(TrainDetailActivity target, View source) {
    // Each lookup throws IllegalStateException when its id is absent or the view has another
    // class, so all twelve ids must exist in the layout.
    this.target = target;

    target.traincode = Utils.findRequiredViewAsType(source, R.id.plane_detail_airline, "field 'traincode'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.train_detail_title, "field 'titleView'", TitleView.class);
    target.start_station = Utils.findRequiredViewAsType(source, R.id.train_detail_start_station, "field 'start_station'", TextView.class);
    target.end_station = Utils.findRequiredViewAsType(source, R.id.train_detail_end_station, "field 'end_station'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.train_detail_start_time, "field 'start_time'", TextView.class);
    target.start_date = Utils.findRequiredViewAsType(source, R.id.train_detail_start_date, "field 'start_date'", TextView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.train_detail_end_time, "field 'end_time'", TextView.class);
    target.end_date = Utils.findRequiredViewAsType(source, R.id.train_detail_end_date, "field 'end_date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.train_detail_time, "field 'time'", TextView.class);
    target.run_time = Utils.findRequiredViewAsType(source, R.id.train_detail_runtime, "field 'run_time'", TextView.class);
    target.elv = Utils.findRequiredViewAsType(source, R.id.train_detail_elv, "field 'elv'", ExpandableListView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.train_tv_empty_desc, "field 'tvEmptyDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainDetailActivity target = this.target;
    // Throws on a repeated call instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, and any later use of them must check
    // for that.
    target.traincode = null;
    target.titleView = null;
    target.start_station = null;
    target.end_station = null;
    target.start_time = null;
    target.start_date = null;
    target.end_time = null;
    target.end_date = null;
    target.time = null;
    target.run_time = null;
    target.elv = null;
    target.tvEmptyDesc = null;
  }
}
