/*
 * Connects the views of AddBxPersonalActivity to its annotated fields and routes clicks on the
 * search icon, delete icon and confirm button to its onViewClicked method; unbind reverses all of
 * it. The constructor must run after the activity's layout is set, because it looks up each view
 * by id inside the given root.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class AddBxPersonalActivity_ViewBinding implements Unbinder {
  private AddBxPersonalActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View addSearchImgView;
  private View addDeleteImgView;
  private View addBxConfirmBtnView;

  @UiThread
  public AddBxPersonalActivity_ViewBinding(AddBxPersonalActivity target) {
    // With no root given, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBxPersonalActivity_ViewBinding(final AddBxPersonalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is absent from the
    // layout, rather than leaving the field null.
    target.addReimEd = Utils.findRequiredViewAsType(source, R.id.add_reim_ed, "field 'addReimEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_search_img, "field 'addSearchImg' and method 'onViewClicked'");
    target.addSearchImg = Utils.castView(view, R.id.add_search_img, "field 'addSearchImg'", ImageView.class);
    addSearchImgView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // handled, so a quick double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addReimLl = Utils.findRequiredViewAsType(source, R.id.add_reim_ll, "field 'addReimLl'", LinearLayout.class);
    target.addSearchInfoTv = Utils.findRequiredViewAsType(source, R.id.add_search_info_tv, "field 'addSearchInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_delete_img, "field 'addDeleteImg' and method 'onViewClicked'");
    target.addDeleteImg = Utils.castView(view, R.id.add_delete_img, "field 'addDeleteImg'", ImageView.class);
    addDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addVisiRl = Utils.findRequiredViewAsType(source, R.id.add_visi_rl, "field 'addVisiRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_bx_confirm_btn, "field 'addBxConfirmBtn' and method 'onViewClicked'");
    target.addBxConfirmBtn = Utils.castView(view, R.id.add_bx_confirm_btn, "field 'addBxConfirmBtn'", Button.class);
    addBxConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addBxRv = Utils.findRequiredViewAsType(source, R.id.add_bx_rv, "field 'addBxRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBxPersonalActivity target = this.target;
    // A second unbind call throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.addReimEd = null;
    target.addSearchImg = null;
    target.addReimLl = null;
    target.addSearchInfoTv = null;
    target.addDeleteImg = null;
    target.addVisiRl = null;
    target.addBxConfirmBtn = null;
    target.addBxRv = null;

    // Clearing the listeners breaks the link from each view back to the activity, which the
    // anonymous listener holds.
    addSearchImgView.setOnClickListener(null);
    addSearchImgView = null;
    addDeleteImgView.setOnClickListener(null);
    addDeleteImgView = null;
    addBxConfirmBtnView.setOnClickListener(null);
    addBxConfirmBtnView = null;
  }
}
