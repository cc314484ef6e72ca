/*
 * Attaches the fourteen views of CarOrderDetailBottomViewBinder.ViewHolder to their layout ids.
 * These cover the cancel reason card and the sale price, service fee and total price rows. The
 * constructor runs on the UI thread and fills the fields directly. unbind reverses this and may be
 * called only once.
 */
package com.velratro.tmc.usecar.pages.orderdetail.dialogcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class CarOrderDetailBottomViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private CarOrderDetailBottomViewBinder.ViewHolder target;

  @UiThread
  public CarOrderDetailBottomViewBinder$ViewHolder_ViewBinding(
      CarOrderDetailBottomViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: an absent id or a view of a different class throws with the field
    // name in the message. The layout must therefore keep all fourteen ids.
    target.cancelReasonTv = Utils.findRequiredViewAsType(source, R.id.cancel_reason_tv, "field 'cancelReasonTv'", TextView.class);
    target.cancelResLayout = Utils.findRequiredViewAsType(source, R.id.cancel_ResLayout, "field 'cancelResLayout'", LinearLayout.class);
    // This id must resolve to a CardView, because setData shows or hides it as the whole cancel
    // reason card.
    target.cancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.cancel_reason_layout, "field 'cancelReasonLayout'", CardView.class);
    target.sellingPriceTitleTv = Utils.findRequiredViewAsType(source, R.id.selling_price_title_tv, "field 'sellingPriceTitleTv'", TextView.class);
    target.sellingPriceTv = Utils.findRequiredViewAsType(source, R.id.selling_price_tv, "field 'sellingPriceTv'", TextView.class);
    target.sellingPriceLayout = Utils.findRequiredViewAsType(source, R.id.selling_price_layout, "field 'sellingPriceLayout'", LinearLayout.class);
    target.fuwufeePriceTitleTv = Utils.findRequiredViewAsType(source, R.id.fuwufee_price_title_tv, "field 'fuwufeePriceTitleTv'", TextView.class);
    target.fuwufeePriceTv = Utils.findRequiredViewAsType(source, R.id.fuwufee_price_tv, "field 'fuwufeePriceTv'", TextView.class);
    target.fuwufeePriceLayout = Utils.findRequiredViewAsType(source, R.id.fuwufee_price_layout, "field 'fuwufeePriceLayout'", LinearLayout.class);
    target.totalPriceTitleTv = Utils.findRequiredViewAsType(source, R.id.total_price_title_tv, "field 'totalPriceTitleTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.totalPriceLayout = Utils.findRequiredViewAsType(source, R.id.total_price_layout, "field 'totalPriceLayout'", LinearLayout.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", LinearLayout.class);
    target.contentScrollLayout = Utils.findRequiredViewAsType(source, R.id.content_scroll_layout, "field 'contentScrollLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderDetailBottomViewBinder.ViewHolder target = this.target;
    // Throwing here stops a second unbind from running on a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.cancelReasonTv = null;
    target.cancelResLayout = null;
    target.cancelReasonLayout = null;
    target.sellingPriceTitleTv = null;
    target.sellingPriceTv = null;
    target.sellingPriceLayout = null;
    target.fuwufeePriceTitleTv = null;
    target.fuwufeePriceTv = null;
    target.fuwufeePriceLayout = null;
    target.totalPriceTitleTv = null;
    target.totalPriceTv = null;
    target.totalPriceLayout = null;
    target.priceLayout = null;
    target.contentScrollLayout = null;
  }
}
