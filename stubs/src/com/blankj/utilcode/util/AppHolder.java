// Stand-in helper for utilcode's old API (com.blankj.utilcode.util), not served by Maven Central: finds the running application and keeps its activity stack.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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

    /**
     * Starts activity tracking if an application is running; does nothing off Android. The app
     * never initialises utilcode, so its classes call this as they load.
     */
    static void track() {
        try {
            app();
        } catch (RuntimeException | LinkageError ignored) {
        }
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

    private static Method currentApplication;

    private static Application currentApplication() {
        try {
            if (currentApplication == null) {
                currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            Object a = currentApplication.invoke(null);
            if (a != null) return (Application) a;
        } catch (ReflectiveOperationException ignored) {
        }
        throw new IllegalStateException("no running application");
    }

    /**
     * Activities the framework already holds when tracking starts. Their order is unknown, except
     * that the one not paused (in front) goes last.
     */
    private static List<Activity> runningActivities() {
        List<Activity> list = new ArrayList<>();
        Activity front = null;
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
                if (!(a instanceof Activity)) continue;
                if (front == null && !paused(record)) front = (Activity) a;
                else list.add((Activity) a);
            }
        } catch (ReflectiveOperationException | RuntimeException ignored) {
        }
        if (front != null) list.add(front);
        return list;
    }

    private static boolean paused(Object record) {
        try {
            Field pf = record.getClass().getDeclaredField("paused");
            pf.setAccessible(true);
            return pf.getBoolean(record);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return true;
        }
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
