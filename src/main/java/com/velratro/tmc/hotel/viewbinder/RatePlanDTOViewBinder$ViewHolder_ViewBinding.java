/*
 * ButterKnife binding for the rate-plan row holder: the constructor looks up thirteen views in the
 * row, ten TextViews and three LinearLayouts, and stores each in the matching holder field. Unbind
 * clears all of them. Each instance binds one holder and can be unbound once.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class RatePlanDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private RatePlanDTOViewBinder.ViewHolder target;

  /**
   * Runs on the UI thread, as views may only be touched there.
   */
  @UiThread
  public RatePlanDTOViewBinder$ViewHolder_ViewBinding(RatePlanDTOViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in this order and each id is required. If one is missing or of another type, the
    // constructor throws IllegalStateException, and fields assigned before it keep their views.
    target.hotelRoomInfoBreckfast = Utils.findRequiredViewAsType(source, R.id.hotel_room_info_breckfast, "field 'hotelRoomInfoBreckfast'", TextView.class);
    target.hotelRoomInfoCancelable = Utils.findRequiredViewAsType(source, R.id.hotel_room_info_cancelable, "field 'hotelRoomInfoCancelable'", TextView.class);
    target.itemHotelRoomInfoWei = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_wei, "field 'itemHotelRoomInfoWei'", TextView.class);
    target.itemHotelRoomInfoPrice = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_price, "field 'itemHotelRoomInfoPrice'", TextView.class);
    // This id must resolve to a LinearLayout or a subclass of it, otherwise the type check fails
    // the same way.
    target.itemHotelRoomInfoLl = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_ll, "field 'itemHotelRoomInfoLl'", LinearLayout.class);
    target.hotelRoomInfoOtherLl = Utils.findRequiredViewAsType(source, R.id.hotel_room_info_other_ll, "field 'hotelRoomInfoOtherLl'", LinearLayout.class);
    target.itemHotelRoomInfoFan = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_fan, "field 'itemHotelRoomInfoFan'", TextView.class);
    target.hotelRoomInfoLastnum = Utils.findRequiredViewAsType(source, R.id.hotel_room_info_lastnum, "field 'hotelRoomInfoLastnum'", TextView.class);
    target.itemHotelRoomInfoBookTv = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_book_tv, "field 'itemHotelRoomInfoBookTv'", TextView.class);
    target.itemHotelRoomInfoPaytype = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_paytype, "field 'itemHotelRoomInfoPaytype'", TextView.class);
    target.itemHotelRoomInfoOut = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_out, "field 'itemHotelRoomInfoOut'", TextView.class);
    target.itemHotelRoomInfoBook = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_book, "field 'itemHotelRoomInfoBook'", LinearLayout.class);
    target.itemHotelRoomInfoGuarantee = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_guarantee, "field 'itemHotelRoomInfoGuarantee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatePlanDTOViewBinder.ViewHolder target = this.target;
    // Nulling the target first makes a repeated unbind throw rather than clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is set back to null so the holder no longer references the row's views
    // after unbind.
    target.hotelRoomInfoBreckfast = null;
    target.hotelRoomInfoCancelable = null;
    target.itemHotelRoomInfoWei = null;
    target.itemHotelRoomInfoPrice = null;
    target.itemHotelRoomInfoLl = null;
    target.hotelRoomInfoOtherLl = null;
    target.itemHotelRoomInfoFan = null;
    target.hotelRoomInfoLastnum = null;
    target.itemHotelRoomInfoBookTv = null;
    target.itemHotelRoomInfoPaytype = null;
    target.itemHotelRoomInfoOut = null;
    target.itemHotelRoomInfoBook = null;
    target.itemHotelRoomInfoGuarantee = null;
  }
}
