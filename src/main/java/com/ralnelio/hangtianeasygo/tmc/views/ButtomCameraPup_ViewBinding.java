/*
 * Generated ButterKnife binder for ButtomCameraPup. It finds each button by id under the source
 * view, stores it in the popup's field and gives it a debouncing click listener that forwards to
 * onViewClicked. unbind reverses all of this, and it may run once only.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;

public class ButtomCameraPup_ViewBinding implements Unbinder {
  private ButtomCameraPup target;

  private View cancelBtnView;

  private View cameraBtnView;

  private View photoBtnView;

  @UiThread
  public ButtomCameraPup_ViewBinding(ButtomCameraPup target) {
    // Uses the popup itself as the root that is searched for the button ids.
    this(target, target);
  }

  @UiThread
  public ButtomCameraPup_ViewBinding(final ButtomCameraPup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // and the method that needed it.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    // Kept so that unbind can detach the listener even after the target's field has been cleared.
    cancelBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts at most one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_btn, "field 'cameraBtn' and method 'onViewClicked'");
    target.cameraBtn = Utils.castView(view, R.id.camera_btn, "field 'cameraBtn'", Button.class);
    cameraBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_btn, "field 'photoBtn' and method 'onViewClicked'");
    target.photoBtn = Utils.castView(view, R.id.photo_btn, "field 'photoBtn'", Button.class);
    photoBtnView = view;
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
    ButtomCameraPup target = this.target;
    // A second unbind finds target already null and fails here instead of touching the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.cameraBtn = null;
    target.photoBtn = null;

    // Removing each listener drops the views' reference to the popup through the anonymous
    // listener.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    cameraBtnView.setOnClickListener(null);
    cameraBtnView = null;
    photoBtnView.setOnClickListener(null);
    photoBtnView = null;
  }
}
