/*
 * Base presenter whose lifecycle callbacks are all empty, so subclasses override only the events
 * they need.
 */
package com.ralnelio.hangtianeasygo.tmc.base.mvp;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDisposeConverter;

/**
 * Base presenter: holds its view v between attachView and detachView, and the owner whose
 * lifecycle its streams are bound to (bindLifecycle).
 */
public class PresenterImpl<V> implements Presenter<V> {
    /**
     * v is null before attachView and after detachView, so results arriving later must check it
     * before use.
     */
    protected V v;
    private LifecycleOwner lifecycleOwner;

    @Override
    public void attachView(V view) {
        this.v = view;
    }

    @Override
    public void detachView() {
        this.v = null;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Uses the stored owner, so setLifecycleOwner must run before any stream is bound;
     * BaseLazyFragment calls it in onCreate right after attachView.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle() {
        return RxLifecycleUtils.bindLifecycle(lifecycleOwner);
    }

    /**
     * Passes untilEvent along so the stream is bound to end at that event of the owner's
     * lifecycle.
     */
    protected <T> AutoDisposeConverter<T> bindLifecycle(Lifecycle.Event untilEvent) {
        return RxLifecycleUtils.bindLifecycle(lifecycleOwner, untilEvent);
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }
}
