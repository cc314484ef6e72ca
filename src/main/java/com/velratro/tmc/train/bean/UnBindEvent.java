package com.velratro.tmc.train.bean;

/** Posted on the event bus when a 12306 account is unbound; the message names the change. */
public class UnBindEvent {
    private final String message;

    public UnBindEvent(String message) {
        this.message = message;
    }
}
