/*
 * Binds CarBookActivity's view fields to the views with matching ids in its layout and releases
 * them in unbind. The constructor must run after the layout is in place, because every lookup is
 * required and throws IllegalStateException naming the field when an id is missing or its view has
 * another type. unbind may run only once, since a second call throws.
 */
package com.velratro.tmc.usecar.pages.carbook;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemViewCorner;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.NewTitleView;
import com.liubo.filterbar.FilterBar;

public class CarBookActivity_ViewBinding implements Unbinder {
  private CarBookActivity target;

  @UiThread
  public CarBookActivity_ViewBinding(CarBookActivity target) {
    // Uses the decor view of the activity's window as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBookActivity_ViewBinding(CarBookActivity target, View source) {
    this.target = target;

    // The class passed to each lookup must match the layout element; for example, title_view must
    // be a NewTitleView, or the lookup throws.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", NewTitleView.class);
    target.carTypeNameTv = Utils.findRequiredViewAsType(source, R.id.car_type_name_tv, "field 'carTypeNameTv'", TextView.class);
    target.carTypeNTv = Utils.findRequiredViewAsType(source, R.id.car_type_n_tv, "field 'carTypeNTv'", TextView.class);
    target.xingliTv = Utils.findRequiredViewAsType(source, R.id.xingli_tv, "field 'xingliTv'", TextView.class);
    target.dateTimeTv = Utils.findRequiredViewAsType(source, R.id.date_time_tv, "field 'dateTimeTv'", TextView.class);
    target.taxiPlaneNoTv = Utils.findRequiredViewAsType(source, R.id.taxi_plane_no_tv, "field 'taxiPlaneNoTv'", TextView.class);
    target.carDateTimeTv = Utils.findRequiredViewAsType(source, R.id.car_date_time_tv, "field 'carDateTimeTv'", TextView.class);
    target.locationStartIc = Utils.findRequiredViewAsType(source, R.id.location_start_ic, "field 'locationStartIc'", ImageView.class);
    target.locationEndIc = Utils.findRequiredViewAsType(source, R.id.location_end_ic, "field 'locationEndIc'", ImageView.class);
    // Uses findRequiredView without a type, so locationLineV accepts any View subclass.
    target.locationLineV = Utils.findRequiredView(source, R.id.location_line_v, "field 'locationLineV'");
    target.carLocationStartTv = Utils.findRequiredViewAsType(source, R.id.car_location_start_tv, "field 'carLocationStartTv'", TextView.class);
    target.carLocationEndTv = Utils.findRequiredViewAsType(source, R.id.car_location_end_tv, "field 'carLocationEndTv'", TextView.class);
    // The plain card ids (card, card2, card3, card4, card6) all bind to CardView fields of the
    // same name.
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.callPhoneRuleTv = Utils.findRequiredViewAsType(source, R.id.call_phone_rule_tv, "field 'callPhoneRuleTv'", TextView.class);
    target.callPhoneRuleLayout = Utils.findRequiredViewAsType(source, R.id.call_phone_rule_layout, "field 'callPhoneRuleLayout'", ConstraintLayout.class);
    target.psgFragmentLayout = Utils.findRequiredViewAsType(source, R.id.psg_fragment_layout, "field 'psgFragmentLayout'", FrameLayout.class);
    // Field names do not always mirror ids: hotelBookApplyNo comes from hotel_book_applyNo, and
    // cardView5 below comes from card5.
    target.hotelBookApplyNo = Utils.findRequiredViewAsType(source, R.id.hotel_book_applyNo, "field 'hotelBookApplyNo'", ItemViewCorner.class);
    target.hotelSendDetailReason = Utils.findRequiredViewAsType(source, R.id.hotel_send_detail_reason, "field 'hotelSendDetailReason'", ItemViewCorner.class);
    target.cbPolicyTv = Utils.findRequiredViewAsType(source, R.id.cb_policy_tv, "field 'cbPolicyTv'", TextView.class);
    target.carBookCbPolicyItem = Utils.findRequiredViewAsType(source, R.id.car_book_cb_policy_item, "field 'carBookCbPolicyItem'", LinearLayout.class);
    // carBookCbReasonItem, hotelBookApplyNo, hotelSendDetailReason and the two contact fields must
    // all be ItemViewCorner views, while carBookCbPolicyItem is a plain LinearLayout.
    target.carBookCbReasonItem = Utils.findRequiredViewAsType(source, R.id.car_book_cb_reason_item, "field 'carBookCbReasonItem'", ItemViewCorner.class);
    // approveChoseElv must be the project's MyExpandableListView, not a plain ExpandableListView.
    target.approveChoseElv = Utils.findRequiredViewAsType(source, R.id.approve_chose_elv, "field 'approveChoseElv'", MyExpandableListView.class);
    // cardView5 is read from id card5, unlike the other card fields, which keep their id names.
    target.cardView5 = Utils.findRequiredViewAsType(source, R.id.card5, "field 'cardView5'", CardView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit_btn, "field 'submitBtn'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.carBookTag = Utils.findRequiredViewAsType(source, R.id.car_book_tag, "field 'carBookTag'", TextView.class);
    // bottomFilterBar must be a FilterBar from the filter-bar library.
    target.bottomFilterBar = Utils.findRequiredViewAsType(source, R.id.bottom_filter_bar, "field 'bottomFilterBar'", FilterBar.class);
    // The id cardTitle is written in camelCase, unlike the others, so the layout must use that
    // exact spelling.
    target.cardTitle = Utils.findRequiredViewAsType(source, R.id.cardTitle, "field 'cardTitle'", TextView.class);
    target.taxiPhoneRuleIc = Utils.findRequiredViewAsType(source, R.id.taxi_phone_rule_ic, "field 'taxiPhoneRuleIc'", ImageView.class);
    target.callPhoneRuleTitleTv = Utils.findRequiredViewAsType(source, R.id.call_phone_rule_title_tv, "field 'callPhoneRuleTitleTv'", TextView.class);
    target.card2 = Utils.findRequiredViewAsType(source, R.id.card2, "field 'card2'", CardView.class);
    target.card3 = Utils.findRequiredViewAsType(source, R.id.card3, "field 'card3'", CardView.class);
    target.card4 = Utils.findRequiredViewAsType(source, R.id.card4, "field 'card4'", CardView.class);
    // The contact phone and contact name lookups follow the same rule; a layout that leaves either
    // one out fails here.
    target.carContactsPhone = Utils.findRequiredViewAsType(source, R.id.car_contacts_phone, "field 'carContactsPhone'", ItemViewCorner.class);
    target.carContactsName = Utils.findRequiredViewAsType(source, R.id.car_contacts_name, "field 'carContactsName'", ItemViewCorner.class);
    // Lookups run in this order, so if one throws, the fields bound before it stay set and the
    // later fields stay unset.
    target.card6 = Utils.findRequiredViewAsType(source, R.id.card6, "field 'card6'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call throws, even for a partly
    // bound activity.
    this.target = null;

    // Each field set in the constructor is set back to null here; a field added above needs a
    // matching line here, or the activity keeps that view after unbinding.
    target.titleView = null;
    target.carTypeNameTv = null;
    target.carTypeNTv = null;
    target.xingliTv = null;
    target.dateTimeTv = null;
    target.taxiPlaneNoTv = null;
    target.carDateTimeTv = null;
    target.locationStartIc = null;
    target.locationEndIc = null;
    target.locationLineV = null;
    target.carLocationStartTv = null;
    target.carLocationEndTv = null;
    target.card = null;
    target.callPhoneRuleTv = null;
    target.callPhoneRuleLayout = null;
    target.psgFragmentLayout = null;
    target.hotelBookApplyNo = null;
    target.hotelSendDetailReason = null;
    target.cbPolicyTv = null;
    target.carBookCbPolicyItem = null;
    target.carBookCbReasonItem = null;
    target.approveChoseElv = null;
    target.cardView5 = null;
    target.scrollView = null;
    target.priceTv = null;
    target.submitBtn = null;
    target.bottomLayout = null;
    target.carBookTag = null;
    target.bottomFilterBar = null;
    target.cardTitle = null;
    target.taxiPhoneRuleIc = null;
    target.callPhoneRuleTitleTv = null;
    target.card2 = null;
    target.card3 = null;
    target.card4 = null;
    target.carContactsPhone = null;
    target.carContactsName = null;
    target.card6 = null;
  }
}
