package com.ralnelio.hangtianeasygo.tmc.net;

/**
 * A server answer whose status is not success, carried through an Rx stream to onError.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String displayMessage;

    public ApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
