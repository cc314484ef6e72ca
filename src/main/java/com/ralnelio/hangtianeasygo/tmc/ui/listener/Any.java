/*
 * Wraps one mutable value, it, and runs IolllInteFace lambdas depending on whether that value, or
 * a passed argument, is null or empty. Instance methods return this, so checks chain, as in
 * ins(x).whenNotNull(...).whenNull(...). Static forms test their argument and then either wrap it
 * with ins or return a raw value. C variants replace the wrapped value with the lambda's result, R
 * variants return that result, and Default variants supply a fallback only for a null input.
 */
package com.ralnelio.hangtianeasygo.tmc.ui.listener;

@SuppressWarnings({"ALL", "unused"})
public class Any<T> {

    // Public and mutable: the C and R instance methods overwrite it, and callers may also read or
    // assign it directly.
    public T it;
    private boolean isChangeValue = true;

    public Any(T t) {
        this.it = t;
    }

    public static <T> Any<T> ins(T t) {
        return new Any<T>(t);
    }


    public Any<T> whenNotNull(IolllInteFace.Apply<T> apply) {
        // Apply returns a T, but the result is dropped here; whenNotNullC stores it instead.
        if (it != null) apply.youSelf(it);
        return this;
    }

    public Any<T> whenNotNullV(IolllInteFace.ApplyV<T> action) {
        if (it != null) action.youSelf(it);
        return this;
    }

    public Any<T> whenNull(IolllInteFace.ApplyN n) {
        // Uses ApplyN without a type argument and ignores its return value, so only the call's
        // side effect matters.
        if (it == null) n.youSelf();
        return this;
    }


    // The action runs on t, but t itself, not the action's result, is wrapped, so a null t yields
    // an Any holding null.
    public static <T> Any<T> whenNotNull(T t, IolllInteFace.Apply<T> apply) {
        if (t != null) apply.youSelf(t);
        return ins(t);
    }

    public static <T> Any<T> whenNull(T t, IolllInteFace.ApplyE action) {
        if (t == null) action.youSelf();
        return ins(t);
    }


    public static Any<String> whenEmpty(String str, IolllInteFace.ApplyE action) {
        // NiceUtil.isEmpty decides emptiness, and the returned Any wraps the original string in
        // either case.
        if (NiceUtil.isEmpty(str)) action.youSelf();
        return ins(str);
    }


    public static Any<String> whenNotEmpty(String str, IolllInteFace.ApplyV<String> action) {
        if (!NiceUtil.isEmpty(str)) action.youSelf(str);
        return ins(str);
    }


    public Any<T> whenNotNullC(IolllInteFace.Apply<T> apply) {
        if (it != null) it = apply.youSelf(it);
        return this;
    }

    public Any<T> whenNullC(IolllInteFace.ApplyN<T> n) {
        // The supplier runs only while it is null, so the call does nothing once it holds a
        // non-null value.
        if (it == null) it = n.youSelf();
        return this;
    }

    public static <T> Any<T> whenNotNullC(T t, IolllInteFace.Apply<T> apply) {
        // The action's result becomes the wrapped value, even if it is null.
        if (t != null) return ins(apply.youSelf(t));
        else return ins(t);
    }

    public static <T> T whenNotNullR(T t, IolllInteFace.Apply<T> apply) {
        T r = t;
        if (t != null) r = apply.youSelf(t);
        return r;
    }

    public T whenNotNullR(IolllInteFace.Apply<T> apply) {
        T r = it;
        if (it != null) r = apply.youSelf(it);
        // The result is written back before returning, so the Any and the caller hold the same
        // value. A null it stays null, and null is returned.
        it = r;
        return r;
    }

    public static <T> Any<T> whenNullC(T t, IolllInteFace.ApplyN<T> n) {
        if (t == null) return ins(n.youSelf());
        else return ins(t);
    }


    // Declares its own T, which shadows the class parameter, so the cast of it is unchecked. If it
    // is null, the lambda is skipped and null is returned.
    public <T> T whenNotNullV(IolllInteFace.Apply<T> apply) {
        T t = null;
        if (it != null) t = apply.youSelf((T) it);
        return t;
    }

    public static <T> void whenNotNullV(T t, IolllInteFace.ApplyV<T> action) {
        if (t != null) action.youSelf(t);
    }

    public static <T, R> R whenNull(T t, IolllInteFace.ApplyR<T, R> r) {
        R r1 = null;
        // The lambda runs only when t is null, so its argument is always null. For a non-null t
        // the result is null.
        if (t == null) r1 = r.youSelf(t);
        return r1;
    }


    // Differs from whenNull(T, ApplyE) only in taking a value-returning ApplyN. That value is
    // discarded and t is wrapped.
    public static <T, R> Any<T> whenNull(T t, IolllInteFace.ApplyN<R> n) {
        if (t == null) n.youSelf();
        return ins(t);
    }


    public static <T, R> R whenNullDefault(T t, IolllInteFace.ApplyN<R> n) {
        // Gives null, not t, when t is present. For example, whenNullDefault("a", () -> "b")
        // returns null, while whenNullDefault(null, () -> "b") returns "b".
        if (t == null) return n.youSelf();
        else return null;
    }

    public static <T, R> Any<R> whenNullDefaultToR(T t, IolllInteFace.ApplyN<R> n) {
        // The cast to R is unchecked because of erasure, so a t of another type is not caught
        // here. It fails with ClassCastException only where the caller uses the value.
        if (t == null) return ins(n.youSelf());
        else return ins((R) t);
    }

    public static <T, R> R whenNullDefaultToRIt(T t, IolllInteFace.ApplyN<R> n) {
        // A non-null t is returned itself, cast to R, so whenNullDefaultToRIt("a", () -> "b")
        // yields "a".
        if (t == null) return n.youSelf();
        else return (R) t;
    }


    // Behaves like the static whenNullC: the supplier runs only for a null t, and the result is
    // wrapped.
    public static <T> Any<T> whenNullDefaultA(T t, IolllInteFace.ApplyN<T> n) {
        if (t == null) return ins(n.youSelf());
        else return ins(t);
    }

}
