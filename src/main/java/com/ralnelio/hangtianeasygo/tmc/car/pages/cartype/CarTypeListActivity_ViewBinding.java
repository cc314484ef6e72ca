/*
 * Binds the car-type screen's two RecyclerViews, two text views and content container into
 * CarTypeListActivity, and clears them in unbind. Lookups throw when an id is absent or the view
 * has another class. unbind works once; a second call throws IllegalStateException because the
 * stored target is already null.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.cartype;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class CarTypeListActivity_ViewBinding implements Unbinder {
  private CarTypeListActivity target;

  @UiThread
  public CarTypeListActivity_ViewBinding(CarTypeListActivity target) {
    // Uses the window decor view as the root, so the activity's content layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTypeListActivity_ViewBinding(CarTypeListActivity target, View source) {
    this.target = target;

    target.carTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.carTypeRecyclerView, "field 'carTypeRecyclerView'", RecyclerView.class);
    target.pagesizeTv = Utils.findRequiredViewAsType(source, R.id.pagesizeTv, "field 'pagesizeTv'", TextView.class);
    target.xingchengTv = Utils.findRequiredViewAsType(source, R.id.xingchengTv, "field 'xingchengTv'", TextView.class);
    target.servicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.servicesRecyclerView, "field 'servicesRecyclerView'", RecyclerView.class);
    // Looked up without a class check because the field is a plain View; it is the area passed to
    // initLoadSir for status pages.
    target.contentView = Utils.findRequiredView(source, R.id.contentView, "field 'contentView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTypeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here; keep both lists in step when the
    // activity gains a bound field.
    target.carTypeRecyclerView = null;
    target.pagesizeTv = null;
    target.xingchengTv = null;
    target.servicesRecyclerView = null;
    target.contentView = null;
  }
}
