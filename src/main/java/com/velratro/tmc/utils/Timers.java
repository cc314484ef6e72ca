package com.velratro.tmc.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The library's name for the app's ticks on the main thread, in the library's units.
 */
public class Timers extends com.ralnelio.hangtianeasygo.tmc.utils.Timers {

    /** Emits count-1, count-2 … 0, one a second. */
    public static Observable<Integer> countdown(int count) {
        return countdown(count, TimeUnit.SECONDS);
    }

    /** Emits 0, 1, 2 … one every {@code millis} milliseconds until disposed. */
    public static Observable<Integer> forever(int millis) {
        return Observable.interval(millis, TimeUnit.MILLISECONDS).map(Long::intValue)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
