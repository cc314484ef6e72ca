/*
 * ButterKnife binding that finds the activity's three views by id and assigns them to its fields,
 * with unbind setting those fields back to null.
 */
package com.velratro.tmc.usecar.pages.planeNoInput;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.NewTitleView;

public class CarPlaneNoInputActivity_ViewBinding implements Unbinder {
  private CarPlaneNoInputActivity target;

  @UiThread
  public CarPlaneNoInputActivity_ViewBinding(CarPlaneNoInputActivity target) {
    // Uses the window's decor view as the root that is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarPlaneNoInputActivity_ViewBinding(CarPlaneNoInputActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", NewTitleView.class);
    target.planeNoEt = Utils.findRequiredViewAsType(source, R.id.plane_no_et, "field 'planeNoEt'", EditText.class);
    target.planeDateTimeTv = Utils.findRequiredViewAsType(source, R.id.plane_date_time_tv, "field 'planeDateTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarPlaneNoInputActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.planeNoEt = null;
    target.planeDateTimeTv = null;
  }
}
