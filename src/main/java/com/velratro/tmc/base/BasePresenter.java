package com.velratro.tmc.base;

/**
 * A presenter holding its view between attachView and detachView.
 */
public class BasePresenter<V> {
    private V mvpView;

    public void attachView(V view) {
        mvpView = view;
    }

    public void detachView() {
        mvpView = null;
    }

    /** The attached view, null once detached. */
    public V getMvpView() {
        return mvpView;
    }
}
