/*
 * Describes one room type: mostly read-only text fields, a capacity, the lowest nightly average
 * and its rate plans. Only rname, windows and info can be changed. setInfo returns the room
 * itself, so calls can be chained, as in room.setInfo(true).getRateplans().
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;
import java.util.List;

/** A room type of a hotel with its rate plans (getNewHotelRoomRate); lowAverage is the lowest nightly rate of its plans. */
public class RoomDTO implements Serializable {
    private String rname;
    private String addbed;
    private String area;
    private String bedDesc;
    private String broadNet;
    private int capacity;
    private String descCn;
    private String floor;
    private String imageUrl;
    /**
     * A boxed Double that can be null. Compare it against null before unboxing.
     */
    private Double lowAverage;
    private String tagsStr;
    /**
     * Has no setter, and getRateplans returns the bean's own list, so edits to that list change
     * this room.
     */
    private List<RatePlanDTO> rateplans;
    private String windows;
    private boolean agreement;
    private boolean d;
    private boolean enterprise;
    private boolean info;
    /**
     * Like the other flags, a primitive boolean that reads false when unset.
     */
    private boolean outOfStock;

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getAddbed() {
        return addbed;
    }

    public String getArea() {
        return area;
    }

    public String getBedDesc() {
        return bedDesc;
    }

    public String getBroadNet() {
        return broadNet;
    }

    public int getCapacity() {
        return capacity;
    }

    public String getDescCn() {
        return descCn;
    }

    public String getFloor() {
        return floor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getLowAverage() {
        return lowAverage;
    }

    public List<RatePlanDTO> getRateplans() {
        return rateplans;
    }

    public String getWindows() {
        return windows;
    }

    public void setWindows(String windows) {
        this.windows = windows;
    }

    public boolean isAgreement() {
        return agreement;
    }

    public boolean isD() {
        return d;
    }

    public boolean isEnterprise() {
        return enterprise;
    }

    public boolean isInfo() {
        return info;
    }

    /**
     * Unlike setRname and setWindows, this setter returns this instead of void. JavaBeans
     * introspection only treats void-returning methods as setters, so tools that rely on it may
     * not see this one.
     */
    public RoomDTO setInfo(boolean info) {
        this.info = info;
        return this;
    }

    public boolean isOutOfStock() {
        return outOfStock;
    }

    public String getTagsStr() {
        return tagsStr;
    }
}
