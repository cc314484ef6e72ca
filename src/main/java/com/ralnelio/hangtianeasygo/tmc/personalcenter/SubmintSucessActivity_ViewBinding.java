/*
 * Finds the three views SubmintSucessActivity uses, the top and bottom text views and the title
 * bar, under the given root and assigns them to its fields; unbind clears them again. None of
 * these views gets a listener here, so unbinding only drops the field references.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class SubmintSucessActivity_ViewBinding implements Unbinder {
  private SubmintSucessActivity target;

  @UiThread
  public SubmintSucessActivity_ViewBinding(SubmintSucessActivity target) {
    // When only the activity is given, its decor view becomes the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmintSucessActivity_ViewBinding(SubmintSucessActivity target, View source) {
    this.target = target;

    target.subSuccessTopTv = Utils.findRequiredViewAsType(source, R.id.sub_success_top_tv, "field 'subSuccessTopTv'", TextView.class);
    target.subSuccessBtmTv = Utils.findRequiredViewAsType(source, R.id.sub_success_btm_tv, "field 'subSuccessBtmTv'", TextView.class);
    target.subSuccessTitle = Utils.findRequiredViewAsType(source, R.id.sub_success_title, "field 'subSuccessTitle'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmintSucessActivity target = this.target;
    // A cleared target means the binding was already released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subSuccessTopTv = null;
    target.subSuccessBtmTv = null;
    target.subSuccessTitle = null;
  }
}
