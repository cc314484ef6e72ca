/*
 * Binds the activity's six view fields to views in its layout and clears them again when unbind is
 * called.
 */
package com.velratro.tmc.common;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.velratro.tmc.views.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommonCenterActivity_ViewBinding implements Unbinder {
  private CommonCenterActivity target;

  @UiThread
  public CommonCenterActivity_ViewBinding(CommonCenterActivity target) {
    // Views are looked up in the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonCenterActivity_ViewBinding(CommonCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    target.list = Utils.findRequiredViewAsType(source, R.id.project_costcenter_lv, "field 'list'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.project_costcenter_list_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.projectCostcenterEt = Utils.findRequiredViewAsType(source, R.id.project_costcenter_et, "field 'projectCostcenterEt'", EditText.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_center_title_name, "field 'titleView'", TitleView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.common_center_delet_iv, "field 'ivDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCenterActivity target = this.target;
    // A second unbind throws rather than passing silently. The target is cleared first, then each
    // field the constructor set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.smartRefreshLayout = null;
    target.projectCostcenterEt = null;
    target.emptyView = null;
    target.titleView = null;
    target.ivDelete = null;
  }
}
