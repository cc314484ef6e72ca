/*
 * Caches findViewById results in a SparseArray stored as the view's tag, so repeated lookups skip
 * the search. The tag must therefore hold nothing else, or the cast fails.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewHoldeUtils {
    public static <T extends View> T get(View view, int id) {
        SparseArray<View> viewSparseArray = (SparseArray<View>) view.getTag();
        if (viewSparseArray == null) {
            viewSparseArray = new SparseArray<>();
            view.setTag(viewSparseArray);
        }
        View childView = viewSparseArray.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewSparseArray.put(id, childView);
        }
        return (T) childView;
    }
}
