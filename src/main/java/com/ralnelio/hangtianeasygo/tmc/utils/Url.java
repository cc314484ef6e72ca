/*
 * Holds a list of selectable server base addresses and returns the first entry as the active base,
 * with that entry flagged as in use.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import com.ralnelio.hangtianeasygo.tmc.ui.model.DebugUrl;

import java.util.ArrayList;

public class Url {

    private final static int ONLINE = 0;
    private final static int OFFLINE = 5;

    public static final String newUrl = "https://app-api.example";

    /**
     * Filled by an instance initializer in an anonymous ArrayList subclass; order matters because
     * getUrl returns index 0.
     */
    public static ArrayList<DebugUrl> urls = new ArrayList<DebugUrl>() {
        {
          add(new DebugUrl("http://car-api.example/", "线上"));
            add(new DebugUrl("http://192.168.1.206:8089/", "206"));
            add(new DebugUrl("http://203.0.113.10:8099/", "206外网"));
            add(new DebugUrl("http://203.0.113.11:8099/", "用车测试机"));

            add(new DebugUrl("https://test-api.example/", "用车测试机",true));

        }
    };

    /**
     * Sets the in-use flag on entry 0 and clears it on each other entry, then returns entry 0's
     * address; it throws if the list is empty.
     */
    private static String getUrlNew(int dav) {
        urls.get(0).setUsing(true);
        for (int i = 0; i < urls.size(); i++) {
            if (i != 0) {
                urls.get(i).setUsing(false);
            }
        }
        return urls.get(0).getUrl();
    }

    public static String getUrl() {
        return getUrlNew(OFFLINE);
    }
}
