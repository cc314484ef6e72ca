/*
 * Connects SearchFollowPersonActivity's annotated fields to views found in its layout, and sends
 * clicks on the back image, delete image, cancel and confirm buttons to its onViewClicked, where
 * the view id chooses the action. The one-argument constructor searches the window's decor view.
 * unbind clears the fields and detaches the listeners, and it can run only once.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class SearchFollowPersonActivity_ViewBinding implements Unbinder {
  private SearchFollowPersonActivity target;

  /**
   * This field and the three below keep the views that get click listeners, so unbind can remove
   * those listeners later.
   */
  private View view7f08102d;

  private View view7f08102e;

  private View view7f081027;

  private View view7f081029;

  @UiThread
  public SearchFollowPersonActivity_ViewBinding(SearchFollowPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchFollowPersonActivity_ViewBinding(final SearchFollowPersonActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.search_follower_person_back_img, "field 'searchFollowerPersonBackImg' and method 'onViewClicked'");
    target.searchFollowerPersonBackImg = Utils.castView(view, R.id.search_follower_person_back_img, "field 'searchFollowerPersonBackImg'", ImageView.class);
    view7f08102d = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which passes
    // the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box and the list are only assigned, with no click listener here; the activity
    // sets its own key listener on the search box.
    target.searchFollowerPersonSearchEt = Utils.findRequiredViewAsType(source, R.id.search_follower_person_search_et, "field 'searchFollowerPersonSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_follower_person_delete_img, "field 'searchFollowerPersonDeleteImg' and method 'onViewClicked'");
    target.searchFollowerPersonDeleteImg = Utils.castView(view, R.id.search_follower_person_delete_img, "field 'searchFollowerPersonDeleteImg'", ImageView.class);
    view7f08102e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchFollowerPersonRv = Utils.findRequiredViewAsType(source, R.id.search_follower_person_rv, "field 'searchFollowerPersonRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_cancel_btn, "field 'searchCancelBtn' and method 'onViewClicked'");
    target.searchCancelBtn = Utils.castView(view, R.id.search_cancel_btn, "field 'searchCancelBtn'", Button.class);
    view7f081027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_confirm_btn, "field 'searchConfirmBtn' and method 'onViewClicked'");
    target.searchConfirmBtn = Utils.castView(view, R.id.search_confirm_btn, "field 'searchConfirmBtn'", Button.class);
    view7f081029 = view;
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
    SearchFollowPersonActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchFollowerPersonBackImg = null;
    target.searchFollowerPersonSearchEt = null;
    target.searchFollowerPersonDeleteImg = null;
    target.searchFollowerPersonRv = null;
    target.searchCancelBtn = null;
    target.searchConfirmBtn = null;

    // Removing the listeners drops the anonymous classes' references to the activity, and the view
    // fields are cleared with them.
    view7f08102d.setOnClickListener(null);
    view7f08102d = null;
    view7f08102e.setOnClickListener(null);
    view7f08102e = null;
    view7f081027.setOnClickListener(null);
    view7f081027 = null;
    view7f081029.setOnClickListener(null);
    view7f081029 = null;
  }
}
