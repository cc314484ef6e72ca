/*
 * Binds a PersionalFragment's view fields to the views of its root by id with ButterKnife, and
 * unbind clears them again. The constructor fills every field at once and fails with an exception
 * naming the field if any id is missing or holds another view type. unbind can run only once,
 * after which the fragment holds no references to those views.
 */
package com.velratro.tmc.index.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

/**
 * Keeps the fragment between construction and unbind, and implements Unbinder so the caller can
 * release the bindings.
 */
public class PersionalFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is null once unbind has run, which is how a second unbind is
   * detected.
   */
  private PersionalFragment target;

  /**
   * Must run on the main thread, with source being the view tree that contains every id below.
   */
  @UiThread
  public PersionalFragment_ViewBinding(PersionalFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class stops binding here with an
    // IllegalStateException, and the quoted text is the field name used in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", ConstraintLayout.class);
    target.minNameTv = Utils.findRequiredViewAsType(source, R.id.min_name_tv, "field 'minNameTv'", TextView.class);
    target.persionalUsername = Utils.findRequiredViewAsType(source, R.id.persional_username, "field 'persionalUsername'", TextView.class);
    target.persionalPhone = Utils.findRequiredViewAsType(source, R.id.persional_phone, "field 'persionalPhone'", TextView.class);
    target.persionalEmail = Utils.findRequiredViewAsType(source, R.id.persional_email, "field 'persionalEmail'", TextView.class);
    target.persionalDeptPhone = Utils.findRequiredViewAsType(source, R.id.persional_dept_phone, "field 'persionalDeptPhone'", TextView.class);
    target.persionalFragmentOrderLl = Utils.findRequiredViewAsType(source, R.id.persional_fragment_order_ll, "field 'persionalFragmentOrderLl'", LinearLayout.class);
    target.persionalFragmentBaoxiaoOrder = Utils.findRequiredViewAsType(source, R.id.persional_fragment_baoxiao_order, "field 'persionalFragmentBaoxiaoOrder'", TextView.class);
    target.persionalFragmentChuchaiOrder = Utils.findRequiredViewAsType(source, R.id.persional_fragment_chuchai_order, "field 'persionalFragmentChuchaiOrder'", TextView.class);
    target.persionalFragmentCarOrder = Utils.findRequiredViewAsType(source, R.id.persional_fragment_car_order, "field 'persionalFragmentCarOrder'", TextView.class);
    target.persionalFragmentHotelOrder = Utils.findRequiredViewAsType(source, R.id.persional_fragment_hotel_order, "field 'persionalFragmentHotelOrder'", TextView.class);
    target.persionalFragmentTrainOrder = Utils.findRequiredViewAsType(source, R.id.persional_fragment_train_order, "field 'persionalFragmentTrainOrder'", TextView.class);
    target.persionalFragmentPlaneOrder = Utils.findRequiredViewAsType(source, R.id.persional_fragment_plane_order, "field 'persionalFragmentPlaneOrder'", TextView.class);
    target.persionalFragmentGuojixuqiudanOrder = Utils.findRequiredViewAsType(source, R.id.persional_fragment_guojixuqiudan_order, "field 'persionalFragmentGuojixuqiudanOrder'", TextView.class);
    target.persionalFragmentTripOrder = Utils.findRequiredViewAsType(source, R.id.persional_fragment_trip_order, "field 'persionalFragmentTripOrder'", TextView.class);
    target.persionalFragmentVipOrder = Utils.findRequiredViewAsType(source, R.id.persional_fragment_vip_order, "field 'persionalFragmentVipOrder'", TextView.class);
    target.persionalFragmentQueryInfoLl = Utils.findRequiredViewAsType(source, R.id.persional_fragment_query_info_ll, "field 'persionalFragmentQueryInfoLl'", LinearLayout.class);
    target.persionalFragmentCert = Utils.findRequiredViewAsType(source, R.id.persional_fragment_cert, "field 'persionalFragmentCert'", TextView.class);
    target.persionalFragmentCommonUser = Utils.findRequiredViewAsType(source, R.id.persional_fragment_common_user, "field 'persionalFragmentCommonUser'", TextView.class);
    target.persionalFragmentLikeArticle = Utils.findRequiredViewAsType(source, R.id.persional_fragment_like_article, "field 'persionalFragmentLikeArticle'", TextView.class);
    target.persionalFragmentPolicy = Utils.findRequiredViewAsType(source, R.id.persional_fragment_policy, "field 'persionalFragmentPolicy'", TextView.class);
    target.persionalFragment12306Account = Utils.findRequiredViewAsType(source, R.id.persional_fragment_12306_account, "field 'persionalFragment12306Account'", TextView.class);
    // The settings and daily-sign entries bind as ImageViews, so their views in the layout must be
    // ImageView or a subclass.
    target.persionalSetting = Utils.findRequiredViewAsType(source, R.id.persional_setting, "field 'persionalSetting'", ImageView.class);
    target.persionalRiqian = Utils.findRequiredViewAsType(source, R.id.persional_riqian, "field 'persionalRiqian'", ImageView.class);
    target.infoCard = Utils.findRequiredViewAsType(source, R.id.info_card, "field 'infoCard'", CardView.class);
    // The field card binds persional_card, whereas infoCard binds info_card; the two are separate
    // CardViews.
    target.card = Utils.findRequiredViewAsType(source, R.id.persional_card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The check against null turns a second call into an IllegalStateException rather than a
    // silent no-op.
    PersionalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means this binding no longer keeps the fragment alive.
    this.target = null;

    // Each field is set to null so the fragment keeps no link to views that may be destroyed, and
    // a field used after unbind fails at once rather than acting on a stale view.
    target.titleBar = null;
    target.minNameTv = null;
    target.persionalUsername = null;
    target.persionalPhone = null;
    target.persionalEmail = null;
    target.persionalDeptPhone = null;
    target.persionalFragmentOrderLl = null;
    target.persionalFragmentBaoxiaoOrder = null;
    target.persionalFragmentChuchaiOrder = null;
    target.persionalFragmentCarOrder = null;
    target.persionalFragmentHotelOrder = null;
    target.persionalFragmentTrainOrder = null;
    target.persionalFragmentPlaneOrder = null;
    target.persionalFragmentGuojixuqiudanOrder = null;
    target.persionalFragmentTripOrder = null;
    target.persionalFragmentVipOrder = null;
    target.persionalFragmentQueryInfoLl = null;
    target.persionalFragmentCert = null;
    target.persionalFragmentCommonUser = null;
    target.persionalFragmentLikeArticle = null;
    target.persionalFragmentPolicy = null;
    target.persionalFragment12306Account = null;
    target.persionalSetting = null;
    target.persionalRiqian = null;
    target.infoCard = null;
    target.card = null;
  }
}
