/*
 * Binds the six annotated view fields of CommonApplyNoChoseActivity by id from its view tree, and
 * clears them again on unbind.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonApplyNoChoseActivity_ViewBinding implements Unbinder {
  private CommonApplyNoChoseActivity target;

  @UiThread
  public CommonApplyNoChoseActivity_ViewBinding(CommonApplyNoChoseActivity target) {
    // Searches from the window's decor view, so the content view must already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonApplyNoChoseActivity_ViewBinding(CommonApplyNoChoseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view is not of the given type,
    // and the thrown error names the field.
    target.businessTitleBack = Utils.findRequiredViewAsType(source, R.id.business_title_back, "field 'businessTitleBack'", ImageView.class);
    target.activityCommonApplyNoRestartTv = Utils.findRequiredViewAsType(source, R.id.activity_common_apply_no_restart_tv, "field 'activityCommonApplyNoRestartTv'", TextView.class);
    target.activityCommonApplyNoTipImg = Utils.findRequiredViewAsType(source, R.id.activity_common_apply_no_tip_img, "field 'activityCommonApplyNoTipImg'", ImageView.class);
    target.titleTravelLayout = Utils.findRequiredViewAsType(source, R.id.title_travel_layout, "field 'titleTravelLayout'", RelativeLayout.class);
    target.applyNoChoseRv = Utils.findRequiredViewAsType(source, R.id.apply_no_chose_rv, "field 'applyNoChoseRv'", RecyclerView.class);
    target.applyNoChoseSmartLayout = Utils.findRequiredViewAsType(source, R.id.apply_no_chose_smart_layout, "field 'applyNoChoseSmartLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonApplyNoChoseActivity target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references releases the views even while the activity object is still
    // referenced.
    target.businessTitleBack = null;
    target.activityCommonApplyNoRestartTv = null;
    target.activityCommonApplyNoTipImg = null;
    target.titleTravelLayout = null;
    target.applyNoChoseRv = null;
    target.applyNoChoseSmartLayout = null;
  }
}
