/*
 * Connects the three view fields of CrmCostCenterViewBinder.ViewHolder to their views by id and
 * clears them again; ButterKnife.bind in that holder reaches this class through the holder's
 * binary name and calls the constructor, and unbind is the one-time reverse.
 */
package com.velratro.tmc.common.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CrmCostCenterViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CrmCostCenterViewBinder.ViewHolder target;

  @UiThread
  public CrmCostCenterViewBinder$ViewHolder_ViewBinding(CrmCostCenterViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type; the
    // quoted field text is what the error reports.
    target.itemProjectCostcenterNo = Utils.findRequiredViewAsType(source, R.id.item_project_costcenter_no, "field 'itemProjectCostcenterNo'", TextView.class);
    target.itemProjectCostcenterName = Utils.findRequiredViewAsType(source, R.id.item_project_costcenter_name, "field 'itemProjectCostcenterName'", TextView.class);
    target.itemCommonCenterDefault = Utils.findRequiredViewAsType(source, R.id.item_common_center_default_text, "field 'itemCommonCenterDefault'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmCostCenterViewBinder.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing, because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProjectCostcenterNo = null;
    target.itemProjectCostcenterName = null;
    target.itemCommonCenterDefault = null;
  }
}
