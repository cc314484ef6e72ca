/*
 * Serializable outer type that holds only the nested passenger record of a changed ticket.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.bean;

import java.io.Serializable;

public class PlaneAlterDetailBean implements Serializable {

    /** A traveller of the changed ticket: name, ID (type "1" an identity card), ticket number, reserved seat. */
    public static class PassengersBean implements Serializable {
        /**
         * All fields are read-only here; strings read as null and ifBaoliu as false when absent.
         */
        private String name;
        private String certype;
        private String certno;
        private String piaohao;
        /**
         * baoliuMage is a string kept beside the reserved flag and returned as is.
         */
        private boolean ifBaoliu;
        private String baoliuMage;

        public String getName() {
            return name;
        }

        public String getCertype() {
            return certype;
        }

        public String getCertno() {
            return certno;
        }

        public String getPiaohao() {
            return piaohao;
        }

        public boolean getIfBaoliu() {
            return ifBaoliu;
        }

        public String getBaoliuMage() {
            return baoliuMage;
        }
    }
}
