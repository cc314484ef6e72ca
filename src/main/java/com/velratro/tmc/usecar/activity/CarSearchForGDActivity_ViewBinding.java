/*
 * Fills the activity's @BindView fields by looking up each view id under a root view, and clears
 * them again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup is required, so a missing or wrongly typed view fails at binding time rather
 * than later.
 */
package com.velratro.tmc.usecar.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.MyEdittext;

public class CarSearchForGDActivity_ViewBinding implements Unbinder {
  private CarSearchForGDActivity target;

  @UiThread
  public CarSearchForGDActivity_ViewBinding(CarSearchForGDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSearchForGDActivity_ViewBinding(CarSearchForGDActivity target, View source) {
    this.target = target;

    target.carSearchCityname = Utils.findRequiredViewAsType(source, R.id.car_search_cityname, "field 'carSearchCityname'", TextView.class);
    target.carSearchEt = Utils.findRequiredViewAsType(source, R.id.car_search_et, "field 'carSearchEt'", MyEdittext.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", EmptyView.class);
    target.clearHistory = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'clearHistory'", TextView.class);
    target.historyLl = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'historyLl'", LinearLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.searchContentRv = Utils.findRequiredViewAsType(source, R.id.search_content_rv, "field 'searchContentRv'", RecyclerView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once: target is set to null first, so a second call throws
    // IllegalStateException before any field is touched.
    CarSearchForGDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.carSearchCityname = null;
    target.carSearchEt = null;
    target.searchEmpty = null;
    target.clearHistory = null;
    target.historyLl = null;
    target.rootLayout = null;
    target.searchContentRv = null;
    target.backBtn = null;
  }
}
