/*
 * Serializable wrapper around a list of person entries, each with read-only identity, company,
 * department, contact and status fields plus one check flag that callers can change.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import java.io.Serializable;
import java.util.List;

public class DefaultBxPersonBean implements Serializable {
    /**
     * Null until filled; the getter returns this list itself, so callers share it and any change
     * they make to it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One person entry; ischeck is its only field with a setter, so it is the only state callers
     * change once the object exists.
     */
    public static class ListBean implements Serializable {
        /**
         * Numeric fields read as 0 and string fields as null when absent.
         */
        private int bxrEmployeeId;
        private String companyCode;
        private String deptname;
        private int id;
        private int isType;
        private boolean ischeck;
        private String mobile;
        private String name;
        private int status;

        public int getBxrEmployeeId() {
            return bxrEmployeeId;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getDeptname() {
            return deptname;
        }

        public int getId() {
            return id;
        }

        public int getIsType() {
            return isType;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

    }
}
