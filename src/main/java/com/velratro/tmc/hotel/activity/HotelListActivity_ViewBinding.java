/*
 * Binds the hotel list screen's views into HotelListActivity fields and clears them again. The
 * constructor looks up thirteen required views from the source hierarchy, casting all but one to
 * its declared widget type. It attaches one debounced click listener, which forwards taps on the
 * delete view to onDelClick. unbind nulls every field and detaches that listener, and it works
 * once per binding.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.EmptyView;
import com.liubo.filterbar.FilterBar;

public class HotelListActivity_ViewBinding implements Unbinder {
  private HotelListActivity target;

  /**
   * The only view given a listener; it is kept so unbind can remove that listener.
   */
  private View view2131493144;

  @UiThread
  public HotelListActivity_ViewBinding(HotelListActivity target) {
    // Uses the window's decor view as the root, so all thirteen ids must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelListActivity_ViewBinding(final HotelListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, naming its description string, when the id is missing or
    // the view is not of the given class, so a layout change surfaces at binding time.
    target.checkInDate = Utils.findRequiredViewAsType(source, R.id.hotel_list_checkin_tv, "field 'checkInDate'", TextView.class);
    target.checkOutDate = Utils.findRequiredViewAsType(source, R.id.hotel_list_checkout_tv, "field 'checkOutDate'", TextView.class);
    target.keyword = Utils.findRequiredViewAsType(source, R.id.hotel_list_keyword_tv, "field 'keyword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_list_del, "field 'del' and method 'onDelClick'");
    // Stored as a plain View with no cast, so any widget type satisfies this id.
    target.del = view;
    view2131493144 = view;
    // Debounced, so a quick double tap calls onDelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hotel_list_lv, "field 'recyclerView'", RecyclerView.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.hotel_list_ll, "field 'bottom_ll'", LinearLayout.class);
    // These casts require the layout to declare these ids as EmptyView and FilterBar or their
    // subclasses.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
    target.tvClickCity = Utils.findRequiredViewAsType(source, R.id.hotel_list_change_city_tv, "field 'tvClickCity'", TextView.class);
    target.tvBottomSort = Utils.findRequiredViewAsType(source, R.id.hotel_list_bottom_sort, "field 'tvBottomSort'", TextView.class);
    target.tvBottomPriceStar = Utils.findRequiredViewAsType(source, R.id.hotel_list_bottom_level, "field 'tvBottomPriceStar'", TextView.class);
    target.tvBottomLocation = Utils.findRequiredViewAsType(source, R.id.hotel_list_bottom_location, "field 'tvBottomLocation'", TextView.class);
    target.tvBottomFilt = Utils.findRequiredViewAsType(source, R.id.hotel_list_bottom_filt, "field 'tvBottomFilt'", TextView.class);
    target.filterBar = Utils.findRequiredViewAsType(source, R.id.filter_bar, "field 'filterBar'", FilterBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelListActivity target = this.target;
    // Calling unbind a second time throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.checkInDate = null;
    target.checkOutDate = null;
    target.keyword = null;
    target.del = null;
    target.recyclerView = null;
    target.bottom_ll = null;
    target.empty_view = null;
    target.tvClickCity = null;
    target.tvBottomSort = null;
    target.tvBottomPriceStar = null;
    target.tvBottomLocation = null;
    target.tvBottomFilt = null;
    target.filterBar = null;

    // Removing the listener stops a late tap from reaching onDelClick after unbinding.
    view2131493144.setOnClickListener(null);
    view2131493144 = null;
  }
}
