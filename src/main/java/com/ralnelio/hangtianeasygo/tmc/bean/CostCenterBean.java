/*
 * Serializable list of entries, each with an int id, a name and a code. getList returns the held
 * reference, which is null when never filled, and an absent id reads as 0.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;
import java.util.List;

public class CostCenterBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private String code;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
