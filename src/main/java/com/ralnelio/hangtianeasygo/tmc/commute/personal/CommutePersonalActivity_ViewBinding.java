/*
 * Binds CommutePersonalActivity to its view hierarchy for ButterKnife. The constructor finds each
 * id in the source view, casts it to the field's type and stores it in the activity's field. For
 * the eight clickable views it also keeps its own reference and installs a debouncing listener
 * that forwards to onViewClicked. unbind reverses this: it clears the target, nulls every activity
 * field and detaches each listener, and throws if called a second time.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.personal;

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

public class CommutePersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that the
   * bindings were already released.
   */
  private CommutePersonalActivity target;

  /**
   * This and the other View fields keep the clickable views so unbind can still detach their
   * listeners after the activity's own fields have been nulled.
   */
  private View viewOilCardLl;

  private View viewOneCardLl;

  private View viewUsedCarLl;

  private View viewOilCardManageTv;

  private View viewPhoneTv;

  private View viewTitleBack;

  private View viewIntegrationRl;

  private View viewIntegrationExpireLl;

  @UiThread
  public CommutePersonalActivity_ViewBinding(CommutePersonalActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommutePersonalActivity_ViewBinding(final CommutePersonalActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between lookup, cast and listener setup.
    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has the wrong type, instead of leaving the field null.
    target.commuteBgImg = Utils.findRequiredViewAsType(source, R.id.commute_bg_img, "field 'commuteBgImg'", ImageView.class);
    target.commutePersonalHeadImg = Utils.findRequiredViewAsType(source, R.id.commute_personal_head_img, "field 'commutePersonalHeadImg'", RoundImageView.class);
    target.commutePersonalNameTv = Utils.findRequiredViewAsType(source, R.id.commute_personal_name_tv, "field 'commutePersonalNameTv'", TextView.class);
    target.commutePersonalCompanyTv = Utils.findRequiredViewAsType(source, R.id.commute_personal_company_tv, "field 'commutePersonalCompanyTv'", TextView.class);
    target.commutePersonCenterPhoneTv = Utils.findRequiredViewAsType(source, R.id.commute_person_center_phone_tv, "field 'commutePersonCenterPhoneTv'", TextView.class);
    // Clickable views are looked up and cast in two steps because the same View object is also
    // needed for the listener and the saved reference. The description names both the field and
    // the method for error messages.
    view = Utils.findRequiredView(source, R.id.commute_personal_oil_card_ll, "field 'commutePersonalOilCardLl' and method 'onViewClicked'");
    target.commutePersonalOilCardLl = Utils.castView(view, R.id.commute_personal_oil_card_ll, "field 'commutePersonalOilCardLl'", LinearLayout.class);
    viewOilCardLl = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap does not open the same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commute_personal_one_card_ll, "field 'commutePersonalOneCardLl' and method 'onViewClicked'");
    target.commutePersonalOneCardLl = Utils.castView(view, R.id.commute_personal_one_card_ll, "field 'commutePersonalOneCardLl'", LinearLayout.class);
    viewOneCardLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commute_personal_used_car_ll, "field 'commutePersonalUsedCarLl' and method 'onViewClicked'");
    target.commutePersonalUsedCarLl = Utils.castView(view, R.id.commute_personal_used_car_ll, "field 'commutePersonalUsedCarLl'", LinearLayout.class);
    viewUsedCarLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commute_personal_oil_card_manage_tv, "field 'commutePersonalOilCardManageTv' and method 'onViewClicked'");
    target.commutePersonalOilCardManageTv = Utils.castView(view, R.id.commute_personal_oil_card_manage_tv, "field 'commutePersonalOilCardManageTv'", TextView.class);
    viewOilCardManageTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commute_personal_phone_tv, "field 'commutePersonalPhoneTv' and method 'onViewClicked'");
    target.commutePersonalPhoneTv = Utils.castView(view, R.id.commute_personal_phone_tv, "field 'commutePersonalPhoneTv'", TextView.class);
    viewPhoneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_title_back, "field 'homeTitleBack' and method 'onViewClicked'");
    target.homeTitleBack = Utils.castView(view, R.id.home_title_back, "field 'homeTitleBack'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_my_integration_rl, "field 'personMyIntegrationRl' and method 'onViewClicked'");
    target.personMyIntegrationRl = Utils.castView(view, R.id.person_my_integration_rl, "field 'personMyIntegrationRl'", RelativeLayout.class);
    viewIntegrationRl = view;
    // Unlike its neighbours, this view's listener is installed even though onViewClicked builds
    // parameters for it without leaving the page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two score text views only display values and are bound without a click listener.
    target.personMyIntegrationTv = Utils.findRequiredViewAsType(source, R.id.person_my_integration_tv, "field 'personMyIntegrationTv'", TextView.class);
    target.personMyExpireTv = Utils.findRequiredViewAsType(source, R.id.person_my_expire_tv, "field 'personMyExpireTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_my_integration_expire_ll, "field 'personMyIntegrationExpireLl' and method 'onViewClicked'");
    target.personMyIntegrationExpireLl = Utils.castView(view, R.id.person_my_integration_expire_ll, "field 'personMyIntegrationExpireLl'", LinearLayout.class);
    viewIntegrationExpireLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommutePersonalActivity target = this.target;
    // A second unbind fails here rather than dereferencing views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the view hierarchy is
    // not kept alive through the activity.
    target.commuteBgImg = null;
    target.commutePersonalHeadImg = null;
    target.commutePersonalNameTv = null;
    target.commutePersonalCompanyTv = null;
    target.commutePersonCenterPhoneTv = null;
    target.commutePersonalOilCardLl = null;
    target.commutePersonalOneCardLl = null;
    target.commutePersonalUsedCarLl = null;
    target.commutePersonalOilCardManageTv = null;
    target.commutePersonalPhoneTv = null;
    target.homeTitleBack = null;
    target.personMyIntegrationRl = null;
    target.personMyIntegrationTv = null;
    target.personMyExpireTv = null;
    target.personMyIntegrationExpireLl = null;

    // Each anonymous listener holds the activity through target, so removing it releases the
    // activity from the views; the saved reference is then cleared too.
    viewOilCardLl.setOnClickListener(null);
    viewOilCardLl = null;
    viewOneCardLl.setOnClickListener(null);
    viewOneCardLl = null;
    viewUsedCarLl.setOnClickListener(null);
    viewUsedCarLl = null;
    viewOilCardManageTv.setOnClickListener(null);
    viewOilCardManageTv = null;
    viewPhoneTv.setOnClickListener(null);
    viewPhoneTv = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewIntegrationRl.setOnClickListener(null);
    viewIntegrationRl = null;
    viewIntegrationExpireLl.setOnClickListener(null);
    viewIntegrationExpireLl = null;
  }
}
