package com.velratro.tmc.train.bean;

/** Posted on the event bus when a 12306 account is bound; the message names the change. */
public class BindSuccessEvent {
    private final String message;

    public BindSuccessEvent(String message) {
        this.message = message;
    }
}
