/*
 * Wires the keyword search screen's views into its activity. It looks up each required view in the
 * given root, stores it in the activity's fields, and routes text changes, clicks and list item
 * taps to activity methods. The constructor must run on the UI thread after the layout exists,
 * because a missing view makes the lookups throw. unbind then detaches every listener and clears
 * the fields, and it throws if it is called a second time.
 */
package com.ralnelio.hangtianeasygo.tmc.hotel.activity;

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

import com.ralnelio.hangtianeasygo.R;

public class HotelListSearchKeywordActivity_ViewBinding implements Unbinder {
  private HotelListSearchKeywordActivity target;

  private View view2131232623;

  private TextWatcher view2131232623TextWatcher;

  private View view2131232622;

  private View view2131232624;

  private View view2131232621;

  @UiThread
  public HotelListSearchKeywordActivity_ViewBinding(HotelListSearchKeywordActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotelListSearchKeywordActivity_ViewBinding(final HotelListSearchKeywordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message that is thrown when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.hotel_keyword_et, "field 'et' and method 'onTextChange'");
    target.et = Utils.castView(view, R.id.hotel_keyword_et, "field 'et'", EditText.class);
    // The view and the watcher are kept in fields because unbind needs this same watcher instance
    // to remove it.
    view2131232623 = view;
    view2131232623TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards anything, and it passes the text as it stands after the
        // edit; the other two callbacks are empty, so the activity hears about each edit once.
        target.onTextChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131232623TextWatcher);
    view = Utils.findRequiredView(source, R.id.hotel_keyword_delete, "field 'ivDel' and method 'onClearClick'");
    target.ivDel = Utils.castView(view, R.id.hotel_keyword_delete, "field 'ivDel'", ImageView.class);
    view2131232622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    // This list gets no listener, so unbind only nulls its field.
    target.lv0 = Utils.findRequiredViewAsType(source, R.id.hotel_keyword_lv0, "field 'lv0'", ListView.class);
    view = Utils.findRequiredView(source, R.id.hotel_keyword_lv, "field 'lv' and method 'onItemClick'");
    target.lv = Utils.castView(view, R.id.hotel_keyword_lv, "field 'lv'", ListView.class);
    view2131232624 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the tapped position is forwarded; the row view and the id are dropped.
        target.onItemClick(p2);
      }
    });
    // This view is bound only for its click, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.hotel_keyword_back, "method 'onBack'");
    view2131232621 = view;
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
    // target is cleared first, so a second unbind fails fast instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.ivDel = null;
    target.lv0 = null;
    target.lv = null;

    ((TextView) view2131232623).removeTextChangedListener(view2131232623TextWatcher);
    // Once the watcher is removed, the watcher and view references are dropped so the binding
    // holds nothing from the layout.
    view2131232623TextWatcher = null;
    view2131232623 = null;
    view2131232622.setOnClickListener(null);
    view2131232622 = null;
    ((AdapterView<?>) view2131232624).setOnItemClickListener(null);
    view2131232624 = null;
    view2131232621.setOnClickListener(null);
    view2131232621 = null;
  }
}
