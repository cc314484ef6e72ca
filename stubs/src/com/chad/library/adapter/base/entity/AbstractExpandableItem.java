// Stand-in for BRVAH 2.x (com.chad.library), not served by Maven Central: the members this app calls.
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** An item that holds sub items, which the adapter shows after it while it is expanded. */
public abstract class AbstractExpandableItem<T> {
    protected boolean mExpandable = false;
    protected List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public T getSubItem(int position) {
        return mSubItems != null && position >= 0 && position < mSubItems.size() ? mSubItems.get(position) : null;
    }

    public void addSubItem(T subItem) {
        if (mSubItems == null) mSubItems = new ArrayList<>();
        mSubItems.add(subItem);
    }

    public abstract int getLevel();
}
