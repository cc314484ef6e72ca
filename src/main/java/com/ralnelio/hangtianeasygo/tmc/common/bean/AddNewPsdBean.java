/*
 * Holds an int check result and an employee record, both readable only through getters.
 */
package com.ralnelio.hangtianeasygo.tmc.common.bean;

import java.io.Serializable;

public class AddNewPsdBean implements Serializable {
    private int checkResult;
    private CrmEmployeeBean crmEmployee;

    public int getCheckResult() {
        return checkResult;
    }

    public CrmEmployeeBean getCrmEmployee() {
        return crmEmployee;
    }

    /**
     * Has no setters and no constructor taking values, so its fields get values only from a
     * deserializer or reflection; unset ints read 0 and unset strings read null.
     */
    public static class CrmEmployeeBean implements Serializable {
        private String certno;
        private String certtype;
        private int deptid;
        private int id;
        private String mobile;
        private String name;

        public String getCertno() {
            return certno;
        }

        public String getCerttype() {
            return certtype;
        }

        public int getDeptid() {
            return deptid;
        }

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

    }
}
