// Stand-in for the iolll AnyRun holder (com.iolll.liubo.ifunction), a personal library not served by Maven Central: runs one branch by whether a value is null.
package com.iolll.liubo.ifunction;

public class AnyRun<T> {

    private final T it;

    private AnyRun(T it) {
        this.it = it;
    }

    public static <T> AnyRun<T> ins(T t) {
        return new AnyRun<>(t);
    }

    /** After the null branch, the not-null branch may hand back a value (the held one or another). */
    public Then<T> whenNull(IFunction.Call call) {
        if (it == null) call.call();
        return new Then<>(it);
    }

    public static class Then<T> {
        private final T it;

        private Then(T it) {
            this.it = it;
        }

        public AnyRun<T> whenNotNull(IFunction.Apply<T> apply) {
            return new AnyRun<>(it == null ? null : apply.apply(it));
        }
    }

    public AnyRun<T> whenNotNull(IFunction.Run<T> run) {
        if (it != null) run.run(it);
        return this;
    }
}
