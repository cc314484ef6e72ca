/*
 * Prepares request parameters for signing: sortMapByKey copies a map into key order, and buildMap
 * turns a map into a URL-encoded query string that ends with a fixed key pair.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

import com.blankj.utilcode.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Comparator;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class ConvalesceMaps {

    public static String buildMap(Map<String, Object> map) {
        StringBuffer sb = new StringBuffer();
        if (map.size() > 0) {
            // Pairs follow the map's own iteration order, so pass a sortMapByKey result to get
            // ascending keys; the map must be non-null. Example: a→"x y" then b→null gives
            // a=x+y&b=& followed by &key= and the fixed key.
            for (String key : map.keySet()) {
                sb.append(key + "=");
                if (StringUtils.isEmpty(map.get(key) == null ? "" : Objects.requireNonNull(map.get(key)).toString()))
                    sb.append("&");
                else {
                    String str = map.get(key) == null ? "" : Objects.requireNonNull(map.get(key)).toString();
                    try {
                        // Only non-empty values reach this point, and they are form-encoded as
                        // UTF-8, so a space becomes +.
                        str = URLEncoder.encode(str, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    sb.append(str + "&");
                }
            }
        }
        sb.append("&" + "key" + "=" + "YOUR_SIGN_KEY");
        return sb.toString();
    }

    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        if (map == null || map.isEmpty()) {
            // Returns null, not an empty map, for null or empty input.
            return null;
        }

        Map<String, Object> sortMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                return key1.compareTo(key2);
            }
        });

        sortMap.putAll(map);

        return sortMap;
    }
}
