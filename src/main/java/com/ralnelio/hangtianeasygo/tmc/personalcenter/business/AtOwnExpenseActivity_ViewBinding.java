/*
 * Connects AtOwnExpenseActivity's layout to its view fields and sends clicks on eleven views to
 * the activity's single onViewClicked handler, using ButterKnife's Utils lookups. Construction
 * does the binding. Each required view is found under the source root, cast to its field's type
 * and assigned to the activity. Views that also get a click handler are kept in private fields
 * here, so that unbind can detach their listeners later. unbind is meant to run once after
 * construction: it clears the activity's fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class AtOwnExpenseActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null until unbind, and unbind uses null here to mean
   * the bindings are already cleared.
   */
  private AtOwnExpenseActivity target;

  /**
   * Each view below carries a click listener. It is kept only so unbind can remove that listener.
   * The finish and add buttons are held only here and never as fields on the activity.
   */
  private View pjTypeLayoutView;
  private View imgLayoutView;
  private View ocrBtnView;
  private View imgView;
  private View timeSelectTvView;
  private View startTimeSelectTvView;
  private View endTimeSelectTvView;
  private View moveIntoTimeTvView;
  private View leaveTimeTvView;
  private View finishBtnView;
  private View addBtnView;

  @UiThread
  public AtOwnExpenseActivity_ViewBinding(AtOwnExpenseActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's window
    // are found. Every lookup is required, so the layout must already be set, or the first missing
    // id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AtOwnExpenseActivity_ViewBinding(final AtOwnExpenseActivity target, View source) {
    this.target = target;

    // Scratch reference for views that need both a field assignment and a listener. It is reused
    // for each such view in turn.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // description only names the field in that error message.
    target.pjType = Utils.findRequiredViewAsType(source, R.id.pj_type, "field 'pjType'", TextView.class);
    target.atOwnPjTypeTv = Utils.findRequiredViewAsType(source, R.id.at_own_pj_type_tv, "field 'atOwnPjTypeTv'", TextView.class);
    // Lookup and cast are split here because the same View object is needed for the field, for
    // pjTypeLayoutView and for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.at_own_pj_type_layout, "field 'atOwnPjTypeLayout' and method 'onViewClicked'");
    target.atOwnPjTypeLayout = Utils.castView(view, R.id.at_own_pj_type_layout, "field 'atOwnPjTypeLayout'", RelativeLayout.class);
    pjTypeLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before clicking is re-enabled on the
    // main thread after the previous click. A quick double tap therefore reaches doClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound listener in this class calls this same method. onViewClicked must tell the
        // clicked view apart by p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_own_img_layout, "field 'atOwnImgLayout' and method 'onViewClicked'");
    target.atOwnImgLayout = Utils.castView(view, R.id.at_own_img_layout, "field 'atOwnImgLayout'", LinearLayout.class);
    imgLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atOwnImgInfoTv = Utils.findRequiredViewAsType(source, R.id.at_own_img_info_tv, "field 'atOwnImgInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.at_own_ocr_btn, "field 'atOwnOcrBtn' and method 'onViewClicked'");
    target.atOwnOcrBtn = Utils.castView(view, R.id.at_own_ocr_btn, "field 'atOwnOcrBtn'", Button.class);
    ocrBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_own_img, "field 'atOwnImg' and method 'onViewClicked'");
    target.atOwnImg = Utils.castView(view, R.id.at_own_img, "field 'atOwnImg'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here to atCb get no click handler. They only need a field assignment, so no
    // reference is kept in this class.
    target.startAddressEd = Utils.findRequiredViewAsType(source, R.id.start_address_ed, "field 'startAddressEd'", EditText.class);
    target.startAddressLayout = Utils.findRequiredViewAsType(source, R.id.start_address_layout, "field 'startAddressLayout'", LinearLayout.class);
    target.endAddressEd = Utils.findRequiredViewAsType(source, R.id.end_address_ed, "field 'endAddressEd'", EditText.class);
    target.endAddressLayout = Utils.findRequiredViewAsType(source, R.id.end_address_layout, "field 'endAddressLayout'", LinearLayout.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", LinearLayout.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", LinearLayout.class);
    target.moneyEd = Utils.findRequiredViewAsType(source, R.id.money_ed, "field 'moneyEd'", EditText.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.money_layout, "field 'moneyLayout'", LinearLayout.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    target.codeEd = Utils.findRequiredViewAsType(source, R.id.code_ed, "field 'codeEd'", EditText.class);
    target.reasonEd = Utils.findRequiredViewAsType(source, R.id.reason_ed, "field 'reasonEd'", EditText.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.atCb = Utils.findRequiredViewAsType(source, R.id.at_cb, "field 'atCb'", CheckBox.class);
    // The three time selectors and the two hotel time fields below follow the same find, cast,
    // store and listen pattern as the views above.
    view = Utils.findRequiredView(source, R.id.time_select_tv, "field 'timeSelectTv' and method 'onViewClicked'");
    target.timeSelectTv = Utils.castView(view, R.id.time_select_tv, "field 'timeSelectTv'", TextView.class);
    timeSelectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_select_tv, "field 'startTimeSelectTv' and method 'onViewClicked'");
    target.startTimeSelectTv = Utils.castView(view, R.id.start_time_select_tv, "field 'startTimeSelectTv'", TextView.class);
    startTimeSelectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_select_tv, "field 'endTimeSelectTv' and method 'onViewClicked'");
    target.endTimeSelectTv = Utils.castView(view, R.id.end_time_select_tv, "field 'endTimeSelectTv'", TextView.class);
    endTimeSelectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.atOwnInfoLayout = Utils.findRequiredViewAsType(source, R.id.at_own_info_layout, "field 'atOwnInfoLayout'", LinearLayout.class);
    target.cityEd = Utils.findRequiredViewAsType(source, R.id.city_ed, "field 'cityEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.move_into_time_tv, "field 'moveIntoTimeTv' and method 'onViewClicked'");
    target.moveIntoTimeTv = Utils.castView(view, R.id.move_into_time_tv, "field 'moveIntoTimeTv'", TextView.class);
    moveIntoTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.leave_time_tv, "field 'leaveTimeTv' and method 'onViewClicked'");
    target.leaveTimeTv = Utils.castView(view, R.id.leave_time_tv, "field 'leaveTimeTv'", TextView.class);
    leaveTimeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotelEd = Utils.findRequiredViewAsType(source, R.id.hotel_ed, "field 'hotelEd'", EditText.class);
    target.homeSizeEd = Utils.findRequiredViewAsType(source, R.id.home_size_ed, "field 'homeSizeEd'", EditText.class);
    target.personSizeEd = Utils.findRequiredViewAsType(source, R.id.person_size_ed, "field 'personSizeEd'", EditText.class);
    target.allHotelLayout = Utils.findRequiredViewAsType(source, R.id.all_hotel_layout, "field 'allHotelLayout'", LinearLayout.class);
    target.usedEd = Utils.findRequiredViewAsType(source, R.id.used_ed, "field 'usedEd'", EditText.class);
    target.atOwnUsedLayout = Utils.findRequiredViewAsType(source, R.id.at_own_used_layout, "field 'atOwnUsedLayout'", LinearLayout.class);
    // The field name and the layout id differ here: fpdCodeEd is bound to R.id.fpd_ed. Search for
    // that id when editing the layout.
    target.fpdCodeEd = Utils.findRequiredViewAsType(source, R.id.fpd_ed, "field 'fpdCodeEd'", EditText.class);
    target.fpdLayout = Utils.findRequiredViewAsType(source, R.id.fpd_layout, "field 'fpdLayout'", LinearLayout.class);
    target.fpnumEd = Utils.findRequiredViewAsType(source, R.id.fpnum_ed, "field 'fpnumEd'", EditText.class);
    target.fpnumLayout = Utils.findRequiredViewAsType(source, R.id.fpnum_layout, "field 'fpnumLayout'", LinearLayout.class);
    // The finish and add buttons have no field on the activity, so there is no castView step. Only
    // the listener is attached, with the view held in finishBtnView and addBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.at_owm_finish_btn, "method 'onViewClicked'");
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.at_owm_add_btn, "method 'onViewClicked'");
    addBtnView = view;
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
    // The target is read into a local once, then the field is cleared. The local is still needed
    // to null the activity's fields below.
    AtOwnExpenseActivity target = this.target;
    // Calling unbind twice, or after the bindings are cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null, so the activity holds no
    // references to these views after unbind.
    target.pjType = null;
    target.atOwnPjTypeTv = null;
    target.atOwnPjTypeLayout = null;
    target.atOwnImgLayout = null;
    target.atOwnImgInfoTv = null;
    target.atOwnOcrBtn = null;
    target.atOwnImg = null;
    target.startAddressEd = null;
    target.startAddressLayout = null;
    target.endAddressEd = null;
    target.endAddressLayout = null;
    target.startTimeLayout = null;
    target.endTimeLayout = null;
    target.moneyEd = null;
    target.moneyLayout = null;
    target.codeLayout = null;
    target.codeEd = null;
    target.reasonEd = null;
    target.reasonTv = null;
    target.atCb = null;
    target.timeSelectTv = null;
    target.startTimeSelectTv = null;
    target.endTimeSelectTv = null;
    target.atOwnInfoLayout = null;
    target.cityEd = null;
    target.moveIntoTimeTv = null;
    target.leaveTimeTv = null;
    target.hotelEd = null;
    target.homeSizeEd = null;
    target.personSizeEd = null;
    target.allHotelLayout = null;
    target.usedEd = null;
    target.atOwnUsedLayout = null;
    target.fpdCodeEd = null;
    target.fpdLayout = null;
    target.fpnumEd = null;
    target.fpnumLayout = null;

    // Each stored listener captures the activity. Setting the listener to null drops the view's
    // reference back to the activity, and the holder field is then cleared as well.
    pjTypeLayoutView.setOnClickListener(null);
    pjTypeLayoutView = null;
    imgLayoutView.setOnClickListener(null);
    imgLayoutView = null;
    ocrBtnView.setOnClickListener(null);
    ocrBtnView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    timeSelectTvView.setOnClickListener(null);
    timeSelectTvView = null;
    startTimeSelectTvView.setOnClickListener(null);
    startTimeSelectTvView = null;
    endTimeSelectTvView.setOnClickListener(null);
    endTimeSelectTvView = null;
    moveIntoTimeTvView.setOnClickListener(null);
    moveIntoTimeTvView = null;
    leaveTimeTvView.setOnClickListener(null);
    leaveTimeTvView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
