/*
 * Binds the views of a hotel approval screen to fields of a HotelApproveActivity and wires three
 * clickable views to its onButtonClick handler, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id inside a source view and fails fast if a view is
 * missing or has the wrong type. It also keeps the three click views so that unbind can later
 * detach their listeners. unbind may run only once; it nulls every bound field on the target and
 * clears those listeners.
 */
package com.ralnelio.hangtianeasygo.tmc.approve;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.HotelDetailCardView;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class HotelApproveActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; a null value afterwards marks the bindings as cleared, which is how a
   * second unbind call is detected.
   */
  private HotelApproveActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the next two fields serve the
   * same purpose.
   */
  private View button1View;

  private View button2View;

  private View pricedetailView;

  @UiThread
  public HotelApproveActivity_ViewBinding(HotelApproveActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelApproveActivity_ViewBinding(final HotelApproveActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field description when the id is absent or the
    // view is not of the given class, so a layout change shows up at bind time instead of as a
    // later null.
    target.orderNo_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_orderno, "field 'orderNo_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_state, "field 'status_tv'", TextView.class);
    target.price_pay = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_price_pay, "field 'price_pay'", TextView.class);
    target.price_guarantee = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_price_guarantee, "field 'price_guarantee'", TextView.class);
    target.price_name = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_price_name, "field 'price_name'", TextView.class);
    View view;
    // Found once as a plain View and then cast for the field, so the same instance backs both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.hotel_approve_detail_button1, "field 'button1_tv' and method 'onButtonClick'");
    target.button1_tv = Utils.castView(view, R.id.hotel_approve_detail_button1, "field 'button1_tv'", TextView.class);
    button1View = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // run a posted re-enable, so a quick double tap reaches onButtonClick once. All three
    // listeners pass on the clicked view, so the handler can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_approve_detail_button2, "field 'button2_tv' and method 'onButtonClick'");
    target.button2_tv = Utils.castView(view, R.id.hotel_approve_detail_button2, "field 'button2_tv'", TextView.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
    target.contact_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_contact, "field 'contact_tv'", TextView.class);
    target.tel_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_tel, "field 'tel_tv'", TextView.class);
    target.email_tv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_email, "field 'email_tv'", TextView.class);
    target.applyNo_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_applyNo, "field 'applyNo_iv'", ItemView.class);
    target.costCenter_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_costcenter, "field 'costCenter_iv'", ItemView.class);
    target.project_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_project, "field 'project_iv'", ItemView.class);
    target.reason_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_reason, "field 'reason_iv'", ItemView.class);
    target.weiItem_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_weiItem, "field 'weiItem_iv'", ItemView.class);
    target.weiReason_iv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_weiReason, "field 'weiReason_iv'", ItemView.class);
    target.psgs_lv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_psg_lv, "field 'psgs_lv'", ListView.class);
    target.approve_lv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_approve_lv, "field 'approve_lv'", ListView.class);
    // These three are bound as plain View with no cast, so the target fields need only the View
    // type.
    target.approveInfo_vg = Utils.findRequiredView(source, R.id.hotel_approve_detail_approve_ll, "field 'approveInfo_vg'");
    target.approveStatus_vg = Utils.findRequiredView(source, R.id.hotel_approve_detail_approveStatus_ll, "field 'approveStatus_vg'");
    target.guarantee_ll = Utils.findRequiredView(source, R.id.hotel_approve_detail_guarantee_price_ll, "field 'guarantee_ll'");
    target.cv = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_cv, "field 'cv'", HotelDetailCardView.class);
    target.timeKeep = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_time_keep, "field 'timeKeep'", ItemView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.hotel_approve_detail_title, "field 'titleView'", TitleView.class);
    // This view has no field on the target and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.hotel_approve_detail_click_pricedetail, "method 'onButtonClick'");
    pricedetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelApproveActivity target = this.target;
    // The field is read into a local and nulled before anything is cleared, so a repeated call
    // throws here instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNo_tv = null;
    target.status_tv = null;
    target.price_pay = null;
    target.price_guarantee = null;
    target.price_name = null;
    target.button1_tv = null;
    target.button2_tv = null;
    target.contact_tv = null;
    target.tel_tv = null;
    target.email_tv = null;
    target.applyNo_iv = null;
    target.costCenter_iv = null;
    target.project_iv = null;
    target.reason_iv = null;
    target.weiItem_iv = null;
    target.weiReason_iv = null;
    target.psgs_lv = null;
    target.approve_lv = null;
    target.approveInfo_vg = null;
    target.approveStatus_vg = null;
    target.guarantee_ll = null;
    target.cv = null;
    target.timeKeep = null;
    target.titleView = null;

    // Listeners are removed because each anonymous listener captures target, which would otherwise
    // stay reachable from the view after unbind.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    pricedetailView.setOnClickListener(null);
    pricedetailView = null;
  }
}
