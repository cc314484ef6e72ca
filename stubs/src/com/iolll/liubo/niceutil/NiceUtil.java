// Stand-in for the iolll NiceUtil (com.iolll.liubo.niceutil), a personal library not served by Maven Central: collection, emptiness and validation helpers.
package com.iolll.liubo.niceutil;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.iolll.liubo.ifunction.IFunction;

import io.reactivex.Observable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NiceUtil {

    private NiceUtil() {
    }

    /** Null, an empty text, collection, map or array. */
    public static boolean isEmpty(Object o) {
        if (o == null) return true;
        if (o instanceof CharSequence) return ((CharSequence) o).length() == 0;
        if (o instanceof Collection) return ((Collection<?>) o).isEmpty();
        if (o instanceof Map) return ((Map<?, ?>) o).isEmpty();
        if (o.getClass().isArray()) return Array.getLength(o) == 0;
        return false;
    }

    /** True when any of the values is empty. */
    public static boolean isEmpty(Object... values) {
        if (values == null) return true;
        for (Object o : values) {
            if (isEmpty(o)) return true;
        }
        return false;
    }

    /** The text, or "" for null. */
    public static String defaultString(String s) {
        return s == null ? "" : s;
    }

    /** The text, or the default when it is null or empty. */
    public static String defaultString(String s, String defaultString) {
        return isEmpty(s) ? defaultString : s;
    }

    /** False for null. */
    public static boolean defaultValue(Boolean b) {
        return b != null && b;
    }

    /** String.valueOf, but "" for null. */
    public static String get2String(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** Runs the action on each element; a null collection is skipped. */
    public static <T> void forEach(Collection<T> collection, IFunction.Run<T> action) {
        if (collection == null) return;
        for (T t : collection) action.run(t);
    }

    /** The same, with the action first. */
    public static <T> void forEach(IFunction.Run<T> action, Collection<T> collection) {
        forEach(collection, action);
    }

    /** A new list of each element's result. */
    public static <T> ArrayList<T> forEachApply(ArrayList<T> list, IFunction.Apply<T> action) {
        ArrayList<T> result = new ArrayList<>();
        if (list == null) return result;
        for (T t : list) result.add(action.apply(t));
        return result;
    }

    /** True when at least one element passes. */
    public static <T> boolean forEachCheck(List<T> list, IFunction.Check<T> check) {
        if (list == null) return false;
        for (T t : list) {
            if (check.check(t)) return true;
        }
        return false;
    }

    /** A new list of the elements that pass. */
    public static <T> ArrayList<T> arrayListOfAccord(Collection<T> collection, IFunction.Check<T> check) {
        ArrayList<T> result = new ArrayList<>();
        if (collection == null) return result;
        for (T t : collection) {
            if (check.check(t)) result.add(t);
        }
        return result;
    }

    /** The map's values in its iteration order. */
    public static <K, V> List<V> mapToList(Map<K, V> map) {
        return map == null ? new ArrayList<>() : new ArrayList<>(map.values());
    }

    /** The indexes start, start + 1, ... (count of them). */
    public static List<Integer> getRange(int start, int count) {
        List<Integer> range = new ArrayList<>();
        for (int i = 0; i < count; i++) range.add(start + i);
        return range;
    }

    /** Removes, through the iterator, the elements at the given indexes. */
    public static void remove(Iterator<?> iterator, Collection<Integer> indexes) {
        int index = 0;
        while (iterator.hasNext()) {
            iterator.next();
            if (indexes.contains(index)) iterator.remove();
            index++;
        }
    }

    /**
     * A check for filter steps: fails for an empty value (see isEmpty) and for Boolean.TRUE,
     * which callers pass as an "is wrong" flag. A failing check with a message shows it as a toast.
     */
    public static boolean hFilter(Object value, String message) {
        boolean pass = !(isEmpty(value) || Boolean.TRUE.equals(value));
        if (!pass && !isEmpty(message)) toast(message);
        return pass;
    }

    /** Emits the two values as one pair. */
    public static <A, B> Observable<IOZip<A, B>> just(A a, B b) {
        return Observable.just(new IOZip<>(a, b));
    }

    private static void toast(String message) {
        Runnable show = () -> {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app != null) Toast.makeText((Application) app, message, Toast.LENGTH_SHORT).show();
            } catch (ReflectiveOperationException ignored) {
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else new Handler(Looper.getMainLooper()).post(show);
    }

    /** A pair of values. */
    public static class IOZip<A, B> {
        public A t1;
        public B t2;

        public IOZip(A t1, B t2) {
            this.t1 = t1;
            this.t2 = t2;
        }
    }
}
