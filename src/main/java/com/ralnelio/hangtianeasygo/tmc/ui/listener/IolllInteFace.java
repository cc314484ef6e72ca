/*
 * Holds the single-method callback types that Any accepts as lambdas, an IntDef for view
 * visibility values, and IOZip, the two-field pair that IolllObs builds. The callbacks differ only
 * in arguments and return: ApplyE and ApplyN take nothing, Apply maps T to T, ApplyV consumes a T,
 * and ApplyR maps T to R.
 */
package com.ralnelio.hangtianeasygo.tmc.ui.listener;

import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings({"ALL", "unused"})
public class IolllInteFace {

    // Lint uses this to flag any int other than VISIBLE, INVISIBLE or GONE; with SOURCE retention
    // the annotation is absent at runtime.
    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }

    public interface ApplyE {
        void youSelf();
    }

    public interface Run<T> {
        T block();
    }

    public interface RunR<T, R> {
        R block(T t);
    }

    public interface Apply<T> {
        T youSelf(T it);
    }

    public interface ApplyN<T> {
        T youSelf();
    }

    public interface ApplyV<T> {
        void youSelf(T it);
    }

    public interface ApplyR<T, R> {
        R youSelf(T it);
    }

    public static class IOZip<T1, T2> {
        /**
         * Public mutable fields that hold whatever was passed in, null included.
         */
        public T1 t1;
        public T2 t2;

        public IOZip(T1 t1, T2 t2) {
            this.t1 = t1;
            this.t2 = t2;
        }

        @Override
        public String toString() {
            // For example, a pair of "a" and 1 prints as IOZip{t1=a, t2=1}.
            return "IOZip{" + "t1=" + t1 + ", t2=" + t2 + '}';
        }
    }

}
