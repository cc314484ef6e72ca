package com.velratro.tmc.utils;

import java.util.ArrayList;

/**
 * The library's server addresses; the network managers take one by its index (RxRetrofitManager.setUrl,
 * RetrofitUtil.setUrl) and the developer tools list them.
 */
public class Url {
    /** The index of the address handed out last. */
    public static int using = 1;

    public static ArrayList<DebugUrl> urls = new ArrayList<DebugUrl>() {
        {
            add(new DebugUrl("https://tmc-api.example/", "线上"));
            add(new DebugUrl("https://tmc-test.example/", "测试"));
        }
    };

    public static String getUrl(int type) {
        using = type;
        return urls.get(type).getUrl();
    }

    public static class DebugUrl extends com.ralnelio.hangtianeasygo.tmc.ui.model.DebugUrl {
        public DebugUrl(String url, String name) {
            super(url, name);
        }
    }
}
