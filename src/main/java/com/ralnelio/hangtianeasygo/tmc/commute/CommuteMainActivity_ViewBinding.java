/*
 * Looks up the commute home screen's views from a view tree, stores them in the activity's fields,
 * and sends clicks on ten of them to the activity's one onViewClicked handler. The two-argument
 * constructor does all the binding, and the one-argument form only supplies the window's decor
 * view as the root. unbind undoes the binding: it clears the activity's view fields, detaches
 * every click listener and drops the views held here. A binding can be cleared only once, because
 * a second unbind finds target already null and throws.
 */
package com.ralnelio.hangtianeasygo.tmc.commute;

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
import com.ralnelio.hangtianeasygo.view.rimage.RoundImageView;

public class CommuteMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CommuteMainActivity target;

  /**
   * Keeps the back image view so unbind can remove its click listener; each view field below does
   * the same for one other clickable view.
   */
  private View view7f0806b4;

  private View view7f080429;

  private View view7f080427;

  private View view7f08069b;

  private View view7f08069c;

  private View view7f08069a;

  private View view7f080699;

  private View view7f08042a;

  private View view7f08042d;

  private View view7f08069d;

  @UiThread
  public CommuteMainActivity_ViewBinding(CommuteMainActivity target) {
    // Searches the whole window from its decor view, so the activity's content must already be
    // set; a required view missing from the tree makes the Butter Knife lookups throw instead of
    // leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommuteMainActivity_ViewBinding(final CommuteMainActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view while it is found, cast, stored and
    // given a listener.
    View view;
    // Views with no click handling are found and cast in one call; the quoted text only names the
    // field in the error thrown when the view is absent or of another type.
    target.commuteBgImg = Utils.findRequiredViewAsType(source, R.id.commute_bg_img, "field 'commuteBgImg'", ImageView.class);
    // Clickable views are found and cast in two steps so that the same View object can be both
    // assigned to the activity and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.home_title_back, "field 'homeTitleBack' and method 'onViewClicked'");
    target.homeTitleBack = Utils.castView(view, R.id.home_title_back, "field 'homeTitleBack'", ImageView.class);
    view7f0806b4 = view;
    // Butter Knife's debouncing listener ignores a click that follows another one too quickly, so
    // a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onViewClicked with the clicked view, so the activity
        // must tell the ten views apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.homeBgTitleRl = Utils.findRequiredViewAsType(source, R.id.home_bg_title_rl, "field 'homeBgTitleRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.commute_home_head_ri, "field 'commuteHomeHeadRi' and method 'onViewClicked'");
    target.commuteHomeHeadRi = Utils.castView(view, R.id.commute_home_head_ri, "field 'commuteHomeHeadRi'", RoundImageView.class);
    view7f080429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commuteHomeNameTv = Utils.findRequiredViewAsType(source, R.id.commute_home_name_tv, "field 'commuteHomeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commute_home_all_balance_tv, "field 'commuteHomeAllBalanceTv' and method 'onViewClicked'");
    target.commuteHomeAllBalanceTv = Utils.castView(view, R.id.commute_home_all_balance_tv, "field 'commuteHomeAllBalanceTv'", TextView.class);
    view7f080427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commuteHomeAllTimeTv = Utils.findRequiredViewAsType(source, R.id.commute_home_all_time_tv, "field 'commuteHomeAllTimeTv'", TextView.class);
    target.commuteHomeMonthTv = Utils.findRequiredViewAsType(source, R.id.commute_home_month_tv, "field 'commuteHomeMonthTv'", TextView.class);
    target.commuteHomeUsedTv = Utils.findRequiredViewAsType(source, R.id.commute_home_used_tv, "field 'commuteHomeUsedTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_commute_jyk_rl, "field 'homeCommuteJykRl' and method 'onViewClicked'");
    target.homeCommuteJykRl = Utils.castView(view, R.id.home_commute_jyk_rl, "field 'homeCommuteJykRl'", RelativeLayout.class);
    view7f08069b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_commute_ykt_rl, "field 'homeCommuteYktRl' and method 'onViewClicked'");
    target.homeCommuteYktRl = Utils.castView(view, R.id.home_commute_ykt_rl, "field 'homeCommuteYktRl'", RelativeLayout.class);
    view7f08069c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_commute_go_work_rl, "field 'homeCommuteGoWorkRl' and method 'onViewClicked'");
    target.homeCommuteGoWorkRl = Utils.castView(view, R.id.home_commute_go_work_rl, "field 'homeCommuteGoWorkRl'", RelativeLayout.class);
    view7f08069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; unlike the row around it, this image gets no listener here.
    target.homeCommuteGoHomeImg = Utils.findRequiredViewAsType(source, R.id.home_commute_go_home_img, "field 'homeCommuteGoHomeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_commute_go_home_rl, "field 'homeCommuteGoHomeRl' and method 'onViewClicked'");
    target.homeCommuteGoHomeRl = Utils.castView(view, R.id.home_commute_go_home_rl, "field 'homeCommuteGoHomeRl'", RelativeLayout.class);
    view7f080699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commute_home_kf_tb_layout, "field 'commuteHomeKfTbLayout' and method 'onViewClicked'");
    target.commuteHomeKfTbLayout = Utils.castView(view, R.id.commute_home_kf_tb_layout, "field 'commuteHomeKfTbLayout'", LinearLayout.class);
    view7f08042a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commute_home_personal, "field 'commuteHomePersonal' and method 'onViewClicked'");
    target.commuteHomePersonal = Utils.castView(view, R.id.commute_home_personal, "field 'commuteHomePersonal'", LinearLayout.class);
    view7f08042d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_company_name_tv, "field 'homeCompanyNameTv' and method 'onViewClicked'");
    target.homeCompanyNameTv = Utils.castView(view, R.id.home_company_name_tv, "field 'homeCompanyNameTv'", TextView.class);
    view7f08069d = view;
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
    CommuteMainActivity target = this.target;
    // A second unbind, or one after the binding was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the activity even while the rest of the
    // teardown runs.
    this.target = null;

    // Nulling the activity's fields stops it from referring to views of a layout that is being
    // torn down.
    target.commuteBgImg = null;
    target.homeTitleBack = null;
    target.homeBgTitleRl = null;
    target.commuteHomeHeadRi = null;
    target.commuteHomeNameTv = null;
    target.commuteHomeAllBalanceTv = null;
    target.commuteHomeAllTimeTv = null;
    target.commuteHomeMonthTv = null;
    target.commuteHomeUsedTv = null;
    target.homeCommuteJykRl = null;
    target.homeCommuteYktRl = null;
    target.homeCommuteGoWorkRl = null;
    target.homeCommuteGoHomeImg = null;
    target.homeCommuteGoHomeRl = null;
    target.commuteHomeKfTbLayout = null;
    target.commuteHomePersonal = null;
    target.homeCompanyNameTv = null;

    // Each listener is an anonymous class that captures the activity, so removing it from the view
    // breaks that link before the view reference is dropped.
    view7f0806b4.setOnClickListener(null);
    view7f0806b4 = null;
    view7f080429.setOnClickListener(null);
    view7f080429 = null;
    view7f080427.setOnClickListener(null);
    view7f080427 = null;
    view7f08069b.setOnClickListener(null);
    view7f08069b = null;
    view7f08069c.setOnClickListener(null);
    view7f08069c = null;
    view7f08069a.setOnClickListener(null);
    view7f08069a = null;
    view7f080699.setOnClickListener(null);
    view7f080699 = null;
    view7f08042a.setOnClickListener(null);
    view7f08042a = null;
    view7f08042d.setOnClickListener(null);
    view7f08042d = null;
    view7f08069d.setOnClickListener(null);
    view7f08069d = null;
  }
}
