/*
 * Binds FeedbackActivity's views to its fields by resource id and routes clicks on the finish text
 * view to onViewClicked. The constructor fills each field and keeps the finish view, so that
 * unbind can later clear the fields, detach the listener and drop the target. A second unbind call
 * throws because the target is already null.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View feedbackFinishView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if the id is absent, naming both the field and the click method
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.feedback_finish_tv, "field 'feedbackFinishTv' and method 'onViewClicked'");
    target.feedbackFinishTv = Utils.castView(view, R.id.feedback_finish_tv, "field 'feedbackFinishTv'", TextView.class);
    feedbackFinishView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the pending
    // one, so a double tap does not post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.homeBgTitleRl = Utils.findRequiredViewAsType(source, R.id.home_bg_title_rl, "field 'homeBgTitleRl'", RelativeLayout.class);
    target.feedbackImg = Utils.findRequiredViewAsType(source, R.id.feedback_img, "field 'feedbackImg'", ImageView.class);
    target.feedbackSuccessStatusTv = Utils.findRequiredViewAsType(source, R.id.feedback_success_status_tv, "field 'feedbackSuccessStatusTv'", TextView.class);
    target.feedbackSuccessStatusInfoTv = Utils.findRequiredViewAsType(source, R.id.feedback_success_status_info_tv, "field 'feedbackSuccessStatusInfoTv'", TextView.class);
    target.feedbackLl = Utils.findRequiredViewAsType(source, R.id.feedback_ll, "field 'feedbackLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackFinishTv = null;
    target.homeBgTitleRl = null;
    target.feedbackImg = null;
    target.feedbackSuccessStatusTv = null;
    target.feedbackSuccessStatusInfoTv = null;
    target.feedbackLl = null;

    // Clearing the listener releases the anonymous class, which holds the target, so the view no
    // longer keeps the activity reachable.
    feedbackFinishView.setOnClickListener(null);
    feedbackFinishView = null;
  }
}
