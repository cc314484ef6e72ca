// Stand-in helper for utilcode's old API (com.blankj.utilcode.util), not served by Maven Central: finds the running application and keeps its activity stack.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AppHolder {

    private static Application app;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppHolder() {
    }

    /** The running application; activity tracking starts on the first call for each application. */
    static synchronized Application app() {
        Application current = currentApplication();
        if (current != app) {
            app = current;
            ACTIVITIES.clear();
            ACTIVITIES.addAll(runningActivities());
            app.registerActivityLifecycleCallbacks(new Tracker(app));
        }
        return app;
    }

    /** Live activities, oldest first. */
    static synchronized List<Activity> activities() {
        app();
        List<Activity> live = new ArrayList<>();
        for (Activity a : ACTIVITIES) {
            if (!a.isFinishing() && !a.isDestroyed()) live.add(a);
        }
        return live;
    }

    static Activity topActivity() {
        List<Activity> live = activities();
        return live.isEmpty() ? null : live.get(live.size() - 1);
    }

    static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    private static Application currentApplication() {
        try {
            Object a = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (a != null) return (Application) a;
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("no running application");
    }

    /** Activities the framework already holds when tracking starts (order unknown). */
    private static List<Activity> runningActivities() {
        List<Activity> list = new ArrayList<>();
        try {
            Class<?> at = Class.forName("android.app.ActivityThread");
            Object thread = at.getMethod("currentActivityThread").invoke(null);
            if (thread == null) return list;
            Field f = at.getDeclaredField("mActivities");
            f.setAccessible(true);
            Object records = f.get(thread);
            if (!(records instanceof Map)) return list;
            for (Object record : ((Map<?, ?>) records).values()) {
                Field af = record.getClass().getDeclaredField("activity");
                af.setAccessible(true);
                Object a = af.get(record);
                if (a instanceof Activity) list.add((Activity) a);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        return list;
    }

    private static final class Tracker implements Application.ActivityLifecycleCallbacks {
        private final Application owner;

        Tracker(Application owner) {
            this.owner = owner;
        }

        private boolean stale() {
            return owner != app;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (AppHolder.class) {
                if (stale()) return;
                ACTIVITIES.remove(activity);
                ACTIVITIES.add(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            synchronized (AppHolder.class) {
                if (stale()) return;
                if (!ACTIVITIES.contains(activity)) ACTIVITIES.add(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (AppHolder.class) {
                if (stale()) return;
                ACTIVITIES.remove(activity);
            }
        }
    }
}
