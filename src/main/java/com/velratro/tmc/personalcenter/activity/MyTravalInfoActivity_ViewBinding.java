/*
 * Connects the views in MyTravalInfoActivity's layout to that activity's fields and later clears
 * them, as a ButterKnife Unbinder. The two-argument constructor looks up fifteen views by id under
 * a root view and assigns each to a field on the target. unbind nulls those same fields and
 * forgets the target. The binding is one-shot: after unbind, a second call throws.
 */
package com.velratro.tmc.personalcenter.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyGridView;

public class MyTravalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private MyTravalInfoActivity target;

  @UiThread
  public MyTravalInfoActivity_ViewBinding(MyTravalInfoActivity target) {
    // Searches from the window's decor view, so the activity's content must already be in place
    // for the ids to resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTravalInfoActivity_ViewBinding(MyTravalInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.myTravalInfoPlane = Utils.findRequiredViewAsType(source, R.id.my_traval_info_plane, "field 'myTravalInfoPlane'", TextView.class);
    target.myTravalInfoPlaneGv = Utils.findRequiredViewAsType(source, R.id.my_traval_info_plane_gv, "field 'myTravalInfoPlaneGv'", MyGridView.class);
    target.llTotalPlane = Utils.findRequiredViewAsType(source, R.id.ll_total_plane, "field 'llTotalPlane'", LinearLayout.class);
    target.myTravalInfoHotel = Utils.findRequiredViewAsType(source, R.id.my_traval_info_hotel, "field 'myTravalInfoHotel'", TextView.class);
    target.llTotalHotel = Utils.findRequiredViewAsType(source, R.id.ll_total_hotel, "field 'llTotalHotel'", LinearLayout.class);
    target.noTrainPolicyTv = Utils.findRequiredViewAsType(source, R.id.no_train_policy_tv, "field 'noTrainPolicyTv'", TextView.class);
    target.myTravalInfoTrainGaotie = Utils.findRequiredViewAsType(source, R.id.my_traval_info_train_gaotie, "field 'myTravalInfoTrainGaotie'", TextView.class);
    target.myTravalInfoTrainDongche = Utils.findRequiredViewAsType(source, R.id.my_traval_info_train_dongche, "field 'myTravalInfoTrainDongche'", TextView.class);
    target.myTravalInfoTrainPutong = Utils.findRequiredViewAsType(source, R.id.my_traval_info_train_putong, "field 'myTravalInfoTrainPutong'", TextView.class);
    target.llTrainChailvInfo = Utils.findRequiredViewAsType(source, R.id.ll_train_chailv_info, "field 'llTrainChailvInfo'", LinearLayout.class);
    target.llTotalTrain = Utils.findRequiredViewAsType(source, R.id.ll_total_train, "field 'llTotalTrain'", LinearLayout.class);
    target.myTravalInfoTrainApproveRule = Utils.findRequiredViewAsType(source, R.id.my_traval_info_train_approve_rule, "field 'myTravalInfoTrainApproveRule'", TextView.class);
    target.myTravalInfoTrainApproveLeaders = Utils.findRequiredViewAsType(source, R.id.my_traval_info_train_approve_leaders, "field 'myTravalInfoTrainApproveLeaders'", TextView.class);
    target.activityMyTravalInfo = Utils.findRequiredViewAsType(source, R.id.activity_my_traval_info, "field 'activityMyTravalInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTravalInfoActivity target = this.target;
    // Guards against a double unbind: a second call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first leaves this binding holding no activity reference.
    this.target = null;

    // Nulling every field releases the view references so the activity no longer holds them after
    // unbinding.
    target.rv = null;
    target.myTravalInfoPlane = null;
    target.myTravalInfoPlaneGv = null;
    target.llTotalPlane = null;
    target.myTravalInfoHotel = null;
    target.llTotalHotel = null;
    target.noTrainPolicyTv = null;
    target.myTravalInfoTrainGaotie = null;
    target.myTravalInfoTrainDongche = null;
    target.myTravalInfoTrainPutong = null;
    target.llTrainChailvInfo = null;
    target.llTotalTrain = null;
    target.myTravalInfoTrainApproveRule = null;
    target.myTravalInfoTrainApproveLeaders = null;
    target.activityMyTravalInfo = null;
  }
}
