package com.velratro.tmc;

/**
 * One row of the library home's event list: the event's name and its text.
 */
public class EventText {
    private final String name;
    private final String text;

    public EventText(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
