/*
 * Connects the keyword-search screen's views to HotelKeywordActivity and later disconnects them.
 * The constructor finds each required view in the source hierarchy and stores it in the activity's
 * field. It also attaches listeners that forward text edits to onTextChange and taps to
 * onClearClick and onBack. Views that carry a listener are also kept here so unbind can detach
 * them. unbind must follow construction and may run only once.
 */
package com.velratro.tmc.hotel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelKeywordActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private HotelKeywordActivity target;

  /**
   * The edit field and its watcher are kept together so unbind can remove exactly this watcher
   * from this view.
   */
  private View view2131493046;

  private TextWatcher view2131493046TextWatcher;

  private View view2131493047;

  private View view2131493045;

  @UiThread
  public HotelKeywordActivity_ViewBinding(HotelKeywordActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelKeywordActivity_ViewBinding(final HotelKeywordActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView throws an exception naming the description text, so a
    // layout without this view stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.hotel_keyword_et, "field 'et' and method 'onTextChange'");
    target.et = Utils.castView(view, R.id.hotel_keyword_et, "field 'et'", EditText.class);
    view2131493046 = view;
    // Only onTextChanged forwards, and it passes just the current text; the start, before and
    // count arguments are dropped, and the before and after callbacks do nothing.
    view2131493046TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.onTextChange(p1);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131493046TextWatcher);
    view = Utils.findRequiredView(source, R.id.hotel_keyword_delete, "field 'ivDel' and method 'onClearClick'");
    target.ivDel = Utils.castView(view, R.id.hotel_keyword_delete, "field 'ivDel'", ImageView.class);
    view2131493047 = view;
    // The debounced listener lets repeated taps in quick succession trigger onClearClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.hotel_keyword_back, "field 'hotelKeywordBack' and method 'onBack'");
    target.hotelKeywordBack = Utils.castView(view, R.id.hotel_keyword_back, "field 'hotelKeywordBack'", ImageView.class);
    view2131493045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The list gets no listener, so no reference to it is needed for unbind.
    target.hotelKeywordLv = Utils.findRequiredViewAsType(source, R.id.hotel_keyword_lv, "field 'hotelKeywordLv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelKeywordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's hold on the views, and detaching the listeners
    // below stops any view from calling back into the activity.
    target.et = null;
    target.ivDel = null;
    target.hotelKeywordBack = null;
    target.hotelKeywordLv = null;

    ((TextView) view2131493046).removeTextChangedListener(view2131493046TextWatcher);
    view2131493046TextWatcher = null;
    view2131493046 = null;
    view2131493047.setOnClickListener(null);
    view2131493047 = null;
    view2131493045.setOnClickListener(null);
    view2131493045 = null;
  }
}
