/*
 * Wraps one message string as an event object. The string is fixed at construction, since the
 * class has no setter.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

public class CarMessageEvent {
    private String message;

    public CarMessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
