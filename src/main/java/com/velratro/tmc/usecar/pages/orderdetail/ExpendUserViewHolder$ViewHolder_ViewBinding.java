/*
 * Wires the five views of ExpendUserViewHolder.ViewHolder to their layout ids and clears them
 * again later. The constructor fills the holder's fields from the row view. unbind releases those
 * fields and may run only once, because it clears target before nulling them.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velratro.tmc.R;

public class ExpendUserViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private ExpendUserViewHolder.ViewHolder target;

  @UiThread
  public ExpendUserViewHolder$ViewHolder_ViewBinding(ExpendUserViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view is not of
    // the given class, so the layout must contain all five ids.
    target.psgIndexTv = Utils.findRequiredViewAsType(source, R.id.psg_index_tv, "field 'psgIndexTv'", TextView.class);
    target.psgNameTv = Utils.findRequiredViewAsType(source, R.id.psg_name_tv, "field 'psgNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.psgIndexBg = Utils.findRequiredViewAsType(source, R.id.psg_index_bg, "field 'psgIndexBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpendUserViewHolder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psgIndexTv = null;
    target.psgNameTv = null;
    target.phoneTv = null;
    target.titleTv = null;
    target.psgIndexBg = null;
  }
}
