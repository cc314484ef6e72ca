package com.velratro.tmc.common.bean;

import java.io.Serializable;

/**
 * A department of the company: the department itself, its company's name and how many departments are
 * under it.
 */
public class DeptnameBean implements Serializable {
    private String companyname;
    private int num;
    private DataBean data;

    public String getCompanyname() {
        return companyname;
    }

    public int getNum() {
        return num;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String name;
        private boolean checked;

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
    }
}
