// Stand-in for LoadSir (com.kingja.loadsir), not served by Maven Central: the members this app calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** One state page (loading, empty, timeout ...) shown by a LoadService in place of its target. */
public abstract class Callback {

    private View rootView;

    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this page. */
    protected abstract int onCreateView();

    /** Called each time the page is shown. */
    protected void onAttach(Context context, View view) {
    }

    /** Called each time the page is taken away for another page or the target. */
    public void onDetach() {
    }

    /** Return true to take a click on the page here instead of asking for a reload. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Whether the target stays visible below this page. */
    public boolean getSuccessVisible() {
        return false;
    }

    /** The page view, inflated on first use; a click on it asks the listener for a reload. */
    public View getRootView(final Context context, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, rootView)) return;
                    if (listener != null) listener.onReload(v);
                }
            });
        }
        return rootView;
    }

    /** Runs onAttach on the page view; LoadService calls it each time it shows this page. */
    public void attach(Context context) {
        onAttach(context, rootView);
    }

    /** A fresh copy of this page for one LoadService. */
    public Callback copy() {
        try {
            java.lang.reflect.Constructor<? extends Callback> constructor = getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Callback " + getClass().getName() + " needs a no-argument constructor", e);
        }
    }
}
