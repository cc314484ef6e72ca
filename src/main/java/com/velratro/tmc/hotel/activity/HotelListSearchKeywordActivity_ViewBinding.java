/*
 * Binds the keyword-picker screen's views into HotelListSearchKeywordActivity and removes the
 * bindings again. The constructor finds the edit field, delete icon, two lists and back view in
 * the source hierarchy. It forwards text edits to onTextChange, taps on the delete and back views
 * to onClearClick and onBack, and item taps in lv to onItemClick with only the position. Views
 * carrying listeners are kept in fields so unbind can detach each one; unbind may run only once.
 */
package com.velratro.tmc.hotel.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class HotelListSearchKeywordActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; unbind nulls it, so a later unbind can detect a repeat.
   */
  private HotelListSearchKeywordActivity target;

  private View view2131493046;

  private TextWatcher view2131493046TextWatcher;

  private View view2131493047;

  private View view2131493037;

  private View view2131493045;

  @UiThread
  public HotelListSearchKeywordActivity_ViewBinding(HotelListSearchKeywordActivity target) {
    // Searches from the window's decor view, so every id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelListSearchKeywordActivity_ViewBinding(final HotelListSearchKeywordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws, naming the description text, if the id is absent, so a layout missing this view
    // fails at binding time.
    view = Utils.findRequiredView(source, R.id.hotel_keyword_et, "field 'et' and method 'onTextChange'");
    target.et = Utils.castView(view, R.id.hotel_keyword_et, "field 'et'", EditText.class);
    view2131493046 = view;
    // Only onTextChanged forwards, passing the current text; the other callbacks are empty.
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
    // Debounced, so a quick double tap clears the field once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    // lv0 gets no listener here; the activity sets its item listener itself in initListener.
    target.lv0 = Utils.findRequiredViewAsType(source, R.id.hotel_keyword_lv0, "field 'lv0'", ListView.class);
    view = Utils.findRequiredView(source, R.id.hotel_keyword_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.hotel_keyword_lv, "field 'lv'", ListView.class);
    view2131493037 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        target.onItemClick(position);
      }
    });
    // The back view is not stored in the activity; only this binding keeps it, so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.hotel_keyword_back, "method 'onBack'");
    view2131493045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelListSearchKeywordActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.et = null;
    target.ivDel = null;
    target.lv0 = null;
    target.lv = null;

    ((TextView) view2131493046).removeTextChangedListener(view2131493046TextWatcher);
    view2131493046TextWatcher = null;
    view2131493046 = null;
    // Each stored view loses its listener before the reference is dropped, so no view calls back
    // into the activity after unbind.
    view2131493047.setOnClickListener(null);
    view2131493047 = null;
    ((AdapterView<?>) view2131493037).setOnItemClickListener(null);
    view2131493037 = null;
    view2131493045.setOnClickListener(null);
    view2131493045 = null;
  }
}
