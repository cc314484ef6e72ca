/*
 * Connects BudgetProjectActivity to its layout: it looks up each view by id, stores it in the
 * matching activity field, and sends clicks on the confirm button and the back image to
 * onViewClicked. unbind reverses this by clearing the fields and both click listeners, and it may
 * be called only once.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.budget;

import android.view.View;
import android.widget.Button;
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

public class BudgetProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BudgetProjectActivity target;

  /**
   * Kept, like backView, so that unbind can remove its click listener.
   */
  private View confirmBtnView;

  private View backView;

  @UiThread
  public BudgetProjectActivity_ViewBinding(BudgetProjectActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BudgetProjectActivity_ViewBinding(final BudgetProjectActivity target, View source) {
    this.target = target;

    View view;
    // If a view id is missing, the lookup throws, and the quoted field name appears in the
    // message.
    target.budgetProjectRv = Utils.findRequiredViewAsType(source, R.id.budget_project_rv, "field 'budgetProjectRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.budget_project_confirm_btn, "field 'budgetProjectConfirmBtn' and method 'onViewClicked'");
    target.budgetProjectConfirmBtn = Utils.castView(view, R.id.budget_project_confirm_btn, "field 'budgetProjectConfirmBtn'", Button.class);
    confirmBtnView = view;
    // Debounced listener, so a rapid double tap doesn't reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.budgetSmartLayout = Utils.findRequiredViewAsType(source, R.id.budget_smart_layout, "field 'budgetSmartLayout'", SmartRefreshLayout.class);
    target.budgetYsTitle = Utils.findRequiredViewAsType(source, R.id.budget_ys_title, "field 'budgetYsTitle'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.budget_back, "field 'budgetBack' and method 'onViewClicked'");
    target.budgetBack = Utils.castView(view, R.id.budget_back, "field 'budgetBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.budgetListSearch = Utils.findRequiredViewAsType(source, R.id.budget_List_search, "field 'budgetListSearch'", EditText.class);
    target.budgetSearchLayout = Utils.findRequiredViewAsType(source, R.id.budget_search_layout, "field 'budgetSearchLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudgetProjectActivity target = this.target;
    // A second call fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.budgetProjectRv = null;
    target.budgetProjectConfirmBtn = null;
    target.budgetSmartLayout = null;
    target.budgetYsTitle = null;
    target.budgetBack = null;
    target.budgetListSearch = null;
    target.budgetSearchLayout = null;

    // Removing the listeners stops the views from holding the activity through them.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
