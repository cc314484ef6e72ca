/*
 * Binds the room detail screen's views into HotelRoomDetailActivity fields and forwards input to
 * it. The room image and the back view both call the shared onClick(View), and list row taps call
 * onItemClick with the row position. The constructor looks up every required id under a root view.
 * unbind reverses this by nulling the fields and detaching the three listeners held privately, and
 * it can run only once.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class HotelRoomDetailActivity_ViewBinding implements Unbinder {

    private HotelRoomDetailActivity target;

    /**
     * These hold the three views that have listeners. roomBackView exists only here, because the
     * back view has no field on the target.
     */
    private View roomImgView;
    private View roomLvView;
    private View roomBackView;

    @UiThread
    public HotelRoomDetailActivity_ViewBinding(HotelRoomDetailActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelRoomDetailActivity_ViewBinding(final HotelRoomDetailActivity target, View source) {
        this.target = target;

        View view;
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.hotel_room_name, "field 'name_tv'", TextView.class);
        target.imgNum_tv = Utils.findRequiredViewAsType(source, R.id.hotel_room_imgnum, "field 'imgNum_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.hotel_room_img, "field 'icon' and method 'onClick'");
        target.icon = Utils.castView(view, R.id.hotel_room_img, "field 'icon'", ImageView.class);
        roomImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both the image and the back view pass the clicked view, so the activity must
                // tell them apart by that argument.
                target.onClick(v);
            }
        });
        target.gv = Utils.findRequiredViewAsType(source, R.id.hotel_room_gv, "field 'gv'", GridView.class);
        view = Utils.findRequiredView(source, R.id.hotel_room_lv, "field 'lv' and method 'onItemClick'");
        target.lv = Utils.castView(view, R.id.hotel_room_lv, "field 'lv'", ListView.class);
        roomLvView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(position);
            }
        });
        target.window = Utils.findRequiredViewAsType(source, R.id.window, "field 'window'", TextView.class);
        target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", TextView.class);
        target.louceng = Utils.findRequiredViewAsType(source, R.id.louceng, "field 'louceng'", TextView.class);
        target.pingmi = Utils.findRequiredViewAsType(source, R.id.pingmi, "field 'pingmi'", TextView.class);
        target.bed = Utils.findRequiredViewAsType(source, R.id.bed, "field 'bed'", TextView.class);
        target.renshu = Utils.findRequiredViewAsType(source, R.id.renshu, "field 'renshu'", TextView.class);
        // roomInfo is bound as a plain View with no type check, unlike the TextView fields around
        // it.
        target.roomInfo = Utils.findRequiredView(source, R.id.hotel_room_info_ll, "field 'roomInfo'");
        target.notice = Utils.findRequiredViewAsType(source, R.id.hotel_room_notice, "field 'notice'", TextView.class);
        target.mark = Utils.findRequiredViewAsType(source, R.id.item_hotel_room_detail_mark, "field 'mark'", TextView.class);
        target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.hotel_tv_empty_desc, "field 'tvEmptyDesc'", TextView.class);
        // The back view is bound only for its click, which is why the description names the method
        // and no field.
        view = Utils.findRequiredView(source, R.id.hotel_room_back, "method 'onClick'");
        roomBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotelRoomDetailActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.tvEmptyDesc = null;

        roomImgView.setOnClickListener(null);
        roomImgView = null;
        ((AdapterView<?>) roomLvView).setOnItemClickListener(null);
        roomLvView = null;
        roomBackView.setOnClickListener(null);
        roomBackView = null;
    }
}
