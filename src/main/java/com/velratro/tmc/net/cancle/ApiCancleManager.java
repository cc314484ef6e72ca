/*
 * Holds, in one process-wide instance, the Disposables of subscribed requests grouped by tag, so a
 * screen can dispose all of a tag's requests at once. add and cancel are synchronized. cancel
 * removes the tag's list before disposing it, so a later add under that tag starts a fresh list.
 * Requests that have finished stay listed until their tag is cancelled.
 */
package com.velratro.tmc.net.cancle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Requests by tag, so a screen can cancel its own when it closes. The tag set last (RxRetrofitManager.setTag)
 * names the next request subscribed.
 */
public class ApiCancleManager {
    private static ApiCancleManager instance;
    private final Map<String, List<Disposable>> requests = new HashMap<>();
    private String tagValue;

    public static synchronized ApiCancleManager getInstance() {
        if (instance == null) {
            instance = new ApiCancleManager();
        }
        return instance;
    }

    public void setTagValue(String tag) {
        tagValue = tag;
    }

    public String getTagValue() {
        return tagValue;
    }

    public synchronized void add(String tag, Disposable d) {
        List<Disposable> list = requests.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            requests.put(tag, list);
        }
        list.add(d);
    }

    /**
     * A tag with no list is a no-op; already disposed entries are skipped.
     */
    public synchronized void cancel(String tag) {
        List<Disposable> list = requests.remove(tag);
        if (list != null) {
            for (Disposable d : list) {
                if (!d.isDisposed()) d.dispose();
            }
        }
    }
}
