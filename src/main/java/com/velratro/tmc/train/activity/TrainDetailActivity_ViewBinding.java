/*
 * Binds the views of a train detail screen to fields of a TrainDetailActivity and clears them
 * again. The constructor finds each required view by id under a root view and casts it to the
 * field's type. The one-argument form uses the window's decor view as that root. unbind nulls
 * every bound field and may run only once.
 */
package com.velratro.tmc.train.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;

public class TrainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private TrainDetailActivity target;

  @UiThread
  public TrainDetailActivity_ViewBinding(TrainDetailActivity target) {
    // The decor view tops the window's hierarchy, so any id in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainDetailActivity_ViewBinding(TrainDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another class; the
    // quoted text names the field in that error.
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
    target.lv = Utils.findRequiredViewAsType(source, R.id.train_detail_lv, "field 'lv'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call fails the check above.
    this.target = null;

    // Dropping these references lets the views be released while the activity object remains.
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
    target.lv = null;
  }
}
