/*
 * Four independent string fields with getters and setters and no logic; each is null until set.
 */
package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The price check's answer: messages on the outbound (ow/owm) and return (rt/rtm) fares that changed. */
public class PlaneCheckPriceDataBean implements Serializable {
    /**
     * Any of the four may be null, so each must be checked before it is shown or compared.
     */
    private String ow;
    private String owm;
    private String rt;
    private String rtm;

    public String getOw() {
        return ow;
    }

    public void setOw(String ow) {
        this.ow = ow;
    }

    public String getOwm() {
        return owm;
    }

    public void setOwm(String owm) {
        this.owm = owm;
    }

    public String getRt() {
        return rt;
    }

    public void setRt(String rt) {
        this.rt = rt;
    }

    public String getRtm() {
        return rtm;
    }

    public void setRtm(String rtm) {
        this.rtm = rtm;
    }
}
