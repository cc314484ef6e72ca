/*
 * Looks up CompanyAddressActivity's back button and address list by id. Clicks on the back button
 * go through a debouncing listener to the activity's no-argument onViewClicked. The back view is
 * also kept here so that unbind can remove its listener after clearing the activity's fields. A
 * second unbind throws.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.local;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class CompanyAddressActivity_ViewBinding implements Unbinder {
  private CompanyAddressActivity target;

  private View titleBackView;

  @UiThread
  public CompanyAddressActivity_ViewBinding(CompanyAddressActivity target) {
    // The decor view is the lookup root, so the activity's layout has to be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAddressActivity_ViewBinding(final CompanyAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, matching the activity's onViewClicked(), which takes no
        // view.
        target.onViewClicked();
      }
    });
    target.companyAddressRv = Utils.findRequiredViewAsType(source, R.id.company_address_rv, "field 'companyAddressRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.companyAddressRv = null;

    // The listener captures the activity, so it is removed here to stop the view from keeping the
    // activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
