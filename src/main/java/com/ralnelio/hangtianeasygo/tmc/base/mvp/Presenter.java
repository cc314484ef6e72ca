/*
 * Binds a presenter to a view of type V and to lifecycle events through ActLife.
 */
package com.ralnelio.hangtianeasygo.tmc.base.mvp;

import androidx.lifecycle.LifecycleObserver;

public interface Presenter<V> extends LifecycleObserver, ActLife {
    void attachView(V view);

    void detachView();
}
