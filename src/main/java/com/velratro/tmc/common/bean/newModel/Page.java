package com.velratro.tmc.common.bean.newModel;

import java.util.List;

/**
 * One page of a list the server pages: its items and whether a next page exists.
 */
public class Page<T> {
    private List<T> items;
    private boolean hasNext;

    public List<T> getItems() {
        return items;
    }

    public boolean isHasNext() {
        return hasNext;
    }
}
