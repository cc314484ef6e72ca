/*
 * Binds views from the activity's layout into its fields and later clears them. The constructor
 * looks up each view by resource id under a root view, failing if any is missing or of the wrong
 * type. unbind nulls the same fields and may run only once, after which this binding keeps no
 * reference to the activity.
 */
package com.velratro.tmc.train.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.TitleView;

public class TrainListActivity_ViewBinding implements Unbinder {
  private TrainListActivity target;

  @UiThread
  public TrainListActivity_ViewBinding(TrainListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainListActivity_ViewBinding(TrainListActivity target, View source) {
    this.target = target;

    target.before = Utils.findRequiredViewAsType(source, R.id.train_list_before, "field 'before'", TextView.class);
    target.after = Utils.findRequiredViewAsType(source, R.id.train_list_after, "field 'after'", TextView.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.train_list_calendar, "field 'calendar'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.train_list_calendar_week, "field 'weekTv'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.train_list_rg, "field 'rg'", RadioGroup.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.train_list_lv, "field 'lv'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.train_list_title, "field 'title'", TitleView.class);
    target.filt = Utils.findRequiredViewAsType(source, R.id.train_list_filt, "field 'filt'", TextView.class);
    // empty_view is looked up without a type check and stays a plain View.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainListActivity target = this.target;
    // A second unbind call lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields is what makes any later call fail at the
    // check above.
    this.target = null;

    target.before = null;
    target.after = null;
    target.calendar = null;
    target.weekTv = null;
    target.rg = null;
    target.lv = null;
    target.title = null;
    target.filt = null;
    target.empty_view = null;
  }
}
