/*
 * Binds the picture list's ListView and its bottom LinearLayout onto the activity's fields by
 * resource ID, and sets them back to null on unbind.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelPicListActivity_ViewBinding implements Unbinder {
  private HotelPicListActivity target;

  @UiThread
  public HotelPicListActivity_ViewBinding(HotelPicListActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelPicListActivity_ViewBinding(HotelPicListActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.hotel_pic_list_lv, "field 'lv'", ListView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.hotel_pic_list_bottom_ll, "field 'bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelPicListActivity target = this.target;
    // Because target was set to null by the first unbind, a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.bottom = null;
  }
}
