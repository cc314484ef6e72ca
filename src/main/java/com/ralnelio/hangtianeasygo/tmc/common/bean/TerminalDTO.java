/*
 * Describes one airport terminal as strings: city id, latitude, longitude, code and name. It is
 * built either empty, for a deserializer to fill, or from one end of a flight's stopover record.
 * After construction it is only read, since it has no setters.
 */
package com.ralnelio.hangtianeasygo.tmc.common.bean;

import com.ralnelio.hangtianeasygo.tmc.car.bean.AirStopoverDTO;

import java.io.Serializable;

public class TerminalDTO implements Serializable {
    private String cityId;
    private String lat;
    private String lng;
    private String terminalCode;
    private String terminalName;

    public TerminalDTO() {
    }

    /** The terminal of a flight: its arrival end when picking up (jieji), else its departure end. */
    public TerminalDTO(AirStopoverDTO flight, boolean jieji) {
        // All five fields test the same flag, so they always come from one end: with jieji true
        // every value comes from a Dst getter, and with false every value comes from an Org
        // getter.
        this.cityId = jieji ? flight.getDstcityid() : flight.getOrgcityid();
        this.lat = jieji ? flight.getDsttermlat() : flight.getOrgtermlat();
        this.lng = jieji ? flight.getDsttermlng() : flight.getOrgtermlng();
        this.terminalCode = jieji ? flight.getDsttermcode() : flight.getOrgtermcode();
        this.terminalName = jieji ? flight.getDsttermname() : flight.getOrgtermname();
    }

    public String getCityId() {
        return cityId;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public String getTerminalName() {
        return terminalName;
    }

}
