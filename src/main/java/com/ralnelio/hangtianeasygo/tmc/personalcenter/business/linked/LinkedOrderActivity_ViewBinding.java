/*
 * Wires LinkedOrderActivity's view fields to views under a given root and sends clicks on four of
 * them to the activity's single onViewClicked handler; unbind undoes all of it. The constructor
 * must run after the activity's layout is inflated, because each lookup is required and fails if
 * the id is absent. The four clickable views are also kept in fields here, so unbind can detach
 * their listeners after clearing the activity's references.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.linked;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;

public class LinkedOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private LinkedOrderActivity target;

  private View reimApplyBtnView;

  private View reimApplyTopImgView;

  private View reimApplyRlView;

  private View reimAllSelectLlView;

  @UiThread
  public LinkedOrderActivity_ViewBinding(LinkedOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkedOrderActivity_ViewBinding(final LinkedOrderActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view is not of the given class, and the
    // error message names the field.
    target.reimApplyTitle = Utils.findRequiredViewAsType(source, R.id.reim_apply_title, "field 'reimApplyTitle'", TitleView.class);
    target.reimApplyRv = Utils.findRequiredViewAsType(source, R.id.reim_apply_rv, "field 'reimApplyRv'", RecyclerView.class);
    target.reimApplyTv = Utils.findRequiredViewAsType(source, R.id.reim_apply_tv, "field 'reimApplyTv'", TextView.class);
    // Clickable views are fetched as plain Views first so the listener can be attached, then cast
    // for the activity field.
    view = Utils.findRequiredView(source, R.id.reim_apply_btn, "field 'reimApplyBtn' and method 'onViewClicked'");
    target.reimApplyBtn = Utils.castView(view, R.id.reim_apply_btn, "field 'reimApplyBtn'", Button.class);
    reimApplyBtnView = view;
    // Debounced listener: a second tap that arrives before the first is handled is dropped, and
    // the tapped view is passed on so onViewClicked can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reim_apply_top_img, "field 'reimApplyTopImg' and method 'onViewClicked'");
    target.reimApplyTopImg = Utils.castView(view, R.id.reim_apply_top_img, "field 'reimApplyTopImg'", ImageView.class);
    reimApplyTopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reim_apply_rl, "field 'reimApplyRl' and method 'onViewClicked'");
    target.reimApplyRl = Utils.castView(view, R.id.reim_apply_rl, "field 'reimApplyRl'", RelativeLayout.class);
    reimApplyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check and no listener.
    target.vApply = Utils.findRequiredView(source, R.id.v_apply, "field 'vApply'");
    view = Utils.findRequiredView(source, R.id.reim_all_select_ll, "field 'reimAllSelectLl' and method 'onViewClicked'");
    target.reimAllSelectLl = Utils.castView(view, R.id.reim_all_select_ll, "field 'reimAllSelectLl'", LinearLayout.class);
    reimAllSelectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reimAllSelectCb = Utils.findRequiredViewAsType(source, R.id.reim_all_select_cb, "field 'reimAllSelectCb'", CheckBox.class);
    target.reimBxAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.reim_bx_all_money_tv, "field 'reimBxAllMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkedOrderActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reimApplyTitle = null;
    target.reimApplyRv = null;
    target.reimApplyTv = null;
    target.reimApplyBtn = null;
    target.reimApplyTopImg = null;
    target.reimApplyRl = null;
    target.vApply = null;
    target.reimAllSelectLl = null;
    target.reimAllSelectCb = null;
    target.reimBxAllMoneyTv = null;

    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    reimApplyBtnView.setOnClickListener(null);
    reimApplyBtnView = null;
    reimApplyTopImgView.setOnClickListener(null);
    reimApplyTopImgView = null;
    reimApplyRlView.setOnClickListener(null);
    reimApplyRlView = null;
    reimAllSelectLlView.setOnClickListener(null);
    reimAllSelectLlView = null;
  }
}
