/*
 * One selectable level with an id, a name and a list of ShenpirensBean entries, each a level text
 * and a name. Only check can change after creation, through setCheck; the list is returned as
 * stored, not copied.
 */
package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;
import java.util.List;

public class ApproveLevelBean implements Serializable {
    private boolean check;
    private int id;
    private String name;
    private List<ShenpirensBean> shenpirens;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ShenpirensBean> getShenpirens() {
        return shenpirens;
    }

    public static class ShenpirensBean implements Serializable {
        private String level;
        private String name;

        public String getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

    }
}
