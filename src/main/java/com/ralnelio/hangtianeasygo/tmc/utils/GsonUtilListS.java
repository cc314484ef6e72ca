package com.ralnelio.hangtianeasygo.tmc.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON text to beans and lists of beans, and back.
 */
public class GsonUtilListS {

    private static final Gson gson = new Gson();

    public static <T> T stringToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    /** A JSON array of {@code cls} objects. */
    public static <T> List<T> stringToList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(gson.fromJson(e, cls));
        }
        return list;
    }

    public static String beanToString(Object o) {
        return gson.toJson(o);
    }
}
