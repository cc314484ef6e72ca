// Stand-in for utilcode's old CollectionUtils (com.blankj.utilcode.util), not served by Maven Central: order-free collection comparison.
package com.blankj.utilcode.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** True when both hold the same elements the same number of times, in any order. Null counts as empty. */
    public static boolean isEqualCollection(Collection<?> a, Collection<?> b) {
        int sizeA = a == null ? 0 : a.size();
        int sizeB = b == null ? 0 : b.size();
        if (sizeA != sizeB) return false;
        if (sizeA == 0) return true;
        Map<Object, Integer> counts = new HashMap<>();
        for (Object o : a) counts.merge(o, 1, Integer::sum);
        for (Object o : b) {
            Integer n = counts.get(o);
            if (n == null) return false;
            if (n == 1) counts.remove(o);
            else counts.put(o, n - 1);
        }
        return counts.isEmpty();
    }
}
