/*
 * Connects CommuteCarSelectActivity's annotated fields to the views of its layout: the back icon,
 * the two car lists and the scroll view. Only the back icon gets a debounced click listener, and
 * it calls the activity's no-argument onViewClicked. unbind clears the fields and that listener,
 * and it fails if called twice.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.car;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class CommuteCarSelectActivity_ViewBinding implements Unbinder {
  private CommuteCarSelectActivity target;

  private View viewHomeTitleBack;

  @UiThread
  public CommuteCarSelectActivity_ViewBinding(CommuteCarSelectActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommuteCarSelectActivity_ViewBinding(final CommuteCarSelectActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup fails with an exception that quotes this
    // description string.
    view = Utils.findRequiredView(source, R.id.home_title_back, "field 'homeTitleBack' and method 'onViewClicked'");
    target.homeTitleBack = Utils.castView(view, R.id.home_title_back, "field 'homeTitleBack'", ImageView.class);
    viewHomeTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The lists and the scroll view are only looked up and cast; they get no listeners here.
    target.commuteCarTypeListRv = Utils.findRequiredViewAsType(source, R.id.commute_car_type_list_rv, "field 'commuteCarTypeListRv'", RecyclerView.class);
    target.commuteCarTypeRv = Utils.findRequiredViewAsType(source, R.id.commute_car_type_rv, "field 'commuteCarTypeRv'", RecyclerView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommuteCarSelectActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTitleBack = null;
    target.commuteCarTypeListRv = null;
    target.commuteCarTypeRv = null;
    target.nestedscrollview = null;

    // Removing the listener drops its reference to the activity.
    viewHomeTitleBack.setOnClickListener(null);
    viewHomeTitleBack = null;
  }
}
