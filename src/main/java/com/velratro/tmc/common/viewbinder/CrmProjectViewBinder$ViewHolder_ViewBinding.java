/*
 * Sets the three view fields of CrmProjectViewBinder.ViewHolder from its item view by id and
 * releases them later. ButterKnife.bind in that holder finds this class by the holder's binary
 * name, and unbind may run only once.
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

public class CrmProjectViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CrmProjectViewBinder.ViewHolder target;

  @UiThread
  public CrmProjectViewBinder$ViewHolder_ViewBinding(CrmProjectViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view whose class does not match, makes this lookup throw; the quoted
    // field name shows up in that error.
    target.itemProjectCostcenterNo = Utils.findRequiredViewAsType(source, R.id.item_project_costcenter_no, "field 'itemProjectCostcenterNo'", TextView.class);
    target.itemProjectCostcenterName = Utils.findRequiredViewAsType(source, R.id.item_project_costcenter_name, "field 'itemProjectCostcenterName'", TextView.class);
    target.itemCommonCenterDefault = Utils.findRequiredViewAsType(source, R.id.item_common_center_default_text, "field 'itemCommonCenterDefault'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmProjectViewBinder.ViewHolder target = this.target;
    // Calling unbind twice ends here with IllegalStateException, since target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemProjectCostcenterNo = null;
    target.itemProjectCostcenterName = null;
    target.itemCommonCenterDefault = null;
  }
}
