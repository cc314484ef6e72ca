/*
 * Holds allowOver as an Integer, so it is null rather than 0 when absent, and donche, gaotie and
 * pukuai as text; all are read-only.
 */
package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;

public class TrainPolicyBean implements Serializable {
    private Integer allowOver;
    private String donche;
    private String gaotie;
    private String pukuai;

    public Integer getAllowOver() {
        return allowOver;
    }

    public String getDonche() {
        return donche;
    }

    public String getGaotie() {
        return gaotie;
    }

    public String getPukuai() {
        return pukuai;
    }

}
