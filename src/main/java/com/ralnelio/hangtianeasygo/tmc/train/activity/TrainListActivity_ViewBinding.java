/*
 * Binds the views of a TrainListActivity layout to its fields and sends clicks on six of them to
 * its single onClick method, then undoes both on unbind. The constructor looks up each view by
 * resource id under a root view, casts it to the field's type, and keeps each clickable view in a
 * private field so unbind can detach its listener. Each binding can be cleared only once, because
 * unbind nulls its target reference before anything else.
 */
package com.ralnelio.hangtianeasygo.tmc.train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class TrainListActivity_ViewBinding implements Unbinder {
  private TrainListActivity target;

  /**
   * Each view* field exists only so unbind can reach the clicked view again and remove its
   * listener.
   */
  private View viewBefore;

  private View viewAfter;

  private View viewCalendar;

  private View viewFilt;

  private View viewTrainListTopTv;

  private View viewCalendar11;

  @UiThread
  public TrainListActivity_ViewBinding(TrainListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainListActivity_ViewBinding(final TrainListActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.train_list_before, "field 'before' and method 'onClick'");
    target.before = Utils.castView(view, R.id.train_list_before, "field 'before'", TextView.class);
    viewBefore = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the previous
    // one has been handled, so rapid taps on any of these views reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_list_after, "field 'after' and method 'onClick'");
    target.after = Utils.castView(view, R.id.train_list_after, "field 'after'", TextView.class);
    viewAfter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_list_calendar, "field 'calendar' and method 'onClick'");
    target.calendar = Utils.castView(view, R.id.train_list_calendar, "field 'calendar'", TextView.class);
    viewCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no listener, so lookup and cast happen in one call and no reference is kept
    // here.
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.train_list_calendar_week, "field 'weekTv'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.train_list_rg, "field 'rg'", RadioGroup.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.train_list_lv, "field 'lv'", ListView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.train_list_title, "field 'title'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.train_list_filt, "field 'filt' and method 'onClick'");
    target.filt = Utils.castView(view, R.id.train_list_filt, "field 'filt'", TextView.class);
    viewFilt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    view = Utils.findRequiredView(source, R.id.train_list_top_tv, "field 'trainListTopTv' and method 'onClick'");
    target.trainListTopTv = Utils.castView(view, R.id.train_list_top_tv, "field 'trainListTopTv'", TextView.class);
    viewTrainListTopTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.planeListTopLl = Utils.findRequiredViewAsType(source, R.id.plane_list_top_ll, "field 'planeListTopLl'", LinearLayout.class);
    // The target has no field for this view; only its click is routed, which is why the binding
    // alone holds the reference.
    view = Utils.findRequiredView(source, R.id.train_list_calendar_11, "method 'onClick'");
    viewCalendar11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainListActivity target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.trainListTopTv = null;
    target.planeListTopLl = null;

    // Removing listeners drops the anonymous classes' hold on the activity, so it can be collected
    // even if these views outlive it.
    viewBefore.setOnClickListener(null);
    viewBefore = null;
    viewAfter.setOnClickListener(null);
    viewAfter = null;
    viewCalendar.setOnClickListener(null);
    viewCalendar = null;
    viewFilt.setOnClickListener(null);
    viewFilt = null;
    viewTrainListTopTv.setOnClickListener(null);
    viewTrainListTopTv = null;
    viewCalendar11.setOnClickListener(null);
    viewCalendar11 = null;
  }
}
