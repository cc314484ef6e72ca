package com.velratro.tmc.net.exception;

/**
 * The library's name for the app's non-success server answer carried through an Rx stream to onError.
 */
public class ApiException extends com.ralnelio.hangtianeasygo.tmc.net.ApiException {

    public ApiException(int code, String displayMessage) {
        super(code, displayMessage);
    }
}
