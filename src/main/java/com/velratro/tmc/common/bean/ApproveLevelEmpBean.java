package com.velratro.tmc.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the company's approval flows an employee can be given: each flow with its approvers by level.
 */
public class ApproveLevelEmpBean {
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private boolean checked;
        private List<ShenpirensBean> shenpirens;

        public int getId() {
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

        public List<ShenpirensBean> getShenpirens() {
            return shenpirens;
        }

        /** One approver of the flow and the level at which they approve (1 first). */
        public static class ShenpirensBean implements Serializable {
            private int level;
            private String name;

            public int getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }
        }
    }
}
