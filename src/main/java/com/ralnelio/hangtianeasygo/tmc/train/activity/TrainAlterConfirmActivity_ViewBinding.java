/*
 * Binds the train-alteration confirm screen's views to fields on TrainAlterConfirmActivity and
 * later releases them. The constructor looks up each view by id under a root view and assigns it
 * to the matching activity field. Butterknife's Utils throws when an id is missing or a view has
 * the wrong type, quoting the field description in its message. unbind nulls the same 21 fields
 * and may run only once; a second call throws.
 */
package com.ralnelio.hangtianeasygo.tmc.train.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.ItemView;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.ralnelio.hangtianeasygo.tmc.views.TrainDetailCardView;

public class TrainAlterConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, which is how unbind detects a repeat
   * call.
   */
  private TrainAlterConfirmActivity target;

  @UiThread
  public TrainAlterConfirmActivity_ViewBinding(TrainAlterConfirmActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found; the content view must already be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainAlterConfirmActivity_ViewBinding(TrainAlterConfirmActivity target, View source) {
    this.target = target;

    // Each lookup searches under source and casts to the given class; an absent id or a wrong view
    // type throws at once, so this layout must contain all these ids.
    target.ticketNo = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_ticketNo, "field 'ticketNo'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_state, "field 'state'", TextView.class);
    target.startStation = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_fromCity, "field 'startStation'", TextView.class);
    target.arriveStation = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_toCity, "field 'arriveStation'", TextView.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_start_date, "field 'startDate'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_start_time, "field 'startTime'", TextView.class);
    target.trainCode = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_trainCode, "field 'trainCode'", TextView.class);
    target.seattype = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_seattype, "field 'seattype'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_arrive_time, "field 'arriveTime'", TextView.class);
    target.arriveDate = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_arrive_date, "field 'arriveDate'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_priceall, "field 'price'", TextView.class);
    target.cv = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_cardView, "field 'cv'", TrainDetailCardView.class);
    target.psgs_lv = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_psgs_lv, "field 'psgs_lv'", MyListView.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.alter_train_confirm_commit, "field 'commit'", TextView.class);
    // cover and priceDetail stay plain View, so no type cast is checked for them.
    target.cover = Utils.findRequiredView(source, R.id.alter_train_confirm_cover, "field 'cover'");
    target.priceDetail = Utils.findRequiredView(source, R.id.train_order_detail_click_bottom, "field 'priceDetail'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.train_alter_confirm_title, "field 'titleView'", TitleView.class);
    target.itemApplyNo = Utils.findRequiredViewAsType(source, R.id.train_confirm_alter_applyno_item, "field 'itemApplyNo'", ItemView.class);
    // These three ids carry the train_book_ prefix rather than alter_train_confirm_, yet they must
    // still exist in this layout or binding fails.
    target.item_applyNo = Utils.findRequiredView(source, R.id.train_book_item_applyNo, "field 'item_applyNo'");
    target.applyNo_logo = Utils.findRequiredView(source, R.id.train_book_applyNo_logo, "field 'applyNo_logo'");
    target.applyNo = Utils.findRequiredViewAsType(source, R.id.train_book_applyNo, "field 'applyNo'", ItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before the view fields, so a second
    // unbind hits the null check and throws instead of clearing twice.
    TrainAlterConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the views; the fields must not be used after
    // unbind.
    target.ticketNo = null;
    target.state = null;
    target.startStation = null;
    target.arriveStation = null;
    target.startDate = null;
    target.startTime = null;
    target.trainCode = null;
    target.seattype = null;
    target.arriveTime = null;
    target.arriveDate = null;
    target.price = null;
    target.cv = null;
    target.psgs_lv = null;
    target.commit = null;
    target.cover = null;
    target.priceDetail = null;
    target.titleView = null;
    target.itemApplyNo = null;
    target.item_applyNo = null;
    target.applyNo_logo = null;
    target.applyNo = null;
  }
}
