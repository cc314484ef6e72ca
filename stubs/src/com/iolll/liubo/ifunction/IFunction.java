// Stand-in for the iolll function types (com.iolll.liubo.ifunction), a personal library not served by Maven Central.
package com.iolll.liubo.ifunction;

/** A function from A to R; the nested types are the shapes the helpers take. */
public interface IFunction<A, R> {

    R apply(A a);

    /** Consumes a value. */
    interface Run<T> {
        void run(T t);
    }

    /** Maps a value to one of the same type. */
    interface Apply<T> {
        T apply(T t);
    }

    /** Supplies a value. */
    interface Get<T> {
        T get();
    }

    /** Runs without a value. */
    interface Call {
        void call();
    }

    /** Tests a value. */
    interface Check<T> {
        boolean check(T t);
    }
}
