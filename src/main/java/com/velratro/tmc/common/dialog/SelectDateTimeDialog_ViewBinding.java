/*
 * Butter Knife binding for SelectDateTimeDialog. The constructor looks up each view by id under
 * the given root and stores it in the dialog's matching field, and unbind() sets them all back to
 * null. Call unbind() once only, because a second call throws.
 */
package com.velratro.tmc.common.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.recyclerBanner.BannerRecyclerView;

/**
 * Binds the views of SelectDateTimeDialog's layout onto its fields, and releases them again in unbind().
 */
public class SelectDateTimeDialog_ViewBinding implements Unbinder {
  private SelectDateTimeDialog target;

  @UiThread
  public SelectDateTimeDialog_ViewBinding(SelectDateTimeDialog target) {
    // When no root is given, the window's decor view is searched, so the dialog's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDateTimeDialog_ViewBinding(SelectDateTimeDialog target, View source) {
    this.target = target;

    // Each findRequiredView call throws if the id is missing from the layout, and its message
    // names the field. A layout change that drops an id therefore fails here rather than later.
    // The AsType forms also check the view's class.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.dayView = Utils.findRequiredView(source, R.id.day_view, "field 'dayView'");
    target.hourView = Utils.findRequiredView(source, R.id.hour_view, "field 'hourView'");
    target.minView = Utils.findRequiredView(source, R.id.min_view, "field 'minView'");
    target.selectLine2 = Utils.findRequiredView(source, R.id.select_line2, "field 'selectLine2'");
    target.selectLine1 = Utils.findRequiredView(source, R.id.select_line1, "field 'selectLine1'");
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    target.dayRecyclerView = Utils.findRequiredViewAsType(source, R.id.day_recycler_view, "field 'dayRecyclerView'", BannerRecyclerView.class);
    target.hourRecyclerView = Utils.findRequiredViewAsType(source, R.id.hour_recycler_view, "field 'hourRecyclerView'", BannerRecyclerView.class);
    target.minRecyclerView = Utils.findRequiredViewAsType(source, R.id.min_recycler_view, "field 'minRecyclerView'", BannerRecyclerView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_show_date, "field 'linearLayout2'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateTimeDialog target = this.target;
    // target doubles as the bound flag. It is cleared before the fields, so a repeated call stops
    // here with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.cancelBtn = null;
    target.dayView = null;
    target.hourView = null;
    target.minView = null;
    target.selectLine2 = null;
    target.selectLine1 = null;
    target.submitBtn = null;
    target.dayRecyclerView = null;
    target.hourRecyclerView = null;
    target.minRecyclerView = null;
    target.divider = null;
    target.linearLayout2 = null;
    target.titleTv = null;
  }
}
