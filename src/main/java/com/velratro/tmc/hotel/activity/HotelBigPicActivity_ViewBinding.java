/*
 * Binds the big-picture screen's title, counter, back icon and pager by id, and forwards each page
 * selection to the activity's onPageChange. The pager view and its listener are kept in fields
 * because unbind needs both to remove the listener again.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.PhotoViewViewPager;

public class HotelBigPicActivity_ViewBinding implements Unbinder {
  private HotelBigPicActivity target;

  private View hotelBigPicVpView;
  private ViewPager.OnPageChangeListener hotelBigPicVpPageListener;

  @UiThread
  public HotelBigPicActivity_ViewBinding(HotelBigPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelBigPicActivity_ViewBinding(final HotelBigPicActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.hotel_big_pic_title, "field 'title'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.hotel_big_pic_num, "field 'num'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.pic_back, "field 'ivBack'", ImageView.class);
    // Fetched untyped first because the same view is both cast into the field and given the
    // listener, and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.hotel_big_pic_vp, "field 'vp' and method 'onPageChange'");
    target.vp = Utils.castView(view, R.id.hotel_big_pic_vp, "field 'vp'", PhotoViewViewPager.class);
    hotelBigPicVpView = view;
    // Only page selection is forwarded, passing the new page index; the scroll callbacks are
    // ignored.
    hotelBigPicVpPageListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int arg0) {
      }

      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {
      }

      @Override
      public void onPageSelected(int arg0) {
        target.onPageChange(arg0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(hotelBigPicVpPageListener);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelBigPicActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.num = null;
    target.ivBack = null;
    target.vp = null;

    ((ViewPager) hotelBigPicVpView).removeOnPageChangeListener(hotelBigPicVpPageListener);
    hotelBigPicVpPageListener = null;
    hotelBigPicVpView = null;
  }
}
