/*
 * Gson instances are thread-safe, so every caller shares the one instance from getGson. A field
 * without @Expose is left out silently, both when reading and when writing.
 */
package com.ralnelio.hangtianeasygo.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 全局Gson：只读写带@Expose的字段，日期格式与服务器一致，字节数组按Base64字符串。
 */
public class GsonHandler {

    private static final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .registerTypeHierarchyAdapter(byte[].class, new ByteArrayTypeAdapter())
            .create();

    public static Gson getGson() {
        return gson;
    }
}
