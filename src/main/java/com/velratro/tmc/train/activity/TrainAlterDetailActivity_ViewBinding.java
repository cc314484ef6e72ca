/*
 * Binds the three views of a TrainAlterDetailActivity to its fields and later clears them.
 * Construction fails on the first missing or mistyped id, and unbind works only once.
 */
package com.velratro.tmc.train.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;
import com.velratro.tmc.views.MyListView;
import com.velratro.tmc.views.TitleView;
import com.velratro.tmc.views.TrainDetailCardView;

public class TrainAlterDetailActivity_ViewBinding implements Unbinder {
  private TrainAlterDetailActivity target;

  @UiThread
  public TrainAlterDetailActivity_ViewBinding(TrainAlterDetailActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainAlterDetailActivity_ViewBinding(TrainAlterDetailActivity target, View source) {
    this.target = target;

    target.cv = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_carView, "field 'cv'", TrainDetailCardView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_lv, "field 'lv'", MyListView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.train_alter_detail_title, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainAlterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind hits the check above and throws.
    this.target = null;

    target.cv = null;
    target.lv = null;
    target.titleView = null;
  }
}
