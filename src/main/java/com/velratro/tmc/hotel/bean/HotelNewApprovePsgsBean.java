/*
 * Holds one approval level: its id and name, a check flag that callers can flip, the approvers as
 * a flat list, and two maps from an Integer key to approver lists. Only check has a setter. The
 * other fields are read through getters. newMap starts as an empty HashMap, while shenpiMap has no
 * initializer.
 */
package com.velratro.tmc.hotel.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One approval level of getNewHotelBookApprovePsgs with its approvers. */
public class HotelNewApprovePsgsBean implements Serializable {
    private long id;
    private String name;
    private boolean check;
    private List<ShenpirensBean> shenpirens;
    /**
     * Starts as an empty map, so getNewMap never returns null. The getter hands out the map
     * itself, not a copy, so anything a caller puts into it stays on this bean.
     */
    private Map<Integer, List<ShenpirensBean>> newMap = new HashMap<>();
    /**
     * Unlike newMap it has no initializer, so callers must allow for getShenpiMap returning null.
     */
    private Map<Integer, List<ShenpirensBean>> shenpiMap;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<ShenpirensBean> getShenpirens() {
        return shenpirens;
    }

    public Map<Integer, List<ShenpirensBean>> getNewMap() {
        return newMap;
    }

    public Map<Integer, List<ShenpirensBean>> getShenpiMap() {
        return shenpiMap;
    }

    /**
     * One approver with a level, a name and a numeric status. All three are primitives or a String
     * and are only read through getters.
     */
    public static class ShenpirensBean implements Serializable {
        private int level;
        private String name;
        private int status;

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }
    }
}
