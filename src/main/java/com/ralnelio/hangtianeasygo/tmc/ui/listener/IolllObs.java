/*
 * Builds IOZip pairs, either directly or inside an RxJava Observable.just that emits the one pair
 * and completes.
 */
package com.ralnelio.hangtianeasygo.tmc.ui.listener;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public class IolllObs {

    @NonNull
    public static <T1, T2> IolllInteFace.IOZip<T1, T2> create(T1 t1, T2 t2) {
        return new IolllInteFace.IOZip<>(t1, t2);
    }

    public static <T1, T2> Observable<IolllInteFace.IOZip<T1, T2>>
    just(T1 t1, T2 t2) {
        // The pair is never null even when t1 or t2 is, so just() receives a non-null item.
        return Observable.just(create(t1, t2));
    }

}
