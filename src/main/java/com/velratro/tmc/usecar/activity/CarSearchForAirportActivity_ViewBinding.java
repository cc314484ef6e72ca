/*
 * Fills the view fields of CarSearchForAirportActivity by looking up five required views by
 * resource id under a root view, and sets them back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as that root.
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

public class CarSearchForAirportActivity_ViewBinding implements Unbinder {
  private CarSearchForAirportActivity target;

  @UiThread
  public CarSearchForAirportActivity_ViewBinding(CarSearchForAirportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarSearchForAirportActivity_ViewBinding(CarSearchForAirportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has the wrong type; the quoted field
    // name is used in that error message.
    target.carSearchCityname = Utils.findRequiredViewAsType(source, R.id.car_search_cityname, "field 'carSearchCityname'", TextView.class);
    target.searchContentRv = Utils.findRequiredViewAsType(source, R.id.search_content_rv, "field 'searchContentRv'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarSearchForAirportActivity target = this.target;
    // Unbinding twice throws, because the first call clears target before the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carSearchCityname = null;
    target.searchContentRv = null;
    target.rootLayout = null;
    target.backBtn = null;
    target.titleView = null;
  }
}
