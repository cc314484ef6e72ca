/*
 * Binds the views of a hotel room detail screen to fields of the activity and later releases them.
 * Either constructor looks up each view by resource id under a root view and assigns it to the
 * activity. `unbind` sets those same fields to null once, so the activity keeps no view references
 * after teardown.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelRoomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until `unbind`; null afterwards means the bindings are already cleared.
   */
  private HotelRoomDetailActivity target;

  @UiThread
  public HotelRoomDetailActivity_ViewBinding(HotelRoomDetailActivity target) {
    // Uses the window's decor view as the root so lookups cover the whole activity layout, so call
    // this only after the content layout is set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelRoomDetailActivity_ViewBinding(HotelRoomDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found under `source` or the view is not the
    // given class, and the quoted field name appears in that error.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.hotel_room_name, "field 'name_tv'", TextView.class);
    target.imgNum_tv = Utils.findRequiredViewAsType(source, R.id.hotel_room_imgnum, "field 'imgNum_tv'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.hotel_room_img, "field 'icon'", ImageView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.hotel_room_gv, "field 'gv'", GridView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_room_lv, "field 'lv'", ListView.class);
    target.window = Utils.findRequiredViewAsType(source, R.id.window, "field 'window'", TextView.class);
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", TextView.class);
    target.louceng = Utils.findRequiredViewAsType(source, R.id.louceng, "field 'louceng'", TextView.class);
    target.pingmi = Utils.findRequiredViewAsType(source, R.id.pingmi, "field 'pingmi'", TextView.class);
    target.bed = Utils.findRequiredViewAsType(source, R.id.bed, "field 'bed'", TextView.class);
    target.renshu = Utils.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
    // `roomInfo` is bound as a plain View, so no type check is made here.
    target.roomInfo = Utils.findRequiredView(source, R.id.hotel_room_info_ll, "field 'roomInfo'");
    target.notice = Utils.findRequiredViewAsType(source, R.id.hotel_room_notice, "field 'notice'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_detail_mark, "field 'mark'", TextView.class);
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.title_home, "field 'ivHome'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelRoomDetailActivity target = this.target;
    // A second `unbind` call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor, so any field bound there must also be
    // nulled here.
    target.name_tv = null;
    target.imgNum_tv = null;
    target.icon = null;
    target.gv = null;
    target.lv = null;
    target.window = null;
    target.wifi = null;
    target.louceng = null;
    target.pingmi = null;
    target.bed = null;
    target.renshu = null;
    target.roomInfo = null;
    target.notice = null;
    target.mark = null;
    target.ivHome = null;
  }
}
