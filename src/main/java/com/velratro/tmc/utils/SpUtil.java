/*
 * Keeps whole beans as JSON in the private "object_data" preferences file, all written and read
 * through one shared Gson. The Class overloads key an entry by the class name, while the Type
 * overloads key it by type.toString(), which for a plain class reads "class " plus that name. A
 * bean stored one way is therefore not found the other way. Reads return null when the key is
 * absent.
 */
package com.velratro.tmc.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import net.my.lib.Utils;

import java.lang.reflect.Type;

/**
 * Whole beans in shared preferences as JSON, one per class (or per generic type).
 */
public class SpUtil {
    private static final String FILE_NAME = "object_data";
    private static final Gson gson = new Gson();

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putObject(Context context, Object object) {
        // The key is the runtime class, so a subclass instance is stored under the subclass's name
        // and must be read back with that class.
        sp(context).edit().putString(object.getClass().getName(), gson.toJson(object)).apply();
    }

    public static void putObject(Context context, Object object, Type type) {
        sp(context).edit().putString(type.toString(), gson.toJson(object, type)).apply();
    }

    public static <T> T getObject(Context context, Class<T> clazz) {
        String json = sp(context).getString(clazz.getName(), null);
        return json == null ? null : gson.fromJson(json, clazz);
    }

    public static <T> T getObject(Class<T> clazz) {
        // Reads through the library's stored context, for callers that hold none.
        return getObject(Utils.getContext(), clazz);
    }

    public static <T> T getObject(Context context, Type type) {
        String json = sp(context).getString(type.toString(), null);
        return json == null ? null : gson.<T>fromJson(json, type);
    }

    public static void removeObject(Context context, Class<?> clazz) {
        // Clears only the entry keyed by the class name, not one stored through a Type.
        sp(context).edit().remove(clazz.getName()).apply();
    }

    /** A plain string kept under {@code key} ({@code def} when there is none). */
    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        // Plain strings share the file with the beans, so a key equal to a class name replaces
        // that bean's JSON.
        sp(context).edit().putString(key, value).apply();
    }
}
