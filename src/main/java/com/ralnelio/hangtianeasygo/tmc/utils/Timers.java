package com.ralnelio.hangtianeasygo.tmc.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Counting-down ticks on the main thread.
 */
public class Timers {

    /** Emits count-1, count-2 … 0, one every {@code unit}. */
    public static Observable<Integer> countdown(final int count, TimeUnit unit) {
        return Observable.interval(1, unit).take(count).map(i -> count - 1 - i.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
