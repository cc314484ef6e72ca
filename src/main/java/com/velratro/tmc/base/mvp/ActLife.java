/*
 * Lifecycle callbacks for objects that follow an activity. The OnLifecycleEvent annotations let a
 * Lifecycle call each method when the object is added as an observer. MvpActivity also calls the
 * per-event methods by hand on objects added through addViewLife, without registering them.
 */
package com.velratro.tmc.base.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public interface ActLife
{
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop(LifecycleOwner owner);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy(LifecycleOwner owner);

    /**
     * For a registered observer this runs on every event, in addition to the event's own method.
     * The manual forwarding in MvpActivity never calls it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event);

    /**
     * Has no lifecycle annotation; MvpActivity calls it on each presenter before adding it as an
     * observer.
     */
    void setLifecycleOwner(LifecycleOwner lifecycleOwner);
}
