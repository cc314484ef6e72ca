/*
 * Holds only a private log tag string; it has no methods or behaviour.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

public class RxTransformer {

    private static final String TAG = "RxTransformer";

}
