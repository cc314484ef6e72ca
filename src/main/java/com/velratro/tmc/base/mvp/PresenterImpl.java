/*
 * Keeps the attached view in the public field v between attachView and detachView, so v is null
 * after detaching. The lifecycle owner must be set through setLifecycleOwner before bindLifecycle
 * is used, since bindLifecycle hands it to RxLifecycleUtils. The resulting converter ends a stream
 * at the owner's matching lifecycle event. The lifecycle callbacks are empty hooks for subclasses.
 */
package com.velratro.tmc.base.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * A presenter with its view in {@code v} and its owner's lifecycle for ending streams (bindLifecycle).
 */
public class PresenterImpl<V> implements Presenter<V> {
    public V v;
    private LifecycleOwner lifecycleOwner;

    @Override
    public void attachView(V view) {
        v = view;
    }

    @Override
    public void detachView() {
        v = null;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Without a prior setLifecycleOwner call this passes null to RxLifecycleUtils.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle(lifecycleOwner);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }
}
