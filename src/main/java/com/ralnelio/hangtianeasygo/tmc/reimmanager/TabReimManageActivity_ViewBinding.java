/*
 * Binds the activity's view fields to views found by resource id, and sends clicks on four of
 * those views to target.onViewClicked. unbind later clears every field and every listener. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. Each lookup is required, so a missing id or a wrong view type throws
 * during construction. unbind may run only once after construction, and a second call throws.
 */
package com.ralnelio.hangtianeasygo.tmc.reimmanager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TabReimManageActivity_ViewBinding implements Unbinder {
  private TabReimManageActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener. The other three view fields
   * do the same for their views.
   */
  private View view7f0802b8;

  private View view7f0802a1;

  private View view7f08029e;

  private View view7f080c2f;

  @UiThread
  public TabReimManageActivity_ViewBinding(TabReimManageActivity target) {
    // Uses the decor view as the root so that an id anywhere in the window's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabReimManageActivity_ViewBinding(final TabReimManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source. The description string names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.business_title_back, "field 'businessTitleBack' and method 'onViewClicked'");
    target.businessTitleBack = Utils.castView(view, R.id.business_title_back, "field 'businessTitleBack'", ImageView.class);
    view7f0802b8 = view;
    // The debouncing listener ignores repeated clicks until the main thread has handled the
    // current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners share one handler and pass the clicked view, which is the only thing
        // that tells the sources apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_et_cityList_search, "field 'businessEtCityListSearch' and method 'onViewClicked'");
    // castView throws if the found view is not an EditText, so a type mismatch in the layout fails
    // at bind time instead of at first use.
    target.businessEtCityListSearch = Utils.castView(view, R.id.business_et_cityList_search, "field 'businessEtCityListSearch'", EditText.class);
    view7f0802a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_city_list_delete, "field 'businessCityListDelete' and method 'onViewClicked'");
    target.businessCityListDelete = Utils.castView(view, R.id.business_city_list_delete, "field 'businessCityListDelete'", ImageView.class);
    view7f08029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no click handling, so they are looked up and cast in one step. No extra
    // reference is kept, because unbind only needs to null the field.
    target.businessRv = Utils.findRequiredViewAsType(source, R.id.business_rv, "field 'businessRv'", RecyclerView.class);
    target.businessSmartLayout = Utils.findRequiredViewAsType(source, R.id.business_smart_layout, "field 'businessSmartLayout'", SmartRefreshLayout.class);
    target.reimListTitleRg = Utils.findRequiredViewAsType(source, R.id.reim_list_title_rg, "field 'reimListTitleRg'", RadioGroup.class);
    target.bxManageLayout = Utils.findRequiredViewAsType(source, R.id.bx_manage_layout, "field 'bxManageLayout'", LinearLayout.class);
    target.tabReimTitleZf = Utils.findRequiredViewAsType(source, R.id.tab_reim_title_zf, "field 'tabReimTitleZf'", TitleView.class);
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    target.rlTopTitle = Utils.findRequiredViewAsType(source, R.id.rl_top_title, "field 'rlTopTitle'", RelativeLayout.class);
    target.reimListTitleRgZf = Utils.findRequiredViewAsType(source, R.id.reim_list_title_rg_zf, "field 'reimListTitleRgZf'", RadioGroup.class);
    target.rlTopTitleZf = Utils.findRequiredViewAsType(source, R.id.rl_top_title_zf, "field 'rlTopTitleZf'", RelativeLayout.class);
    target.businessRvZf = Utils.findRequiredViewAsType(source, R.id.business_rv_zf, "field 'businessRvZf'", RecyclerView.class);
    target.businessSmartLayoutZf = Utils.findRequiredViewAsType(source, R.id.business_smart_layout_zf, "field 'businessSmartLayoutZf'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.new_bxd_btn, "field 'newBxdBtn' and method 'onViewClicked'");
    target.newBxdBtn = Utils.castView(view, R.id.new_bxd_btn, "field 'newBxdBtn'", Button.class);
    view7f080c2f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabZfLayout = Utils.findRequiredViewAsType(source, R.id.tab_zf_layout, "field 'tabZfLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabReimManageActivity target = this.target;
    // Guards against a second unbind: target is cleared before any other work, so a later call
    // sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. After this, any use of these fields in the
    // activity reads null.
    target.businessTitleBack = null;
    target.businessEtCityListSearch = null;
    target.businessCityListDelete = null;
    target.businessRv = null;
    target.businessSmartLayout = null;
    target.reimListTitleRg = null;
    target.bxManageLayout = null;
    target.tabReimTitleZf = null;
    target.rlDialog = null;
    target.rlTopTitle = null;
    target.reimListTitleRgZf = null;
    target.rlTopTitleZf = null;
    target.businessRvZf = null;
    target.businessSmartLayoutZf = null;
    target.newBxdBtn = null;
    target.tabZfLayout = null;

    // Each anonymous listener holds target. Removing the listeners keeps a view that outlives the
    // activity from keeping the activity reachable.
    view7f0802b8.setOnClickListener(null);
    view7f0802b8 = null;
    view7f0802a1.setOnClickListener(null);
    view7f0802a1 = null;
    view7f08029e.setOnClickListener(null);
    view7f08029e = null;
    view7f080c2f.setOnClickListener(null);
    view7f080c2f = null;
  }
}
