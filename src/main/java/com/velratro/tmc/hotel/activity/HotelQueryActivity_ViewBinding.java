/*
 * Finds the hotel search screen's views by ID, assigns them to the activity's fields, and wires
 * eight of them to the activity's click handlers through debouncing listeners. Each clickable view
 * is also kept in a private field of this binder, separate from the activity. This lets unbind
 * detach every listener after the activity's fields are set to null. The constructor must run once
 * the layout is set, and unbind at most once, since a second call throws.
 */
package com.velratro.tmc.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelQueryActivity_ViewBinding implements Unbinder {
  private HotelQueryActivity target;

  /**
   * These clickable views are held here so unbind can remove their listeners. dateRlView has no
   * matching activity field, so this is the only reference to it.
   */
  private View psgsTvView;
  private View policyTvView;
  private View cityTvView;
  private View locationIvView;
  private View keywordTvView;
  private View levelTvView;
  private View queryLlView;
  private View dateRlView;

  @UiThread
  public HotelQueryActivity_ViewBinding(HotelQueryActivity target) {
    // Searches from the decor view, so the activity's layout must already be inflated or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelQueryActivity_ViewBinding(final HotelQueryActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing-view exception points at
    // both. castView then checks that the view really is a TextView.
    view = Utils.findRequiredView(source, R.id.hotel_query_psgs_tv, "field 'psgs_tv' and method 'onPsgsClick'");
    target.psgs_tv = Utils.castView(view, R.id.hotel_query_psgs_tv, "field 'psgs_tv'", TextView.class);
    psgsTvView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable step has
    // run on the main thread. This keeps rapid repeat taps from each starting onPsgsClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPsgsClick();
      }
    });
    // chailv_ll, location_ll and query_ll are stored as plain View with no cast, so any view type
    // at these IDs is accepted.
    view = Utils.findRequiredView(source, R.id.hotel_policy_tv, "field 'chailv_ll' and method 'onChailvClick'");
    target.chailv_ll = view;
    policyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChailvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_query_city_tv, "field 'city_tv' and method 'onCityClick'");
    target.city_tv = Utils.castView(view, R.id.hotel_query_city_tv, "field 'city_tv'", TextView.class);
    cityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_query_location_iv, "field 'location_ll' and method 'onLocationClick'");
    target.location_ll = view;
    locationIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    // The check-in, check-out and total-days views are bound for display only and get no listener
    // from this binder.
    target.check_in_date_tv = Utils.findRequiredViewAsType(source, R.id.hotel_query_inDate_tv, "field 'check_in_date_tv'", TextView.class);
    target.check_in_day_tv = Utils.findRequiredViewAsType(source, R.id.hotel_query_inDay_tv, "field 'check_in_day_tv'", TextView.class);
    target.check_out_date_tv = Utils.findRequiredViewAsType(source, R.id.hotel_query_outDate_tv, "field 'check_out_date_tv'", TextView.class);
    target.check_out_day_tv = Utils.findRequiredViewAsType(source, R.id.hotel_query_outDay_tv, "field 'check_out_day_tv'", TextView.class);
    target.total_days_tv = Utils.findRequiredViewAsType(source, R.id.hotel_query_totalDays_tv, "field 'total_days_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hotel_query_keyword_tv, "field 'keyword_tv' and method 'onKeywordClick'");
    target.keyword_tv = Utils.castView(view, R.id.hotel_query_keyword_tv, "field 'keyword_tv'", TextView.class);
    keywordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeywordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_query_level_tv, "field 'level_tv' and method 'onLevelClick'");
    target.level_tv = Utils.castView(view, R.id.hotel_query_level_tv, "field 'level_tv'", TextView.class);
    levelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLevelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_query_query_ll, "field 'query_ll' and method 'onQueryClick'");
    target.query_ll = view;
    queryLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick();
      }
    });
    // del and ivBack are assigned without a listener here, so unbind only sets their fields to
    // null.
    target.del = Utils.findRequiredView(source, R.id.hotel_query_keyword_del, "field 'del'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.plane_home_back, "field 'ivBack'", ImageView.class);
    // This view is bound only for its click handler. No activity field receives it, so dateRlView
    // is its sole reference here.
    view = Utils.findRequiredView(source, R.id.hotel_query_date_rl, "method 'onDateClick'");
    dateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw before any field or listener is
    // touched.
    this.target = null;

    target.psgs_tv = null;
    target.chailv_ll = null;
    target.city_tv = null;
    target.location_ll = null;
    target.check_in_date_tv = null;
    target.check_in_day_tv = null;
    target.check_out_date_tv = null;
    target.check_out_day_tv = null;
    target.total_days_tv = null;
    target.keyword_tv = null;
    target.level_tv = null;
    target.query_ll = null;
    target.del = null;
    target.ivBack = null;

    // Listeners are removed through the binder's own references, so the date row, which the
    // activity never held, is detached too. Clearing them also drops each anonymous listener's
    // captured reference to target.
    psgsTvView.setOnClickListener(null);
    psgsTvView = null;
    policyTvView.setOnClickListener(null);
    policyTvView = null;
    cityTvView.setOnClickListener(null);
    cityTvView = null;
    locationIvView.setOnClickListener(null);
    locationIvView = null;
    keywordTvView.setOnClickListener(null);
    keywordTvView = null;
    levelTvView.setOnClickListener(null);
    levelTvView = null;
    queryLlView.setOnClickListener(null);
    queryLlView = null;
    dateRlView.setOnClickListener(null);
    dateRlView = null;
  }
}
