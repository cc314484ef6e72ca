/*
 * Serializable outer type that holds only the nested record of a refunded ticket's passenger:
 * certificate number, certificate type and name, all read-only strings.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.bean;

import java.io.Serializable;

public class PlaneReturnDetailBean implements Serializable {

    public static class TuipiaoPassengersBean implements Serializable {
        private String certno;
        private String certype;
        private String name;

        public String getCertno() {
            return certno;
        }

        public String getCertype() {
            return certype;
        }

        public String getName() {
            return name;
        }

    }
}
