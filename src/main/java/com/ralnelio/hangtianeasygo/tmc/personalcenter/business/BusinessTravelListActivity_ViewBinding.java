/*
 * Binds BusinessTravelListActivity's annotated view fields to the views in its layout and routes
 * clicks on its three clickable views to onViewClicked. A constructor looks up each required view
 * by id, casts it to the field's type and assigns it onto the activity. The three click listeners
 * are debounced so rapid repeat taps are suppressed. unbind reverses all of this and may only run
 * once per binding.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessTravelListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null on unbind, which is how a second unbind is detected.
   */
  private BusinessTravelListActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View businessTitleBackView;

  private View businessEtCityListSearchView;

  private View businessCityListDeleteView;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * window.
   */
  @UiThread
  public BusinessTravelListActivity_ViewBinding(BusinessTravelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessTravelListActivity_ViewBinding(final BusinessTravelListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.business_title_back, "field 'businessTitleBack' and method 'onViewClicked'");
    target.businessTitleBack = Utils.castView(view, R.id.business_title_back, "field 'businessTitleBack'", ImageView.class);
    businessTitleBackView = view;
    // The debouncing listener suppresses repeat clicks arriving in quick succession and forwards
    // one click to the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_et_cityList_search, "field 'businessEtCityListSearch' and method 'onViewClicked'");
    target.businessEtCityListSearch = Utils.castView(view, R.id.business_et_cityList_search, "field 'businessEtCityListSearch'", EditText.class);
    businessEtCityListSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_city_list_delete, "field 'businessCityListDelete' and method 'onViewClicked'");
    target.businessCityListDelete = Utils.castView(view, R.id.business_city_list_delete, "field 'businessCityListDelete'", ImageView.class);
    businessCityListDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no click listener, so they are only looked up and cast to the field's type.
    target.businessRv = Utils.findRequiredViewAsType(source, R.id.business_rv, "field 'businessRv'", RecyclerView.class);
    target.businessSmartLayout = Utils.findRequiredViewAsType(source, R.id.business_smart_layout, "field 'businessSmartLayout'", SmartRefreshLayout.class);
    target.titleTravelZfLayout = Utils.findRequiredViewAsType(source, R.id.title_travel_zf_layout, "field 'titleTravelZfLayout'", LinearLayout.class);
    target.titleTravelLayout = Utils.findRequiredViewAsType(source, R.id.title_travel_layout, "field 'titleTravelLayout'", LinearLayout.class);
    target.busTravelZfEd = Utils.findRequiredViewAsType(source, R.id.bus_travel_zf_ed, "field 'busTravelZfEd'", EditText.class);
    target.busTravelTitle = Utils.findRequiredViewAsType(source, R.id.bus_travel_title, "field 'busTravelTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTravelListActivity target = this.target;
    // Guards against a second call, which would otherwise find the fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessTitleBack = null;
    target.businessEtCityListSearch = null;
    target.businessCityListDelete = null;
    target.businessRv = null;
    target.businessSmartLayout = null;
    target.titleTravelZfLayout = null;
    target.titleTravelLayout = null;
    target.busTravelZfEd = null;
    target.busTravelTitle = null;

    businessTitleBackView.setOnClickListener(null);
    businessTitleBackView = null;
    businessEtCityListSearchView.setOnClickListener(null);
    businessEtCityListSearchView = null;
    businessCityListDeleteView.setOnClickListener(null);
    businessCityListDeleteView = null;
  }
}
