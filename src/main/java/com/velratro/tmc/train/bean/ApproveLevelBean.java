/*
 * Holds one approval level: an id, a name, a check flag for a picker, and its approvers as
 * ShenpirensBean entries, each with a level and a name. Both classes implement Serializable so a
 * level can travel in an Intent extra.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An approval level a booking can pick, with its approvers. */
public class ApproveLevelBean implements Serializable {
    private int id;
    private String name;
    /**
     * False for each new bean until setCheck is called.
     */
    private boolean check;
    private List<ShenpirensBean> shenpirens;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public void setShenpirens(List<ShenpirensBean> shenpirens) {
        this.shenpirens = shenpirens;
    }

    public static class ShenpirensBean implements Serializable {
        /**
         * Kept as text here, while InfoConfirmApproveStateAdapter keys its groups by Integer.
         */
        private String level;
        private String name;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
