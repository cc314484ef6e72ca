// Stand-in for the iolll Any holder (com.iolll.liubo.ifunction), a personal library not served by Maven Central: null-branching on a held value that each step may replace.
package com.iolll.liubo.ifunction;

public class Any<T> {

    /** The held value after the steps so far. */
    public T it;

    private Any(T it) {
        this.it = it;
    }

    public static <T> Any<T> ins(T t) {
        return new Any<>(t);
    }

    /** When the held value is null, it becomes the supplied one. */
    public Any<T> whenNull(IFunction.Get<T> get) {
        if (it == null) it = get.get();
        return this;
    }

    /** When the held value is not null, it becomes the function's result. */
    public Any<T> whenNotNull(IFunction.Apply<T> apply) {
        if (it != null) it = apply.apply(it);
        return this;
    }

    /** Holds the string, or the supplied one when the string is null or empty. */
    public static Any<String> whenEmpty(String str, IFunction.Get<String> get) {
        Any<String> any = new Any<>(str);
        if (str == null || str.isEmpty()) any.it = get.get();
        return any;
    }
}
