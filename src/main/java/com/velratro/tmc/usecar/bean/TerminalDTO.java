/*
 * One airport terminal as a pickable place. It holds a code, the name and terminal text that
 * TerminalDTOViewBinder shows, and a position kept as latitude and longitude text; every field has
 * a getter and a setter.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** An airport terminal of a city, a place a transfer starts or ends. */
public class TerminalDTO implements Serializable {
    private String code;
    private String name;
    private String terminal;
    /**
     * Text, not numbers: a caller needing coordinates must parse them and handle null or
     * non-numeric values itself.
     */
    private String lat;
    private String lng;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
