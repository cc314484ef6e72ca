/*
 * Binds the hotel query screen's views into fields of HotelQueryActivity and sends their clicks to
 * its handler methods, following ButterKnife's Unbinder contract. The constructor looks up each id
 * under a root view and stores the view on the target. For clickable views it attaches a
 * debouncing listener that calls the matching on...Click method. Those clickable views are also
 * held in private fields so that unbind can detach their listeners after it has nulled the
 * target's fields. unbind works only once per binding, and a second call throws.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class HotelQueryActivity_ViewBinding implements Unbinder {

    /**
     * This is the activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private HotelQueryActivity target;

    /**
     * Each of these holds a view that has a click listener, so unbind can still reach the view
     * after the target's fields are nulled. dateRlView has no matching field on the target, so
     * this is its only reference.
     */
    private View psgsTvView;
    private View chailvLlView;
    private View cityTvView;
    private View locationLlView;
    private View keywordTvView;
    private View levelTvView;
    private View queryLlView;
    private View keywordDelView;
    private View dateRlView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set,
     * or the required lookups fail.
     */
    @UiThread
    public HotelQueryActivity_ViewBinding(HotelQueryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HotelQueryActivity_ViewBinding(final HotelQueryActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the error raised when this id is missing under source.
        view = Utils.findRequiredView(source, R.id.hotel_query_psgs_tv, "field 'psgs_tv' and method 'onPsgsClick'");
        // castView checks that the view really is a TextView, so a layout with another view type
        // at this id fails here rather than at first use.
        target.psgs_tv = Utils.castView(view, R.id.hotel_query_psgs_tv, "field 'psgs_tv'", TextView.class);
        psgsTvView = view;
        // DebouncingOnClickListener ignores clicks that arrive just after one it accepted, so a
        // quick double tap runs onPsgsClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPsgsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_query_chailv_ll, "field 'chailv_ll' and method 'onChailvClick'");
        // chailv_ll is declared as a plain View, so no cast or type check is needed. location_ll
        // and query_ll below work the same way.
        target.chailv_ll = view;
        chailvLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChailvClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_query_city_tv, "field 'city_tv' and method 'onCityClick'");
        target.city_tv = Utils.castView(view, R.id.hotel_query_city_tv, "field 'city_tv'", TextView.class);
        cityTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_query_location_ll, "field 'location_ll' and method 'onLocationClick'");
        target.location_ll = view;
        locationLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationClick();
            }
        });
        // These five date and day-count views are only displayed. They get no listener, so they
        // need no private holder and unbind just nulls them.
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
            public void doClick(View v) {
                target.onKeywordClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_query_level_tv, "field 'level_tv' and method 'onLevelClick'");
        target.level_tv = Utils.castView(view, R.id.hotel_query_level_tv, "field 'level_tv'", TextView.class);
        levelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLevelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.hotel_query_query_ll, "field 'query_ll' and method 'onQueryClick'");
        target.query_ll = view;
        queryLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQueryClick();
            }
        });
        // The target field is named del, while the private holder is keywordDelView. Both refer to
        // the same view.
        view = Utils.findRequiredView(source, R.id.hotel_query_keyword_del, "field 'del' and method 'onDeleteClick'");
        target.del = view;
        keywordDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDeleteClick();
            }
        });
        // ivBack is bound as a field only, with no click handler here, but its id must still exist
        // under source.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.plane_home_back, "field 'ivBack'", ImageView.class);
        // The date row is bound only for its click. The description names just the method, and the
        // target gets no field.
        view = Utils.findRequiredView(source, R.id.hotel_query_date_rl, "method 'onDateClick'");
        dateRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateClick();
            }
        });
    }

    /**
     * CallSuper requires any overriding subclass to call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and then nulling the field means a second call sees null and
        // throws instead of clearing twice.
        HotelQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This drops the activity's references to every bound view, including the display-only
        // ones that have no holder field.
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

        // Clearing each listener removes the view's reference to the anonymous class that captures
        // target, and the holder is then released as well.
        psgsTvView.setOnClickListener(null);
        psgsTvView = null;
        chailvLlView.setOnClickListener(null);
        chailvLlView = null;
        cityTvView.setOnClickListener(null);
        cityTvView = null;
        locationLlView.setOnClickListener(null);
        locationLlView = null;
        keywordTvView.setOnClickListener(null);
        keywordTvView = null;
        levelTvView.setOnClickListener(null);
        levelTvView = null;
        queryLlView.setOnClickListener(null);
        queryLlView = null;
        keywordDelView.setOnClickListener(null);
        keywordDelView = null;
        dateRlView.setOnClickListener(null);
        dateRlView = null;
    }
}
