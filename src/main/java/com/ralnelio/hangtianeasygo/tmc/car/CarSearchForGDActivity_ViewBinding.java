/*
 * Looks up seven views of CarSearchForGDActivity by id, casts them to their field types and stores
 * them in its annotated fields; unbind clears those fields again.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.EmptyView;
import com.ralnelio.hangtianeasygo.tmc.views.MyEdittext;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class CarSearchForGDActivity_ViewBinding implements Unbinder {
  private CarSearchForGDActivity target;

  /**
   * With no root given, views are found under the activity window's decor view.
   */
  @UiThread
  public CarSearchForGDActivity_ViewBinding(CarSearchForGDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSearchForGDActivity_ViewBinding(CarSearchForGDActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // quoted field name is used in that error.
    target.carSearchTitle = Utils.findRequiredViewAsType(source, R.id.car_search_title, "field 'carSearchTitle'", TitleView.class);
    target.carSearchCityname = Utils.findRequiredViewAsType(source, R.id.car_search_cityname, "field 'carSearchCityname'", TextView.class);
    target.carSearchEt = Utils.findRequiredViewAsType(source, R.id.car_search_et, "field 'carSearchEt'", MyEdittext.class);
    target.searchEmpty = Utils.findRequiredViewAsType(source, R.id.search_empty, "field 'searchEmpty'", EmptyView.class);
    target.clearHistory = Utils.findRequiredViewAsType(source, R.id.clear_history, "field 'clearHistory'", TextView.class);
    target.historyLl = Utils.findRequiredViewAsType(source, R.id.history_ll, "field 'historyLl'", LinearLayout.class);
    target.searchContentRv = Utils.findRequiredViewAsType(source, R.id.search_content_rv, "field 'searchContentRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSearchForGDActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.carSearchTitle = null;
    target.carSearchCityname = null;
    target.carSearchEt = null;
    target.searchEmpty = null;
    target.clearHistory = null;
    target.historyLl = null;
    target.searchContentRv = null;
  }
}
