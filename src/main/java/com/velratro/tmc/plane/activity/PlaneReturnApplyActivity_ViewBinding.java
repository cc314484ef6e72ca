/*
 * Finds seventeen views in a source view and stores them in PlaneReturnApplyActivity fields.
 * Several of them are the module's own view types, such as TitleView, MyListView and
 * PlaneDetailCardViewOld. unbind sets every one of those fields back to null. Construction with
 * just the activity searches its window's decor view, so the activity's layout must already be
 * set. Every lookup is required, so removing or retyping a view in the layout fails construction
 * with an exception that names the field.
 */
package com.velratro.tmc.plane.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.PlaneDetailCardViewOld;
import com.velratro.tmc.views.TitleView;

public class PlaneReturnApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the bindings as released.
   */
  private PlaneReturnApplyActivity target;

  @UiThread
  public PlaneReturnApplyActivity_ViewBinding(PlaneReturnApplyActivity target) {
    // The decor view is the window's root, so every id in the content layout is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaneReturnApplyActivity_ViewBinding(PlaneReturnApplyActivity target, View source) {
    this.target = target;

    // Each typed lookup checks the found view against the given class; a mismatch or an absent id
    // throws and leaves all later fields unset.
    target.title = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_title, "field 'title'", TitleView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_confirm_tv3, "field 'tv3'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_confirm_notice, "field 'notice'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_confirm_lv, "field 'lv'", MyListView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.plane_return_cardview, "field 'cv'", PlaneDetailCardViewOld.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.plane_alter_return_tuipiao_iv, "field 'iv'", ItemView.class);
    // tuipiaoReason is declared as a plain View, so no cast is checked for it.
    target.tuipiaoReason = Utils.findRequiredView(source, R.id.plane_alter_return_tuipiao_reason, "field 'tuipiaoReason'");
    target.llReturnDesc = Utils.findRequiredViewAsType(source, R.id.plane_tui_desc_ll, "field 'llReturnDesc'", LinearLayout.class);
    target.etTuiDesc = Utils.findRequiredViewAsType(source, R.id.plane_tui_reason_desc, "field 'etTuiDesc'", EditText.class);
    target.tvGuanWangNotic = Utils.findRequiredViewAsType(source, R.id.guanwang_notic_tv, "field 'tvGuanWangNotic'", TextView.class);
    target.llBottomPrice = Utils.findRequiredViewAsType(source, R.id.plane_apply_return_bottom_price_ll, "field 'llBottomPrice'", LinearLayout.class);
    target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.plane_return_apply_price, "field 'tvReturnPrice'", TextView.class);
    target.tvReturnAlterNotice = Utils.findRequiredViewAsType(source, R.id.plane_return_apply_notice, "field 'tvReturnAlterNotice'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'expandableListView'", MyExpandableListView.class);
    target.llApproveLayout = Utils.findRequiredViewAsType(source, R.id.layout_approve_chose, "field 'llApproveLayout'", LinearLayout.class);
    target.llCertificate = Utils.findRequiredViewAsType(source, R.id.ll_certificate, "field 'llCertificate'", LinearLayout.class);
    target.reasonNeedTv = Utils.findRequiredViewAsType(source, R.id.reasonNeedTv, "field 'reasonNeedTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaneReturnApplyActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references to the seventeen views, and any
    // code reading them gets null.
    target.title = null;
    target.tv3 = null;
    target.notice = null;
    target.lv = null;
    target.cv = null;
    target.iv = null;
    target.tuipiaoReason = null;
    target.llReturnDesc = null;
    target.etTuiDesc = null;
    target.tvGuanWangNotic = null;
    target.llBottomPrice = null;
    target.tvReturnPrice = null;
    target.tvReturnAlterNotice = null;
    target.expandableListView = null;
    target.llApproveLayout = null;
    target.llCertificate = null;
    target.reasonNeedTv = null;
  }
}
