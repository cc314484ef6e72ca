// Stand-in for LoadSir (com.kingja.loadsir), not served by Maven Central: the members this app calls.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Puts a frame in the target's place in its parent (same index and layout params) holding the
 * target; showCallback lays a callback page over it, showSuccess shows the target alone.
 */
public class LoadService {

    private final Context context;
    private final View target;
    private final FrameLayout frame;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new LinkedHashMap<>();
    private View shownPage;
    private Callback shownCallback;

    LoadService(View target, Callback.OnReloadListener onReloadListener, LoadSir.Builder builder) {
        this.target = target;
        this.context = target.getContext();
        this.onReloadListener = onReloadListener;
        for (Callback callback : builder.callbacks) {
            callbacks.put(callback.getClass(), callback.copy());
        }
        frame = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(frame, index, params);
        }
        frame.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.defaultCallback != null) showCallback(builder.defaultCallback);
    }

    public void showSuccess() {
        if (shownPage != null) frame.removeView(shownPage);
        if (shownCallback != null) shownCallback.onDetach();
        shownPage = null;
        shownCallback = null;
        target.setVisibility(View.VISIBLE);
    }

    /**
     * This stub switches pages on the calling thread, while LoadSir posts the switch to the main
     * thread when it is called from another thread.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            throw new IllegalArgumentException(callbackClass.getSimpleName() + " was not added to LoadSir");
        }
        View page = callback.getRootView(context, onReloadListener);
        if (shownPage != page) {
            if (shownPage != null) frame.removeView(shownPage);
            if (shownCallback != null) shownCallback.onDetach();
            if (page.getParent() instanceof ViewGroup) ((ViewGroup) page.getParent()).removeView(page);
            frame.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shownPage = page;
            shownCallback = callback;
        }
        target.setVisibility(callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
        callback.attach(context);
    }

    public LoadService setCallBack(Class<? extends Callback> callbackClass, Transport transport) {
        Callback callback = callbacks.get(callbackClass);
        // An unregistered callback class is skipped here without error, while LoadSir throws
        // IllegalArgumentException for it.
        if (callback != null && transport != null) {
            transport.order(context, callback.getRootView(context, onReloadListener));
        }
        return this;
    }
}
