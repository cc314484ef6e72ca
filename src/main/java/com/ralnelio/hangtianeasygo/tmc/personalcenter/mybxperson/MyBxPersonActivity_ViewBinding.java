/*
 * Connects MyBxPersonActivity to its layout. The constructor finds the list and button views,
 * stores them in the activity's fields and sends button clicks to onViewClicked, and unbind undoes
 * all of this.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.views.SlideRecyclerView;

public class MyBxPersonActivity_ViewBinding implements Unbinder {
  private MyBxPersonActivity target;

  private View myBxBtnView;

  @UiThread
  public MyBxPersonActivity_ViewBinding(MyBxPersonActivity target) {
    // When only the activity is given, views are searched under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBxPersonActivity_ViewBinding(final MyBxPersonActivity target, View source) {
    this.target = target;

    View view;
    target.myBxRv = Utils.findRequiredViewAsType(source, R.id.my_bx_rv, "field 'myBxRv'", SlideRecyclerView.class);
    // A missing view fails binding with an error that names this field and method.
    view = Utils.findRequiredView(source, R.id.my_bx_btn, "field 'myBxBtn' and method 'onViewClicked'");
    target.myBxBtn = Utils.castView(view, R.id.my_bx_btn, "field 'myBxBtn'", Button.class);
    myBxBtnView = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been
    // released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBxPersonActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myBxRv = null;
    target.myBxBtn = null;

    // Clearing the listener removes the anonymous listener's reference to the activity.
    myBxBtnView.setOnClickListener(null);
    myBxBtnView = null;
  }
}
