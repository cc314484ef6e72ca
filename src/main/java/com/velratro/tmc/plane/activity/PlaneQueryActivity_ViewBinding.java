/*
 * Copies fourteen views from a source view into the matching PlaneQueryActivity fields, and unbind
 * clears those same fields. The one-argument constructor uses the activity window's decor view as
 * the source, so the activity's layout must be set before construction. Each lookup is required: a
 * missing id or a view of another type ends construction with an exception that quotes the field
 * name. The layout and these fields must therefore be changed together.
 */
package com.velratro.tmc.plane.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class PlaneQueryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private PlaneQueryActivity target;

  @UiThread
  public PlaneQueryActivity_ViewBinding(PlaneQueryActivity target) {
    // Searching from the decor view covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneQueryActivity_ViewBinding(PlaneQueryActivity target, View source) {
    this.target = target;

    // The quoted field names appear only in the error message when a view is absent or of the
    // wrong type.
    target.bannerAirLayout = Utils.findRequiredViewAsType(source, R.id.banner_air_layout, "field 'bannerAirLayout'", FrameLayout.class);
    target.planeHomeBack = Utils.findRequiredViewAsType(source, R.id.plane_home_back, "field 'planeHomeBack'", ImageView.class);
    target.planeHomeSingleRb = Utils.findRequiredViewAsType(source, R.id.plane_home_single_rb, "field 'planeHomeSingleRb'", RadioButton.class);
    target.planeHomeWfRb = Utils.findRequiredViewAsType(source, R.id.plane_home_wf_rb, "field 'planeHomeWfRb'", RadioButton.class);
    target.planeHomeRg = Utils.findRequiredViewAsType(source, R.id.plane_home_rg, "field 'planeHomeRg'", RadioGroup.class);
    // selectIndexSign is a plain View, so it is fetched without a type check.
    target.selectIndexSign = Utils.findRequiredView(source, R.id.selectIndexSign, "field 'selectIndexSign'");
    target.planeHomeContainer = Utils.findRequiredViewAsType(source, R.id.plane_home_container, "field 'planeHomeContainer'", FrameLayout.class);
    target.planeHomeGjxqd = Utils.findRequiredViewAsType(source, R.id.plane_home_gjxqd, "field 'planeHomeGjxqd'", TextView.class);
    target.planeHomeHbdt = Utils.findRequiredViewAsType(source, R.id.plane_home_hbdt, "field 'planeHomeHbdt'", TextView.class);
    target.planeHomeWszj = Utils.findRequiredViewAsType(source, R.id.plane_home_wszj, "field 'planeHomeWszj'", TextView.class);
    target.planeHomeMyorder = Utils.findRequiredViewAsType(source, R.id.plane_home_myorder, "field 'planeHomeMyorder'", TextView.class);
    target.tabConstraintLayout = Utils.findRequiredViewAsType(source, R.id.tabConstraintLayout, "field 'tabConstraintLayout'", ConstraintLayout.class);
    target.tvGuanwangDesc = Utils.findRequiredViewAsType(source, R.id.tv_guanwang_desc, "field 'tvGuanwangDesc'", TextView.class);
    target.guanwangDescLl = Utils.findRequiredViewAsType(source, R.id.guanwang_desc_ll, "field 'guanwangDescLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneQueryActivity target = this.target;
    // A second call throws because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any of them read after this
    // is null.
    target.bannerAirLayout = null;
    target.planeHomeBack = null;
    target.planeHomeSingleRb = null;
    target.planeHomeWfRb = null;
    target.planeHomeRg = null;
    target.selectIndexSign = null;
    target.planeHomeContainer = null;
    target.planeHomeGjxqd = null;
    target.planeHomeHbdt = null;
    target.planeHomeWszj = null;
    target.planeHomeMyorder = null;
    target.tabConstraintLayout = null;
    target.tvGuanwangDesc = null;
    target.guanwangDescLl = null;
  }
}
