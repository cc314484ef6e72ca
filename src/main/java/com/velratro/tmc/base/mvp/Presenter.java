/*
 * Presenter contract: attachView binds it to a view and detachView releases it, and it receives
 * ActLife callbacks as a lifecycle observer.
 */
package com.velratro.tmc.base.mvp;

import androidx.lifecycle.LifecycleObserver;

public interface Presenter<V> extends LifecycleObserver, com.velratro.tmc.base.mvp.ActLife {
  void attachView(V view);

  void detachView();
}
