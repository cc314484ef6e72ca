/*
 * Generated ButterKnife binder for ButtomListPup. It stores the RecyclerView and the close image
 * in the popup's fields and sends clicks on the close image to the no-argument onViewClicked.
 * unbind clears those fields and the listener, and a second call throws.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class ButtomListPup_ViewBinding implements Unbinder {
  private ButtomListPup target;

  private View typeDeleteImgView;

  @UiThread
  public ButtomListPup_ViewBinding(ButtomListPup target) {
    this(target, target);
  }

  @UiThread
  public ButtomListPup_ViewBinding(final ButtomListPup target, View source) {
    this.target = target;

    View view;
    // The list view gets only a type-checked lookup and no listener, because row clicks are
    // handled by the adapter in the popup.
    target.pupPerson = Utils.findRequiredViewAsType(source, R.id.pup_person, "field 'pupPerson'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.type_delete_img, "field 'typeDeleteImg' and method 'onViewClicked'");
    target.typeDeleteImg = Utils.castView(view, R.id.type_delete_img, "field 'typeDeleteImg'", ImageView.class);
    typeDeleteImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, which matches the handler's signature in
        // ButtomListPup.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtomListPup target = this.target;
    // Guards against unbinding twice, since the target and the view reference are already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pupPerson = null;
    target.typeDeleteImg = null;

    // Detaching the listener drops the close image's reference to the popup.
    typeDeleteImgView.setOnClickListener(null);
    typeDeleteImgView = null;
  }
}
