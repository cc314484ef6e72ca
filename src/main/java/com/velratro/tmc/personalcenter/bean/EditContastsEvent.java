package com.velratro.tmc.personalcenter.bean;

/**
 * Posted when an employee was added or edited, so the lists showing employees can reload; msg says what happened.
 */
public class EditContastsEvent {
    private String msg;

    public EditContastsEvent(String msg) {
        this.msg = msg;
    }
}
