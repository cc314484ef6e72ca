/*
 * Binds the train-alteration detail screen's card view, list, title and empty-state text to
 * TrainAlterDetailActivity fields. List item clicks go to target.onItemClick with only the
 * position. The list view is also kept in lvView so unbind can detach the listener after the
 * activity's fields are nulled. unbind works once and throws on a second call.
 */
package com.ralnelio.hangtianeasygo.tmc.train.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.MyListView;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.ralnelio.hangtianeasygo.tmc.views.TrainDetailCardView;

public class TrainAlterDetailActivity_ViewBinding implements Unbinder {
  private TrainAlterDetailActivity target;

  /**
   * Kept separately because target.lv is nulled in unbind, while the listener on the same view
   * must still be removed.
   */
  private View lvView;

  @UiThread
  public TrainAlterDetailActivity_ViewBinding(TrainAlterDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainAlterDetailActivity_ViewBinding(final TrainAlterDetailActivity target, View source) {
    this.target = target;

    target.cv = Utils.findRequiredViewAsType(source, R.id.alter_train_detail_carView, "field 'cv'", TrainDetailCardView.class);
    View view;
    // Found once as a plain View, then cast, so the same instance serves as the field, the stored
    // lvView and the click source.
    view = Utils.findRequiredView(source, R.id.alter_train_detail_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.alter_train_detail_lv, "field 'lv'", MyListView.class);
    lvView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(position);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.train_alter_detail_titleview, "field 'titleView'", TitleView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.train_tv_empty_desc, "field 'tvEmptyDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainAlterDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv = null;
    target.lv = null;
    target.titleView = null;
    target.tvEmptyDesc = null;

    ((AdapterView<?>) lvView).setOnItemClickListener(null);
    lvView = null;
  }
}
