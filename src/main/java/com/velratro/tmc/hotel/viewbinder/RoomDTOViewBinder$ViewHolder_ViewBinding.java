/*
 * Connects each field of RoomDTOViewBinder.ViewHolder to the matching view of an inflated
 * room-list row, and clears those fields again. ButterKnife.bind in the holder's constructor
 * locates this class from the holder's binary name plus "_ViewBinding" and runs its constructor.
 * unbind is the reverse step and succeeds only once.
 */
package com.velratro.tmc.hotel.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class RoomDTOViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and null afterwards.
   */
  private RoomDTOViewBinder.ViewHolder target;

  @UiThread
  public RoomDTOViewBinder$ViewHolder_ViewBinding(RoomDTOViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has another class, and it
    // names the field from the quoted description. All ten ids must therefore exist in the layout.
    target.itemHotelRoomListIcon = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_icon, "field 'itemHotelRoomListIcon'", ImageView.class);
    target.itemHotelRoomListMark = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_mark, "field 'itemHotelRoomListMark'", TextView.class);
    target.itemHotelRoomListName = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_name, "field 'itemHotelRoomListName'", TextView.class);
    target.itemHotelRoomListPriceUnit = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_price_unit, "field 'itemHotelRoomListPriceUnit'", TextView.class);
    target.itemHotelRoomListPrice = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_price, "field 'itemHotelRoomListPrice'", TextView.class);
    target.itemHotelRoomListQi = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_qi, "field 'itemHotelRoomListQi'", TextView.class);
    target.itemHotelRoomListDesc = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_desc, "field 'itemHotelRoomListDesc'", TextView.class);
    target.itemHotelRoomInfoPay = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_pay, "field 'itemHotelRoomInfoPay'", TextView.class);
    target.itemHotelRoomInfoZhixiao = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_info_zhixiao, "field 'itemHotelRoomInfoZhixiao'", TextView.class);
    target.itemHotelRoomListWei = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_list_wei, "field 'itemHotelRoomListWei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field before the views lets a repeated unbind fail at once with
    // IllegalStateException.
    RoomDTOViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the holder keeps no reference to any of its row views.
    target.itemHotelRoomListIcon = null;
    target.itemHotelRoomListMark = null;
    target.itemHotelRoomListName = null;
    target.itemHotelRoomListPriceUnit = null;
    target.itemHotelRoomListPrice = null;
    target.itemHotelRoomListQi = null;
    target.itemHotelRoomListDesc = null;
    target.itemHotelRoomInfoPay = null;
    target.itemHotelRoomInfoZhixiao = null;
    target.itemHotelRoomListWei = null;
  }
}
