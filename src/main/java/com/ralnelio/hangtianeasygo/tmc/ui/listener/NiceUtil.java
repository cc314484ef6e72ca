package com.ralnelio.hangtianeasygo.tmc.ui.listener;

import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The car screens' helpers: emptiness and filter checks (those of the iolll NiceUtil), running a block on a
 * value, showing or hiding views together, and turning a bean into its checking subclass.
 */
public class NiceUtil {

    public static boolean isEmpty(Object o) {
        return com.iolll.liubo.niceutil.NiceUtil.isEmpty(o);
    }

    /** True when the value passes (not empty and not a TRUE "is wrong" flag); else shows the message. */
    public static boolean hFilter(Object value, String message) {
        return com.iolll.liubo.niceutil.NiceUtil.hFilter(value, message);
    }

    public static <T> T apply(T t, IolllInteFace.Apply<T> block) {
        return block.youSelf(t);
    }

    public static <T, R> R apply(T t, IolllInteFace.ApplyR<T, R> block) {
        return block.youSelf(t);
    }

    public static <T> void applyV(T t, IolllInteFace.ApplyV<T> block) {
        block.youSelf(t);
    }

    public static void setVisibleOrGoneOfViews(@IolllInteFace.Visibility int visibility, View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    /** Whether the text is a date of exactly that pattern. */
    public static boolean isValidDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            format.parse(date);
            return date.length() == pattern.replace("'", "").length();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * A new instance of the subclass {@code son} holding the fields of {@code father} (for an inner subclass,
     * father is also its outer instance). Null stays null.
     */
    public static <F, S extends F> S sonBeSuper(F father, Class<S> son) {
        if (father == null) return null;
        try {
            S s;
            if (son.getEnclosingClass() != null && !Modifier.isStatic(son.getModifiers())) {
                Constructor<S> c = son.getDeclaredConstructor(son.getEnclosingClass());
                c.setAccessible(true);
                s = c.newInstance(father);
            } else {
                Constructor<S> c = son.getDeclaredConstructor();
                c.setAccessible(true);
                s = c.newInstance();
            }
            for (Class<?> k = father.getClass(); k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    f.set(s, f.get(father));
                }
            }
            return s;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
