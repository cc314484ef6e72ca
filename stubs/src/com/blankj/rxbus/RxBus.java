// Stand-in for RxBus (com.blankj.rxbus), not served by Maven Central: tagged events delivered on the main thread to subscribers of the event's type; a sticky event is kept and also goes to later subscribers.
package com.blankj.rxbus;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Subscription> subscriptions = new ArrayList<>();
    private final List<Object[]> stickies = new ArrayList<>();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** Keeps the event as the sticky one for its class and tag, and delivers it now. */
    public void postSticky(Object event, String tag) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Iterator<Object[]> it = stickies.iterator(); it.hasNext(); ) {
                Object[] s = it.next();
                if (s[0].getClass() == event.getClass() && s[1].equals(tag)) it.remove();
            }
            stickies.add(new Object[]{event, tag});
            for (Iterator<Subscription> it = subscriptions.iterator(); it.hasNext(); ) {
                Subscription s = it.next();
                if (s.gone()) it.remove();
                else if (s.accepts(event, tag)) targets.add(s);
            }
        }
        for (Subscription s : targets) deliver(s, event);
    }

    /** Subscribes for events of the callback's type under the tag; a kept sticky one comes at once. */
    public <T> void subscribeSticky(Object subscriber, String tag, Callback<T> callback) {
        Subscription s = new Subscription(subscriber, tag, callback);
        List<Object> pending = new ArrayList<>();
        synchronized (this) {
            subscriptions.add(s);
            for (Object[] sticky : stickies) {
                if (s.accepts(sticky[0], (String) sticky[1])) pending.add(sticky[0]);
            }
        }
        for (Object event : pending) deliver(s, event);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Subscription s, Object event) {
        Runnable r = () -> {
            if (!s.gone()) ((Callback<Object>) s.callback).onEvent(event);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else main.post(r);
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final class Subscription {
        final Object subscriber;
        final String tag;
        final Callback<?> callback;
        final Class<?> type;

        Subscription(Object subscriber, String tag, Callback<?> callback) {
            this.subscriber = subscriber;
            this.tag = tag;
            this.callback = callback;
            this.type = eventType(callback);
        }

        /** A destroyed activity no longer receives events. */
        boolean gone() {
            // Any other subscriber stays subscribed for the life of the process. The library keeps
            // subscriptions until unregister is called, but this stub has no unregister and drops
            // only destroyed activities.
            return subscriber instanceof Activity && ((Activity) subscriber).isDestroyed();
        }

        boolean accepts(Object event, String eventTag) {
            return tag.equals(eventTag) && type.isInstance(event);
        }

        private static Class<?> eventType(Callback<?> callback) {
            for (Class<?> c = callback.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                Type t = c.getGenericSuperclass();
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Callback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    if (arg instanceof Class) return (Class<?>) arg;
                    if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            return Object.class;
        }
    }
}
