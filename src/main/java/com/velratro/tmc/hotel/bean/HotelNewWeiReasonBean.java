/*
 * Holds one over-standard reason. id and name are read-only, while checked and otherReasonDesc
 * have setters, so the selection and the free text are the only state a caller changes.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/** A reason for booking above the travel standard. */
public class HotelNewWeiReasonBean implements Serializable {
    private long id;
    private String name;
    private boolean checked;
    private String otherReasonDesc;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getOtherReasonDesc() {
        return otherReasonDesc;
    }

    public void setOtherReasonDesc(String otherReasonDesc) {
        this.otherReasonDesc = otherReasonDesc;
    }
}
