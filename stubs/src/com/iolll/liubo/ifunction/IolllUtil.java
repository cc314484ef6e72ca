// Stand-in for the iolll IolllUtil (com.iolll.liubo.ifunction), a personal library not served by Maven Central.
package com.iolll.liubo.ifunction;

public final class IolllUtil {

    private IolllUtil() {
    }

    /** The function's result for t, or null when t is null. */
    public static <T, R> R runR(T t, IFunction<T, R> function) {
        return t == null ? null : function.apply(t);
    }
}
