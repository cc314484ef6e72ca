/*
 * Connects the activity's annotated fields to views in its layout by id and routes clicks on the
 * city label and the cancel text to onViewClicked. The constructor fills the fields and installs
 * listeners, and unbind reverses both.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.EmptyView;
import com.ralnelio.hangtianeasygo.tmc.views.MyEdittext;

/**
 * Each instance serves one activity. Once unbind has run, the instance cannot be used again.
 */
public class UseCarLocalActivity_ViewBinding implements Unbinder {
  private UseCarLocalActivity target;

  /**
   * Kept so that unbind can detach the click listener from the view it was set on.
   */
  private View carSearchCitynameView;

  private View useCancelFinishTvView;

  @UiThread
  public UseCarLocalActivity_ViewBinding(UseCarLocalActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCarLocalActivity_ViewBinding(final UseCarLocalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a layout missing these views
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.use_car_search_cityname, "field 'carSearchCityname' and method 'onViewClicked'");
    target.carSearchCityname = Utils.castView(view, R.id.use_car_search_cityname, "field 'carSearchCityname'", TextView.class);
    carSearchCitynameView = view;
    // A debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carSearchEt = Utils.findRequiredViewAsType(source, R.id.use_car_search_et, "field 'carSearchEt'", MyEdittext.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.use_search_empty, "field 'searchEmpty'", EmptyView.class);
    target.searchContentRv = Utils.findRequiredViewAsType(source, R.id.use_search_content_rv, "field 'searchContentRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.use_cancel_finish_tv, "field 'useCancelFinishTv' and method 'onViewClicked'");
    target.useCancelFinishTv = Utils.castView(view, R.id.use_cancel_finish_tv, "field 'useCancelFinishTv'", TextView.class);
    useCancelFinishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCarLocalActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carSearchCityname = null;
    target.carSearchEt = null;
    target.searchEmpty = null;
    target.searchContentRv = null;
    target.useCancelFinishTv = null;

    // Listeners are cleared before the view references are dropped, so the views no longer call
    // back into the activity.
    carSearchCitynameView.setOnClickListener(null);
    carSearchCitynameView = null;
    useCancelFinishTvView.setOnClickListener(null);
    useCancelFinishTvView = null;
  }
}
