/*
 * Binds the four review-summary TextViews of a HotelDetailReviewFragment from a root view and
 * clears them again in unbind; no listeners are attached.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class HotelDetailReviewFragment_ViewBinding implements Unbinder {
  private HotelDetailReviewFragment target;

  @UiThread
  public HotelDetailReviewFragment_ViewBinding(HotelDetailReviewFragment target, View source) {
    this.target = target;

    // These are required lookups: a missing id or a view that is not a TextView throws at bind
    // time instead of leaving a null field.
    target.goodRate = Utils.findRequiredViewAsType(source, R.id.hotel_detail_review_goodRate, "field 'goodRate'", TextView.class);
    target.goodCount = Utils.findRequiredViewAsType(source, R.id.hotel_detail_review_goodCount, "field 'goodCount'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.hotel_detail_review_count, "field 'count'", TextView.class);
    target.badCount = Utils.findRequiredViewAsType(source, R.id.hotel_detail_review_badCount, "field 'badCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelDetailReviewFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodRate = null;
    target.goodCount = null;
    target.count = null;
    target.badCount = null;
  }
}
