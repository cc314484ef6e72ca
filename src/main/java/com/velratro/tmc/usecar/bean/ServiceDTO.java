package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** A car service the city offers (city ride, airport, station). */
public class ServiceDTO implements Serializable {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
