/*
 * Fills the six @BindView fields of WbReasonActivity from views found under a root view. The
 * one-argument constructor uses the activity's decor view as that root. findRequiredViewAsType
 * fails when an id is missing or its view has a different type. unbind nulls the same six fields
 * and refuses a second call.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class WbReasonActivity_ViewBinding implements Unbinder {
  private WbReasonActivity target;

  @UiThread
  public WbReasonActivity_ViewBinding(WbReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WbReasonActivity_ViewBinding(WbReasonActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.tvWbDesc = Utils.findRequiredViewAsType(source, R.id.tv_wb_desc, "field 'tvWbDesc'", TextView.class);
    target.wbReasonListview = Utils.findRequiredViewAsType(source, R.id.wb_reason_listview, "field 'wbReasonListview'", MyListView.class);
    target.writeWbEdittext = Utils.findRequiredViewAsType(source, R.id.write_wb_edittext, "field 'writeWbEdittext'", EditText.class);
    target.carBottomQueryTv = Utils.findRequiredViewAsType(source, R.id.car_bottom_query_tv, "field 'carBottomQueryTv'", TextView.class);
    target.carWbClickSubmit = Utils.findRequiredViewAsType(source, R.id.car_wb_click_submit, "field 'carWbClickSubmit'", LinearLayout.class);
  }

  /**
   * target is cleared before the fields are nulled, so any later call finds null and throws
   * IllegalStateException instead of clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    WbReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvWbDesc = null;
    target.wbReasonListview = null;
    target.writeWbEdittext = null;
    target.carBottomQueryTv = null;
    target.carWbClickSubmit = null;
  }
}
