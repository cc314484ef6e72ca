/*
 * Binds ChooseCompanyActivity's title_back image, choose_company_rv list and choose_company_tv
 * text into its fields, and sends clicks on the image and the text to onViewClicked. The
 * constructor looks each id up under source and throws when a view is missing or of the wrong
 * type. unbind nulls those fields, detaches both listeners and may run only once.
 */
package com.ralnelio.hangtianeasygo.tmc.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralnelio.hangtianeasygo.R;

/**
 * Binds the screen's views by id and routes their clicks to onViewClicked.
 */
public class ChooseCompanyActivity_ViewBinding implements Unbinder {
  /**
   * target becomes null in unbind, and that null is how a second unbind is detected.
   */
  private ChooseCompanyActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View view_choose_company_tv;
  private View view_title_back;

  @UiThread
  public ChooseCompanyActivity_ViewBinding(ChooseCompanyActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set, or
    // the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCompanyActivity_ViewBinding(final ChooseCompanyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    view_title_back = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one on any such view
    // is still pending, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onViewClicked tells them apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.chooseCompanyRv = Utils.findRequiredViewAsType(source, R.id.choose_company_rv, "field 'chooseCompanyRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_company_tv, "field 'chooseCompanyTv' and method 'onViewClicked'");
    target.chooseCompanyTv = Utils.castView(view, R.id.choose_company_tv, "field 'chooseCompanyTv'", TextView.class);
    view_choose_company_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCompanyActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.chooseCompanyRv = null;
    target.chooseCompanyTv = null;

    // Clearing the listeners releases the references that the anonymous listeners hold to the
    // activity.
    view_choose_company_tv.setOnClickListener(null);
    view_choose_company_tv = null;
    view_title_back.setOnClickListener(null);
    view_title_back = null;
  }
}
