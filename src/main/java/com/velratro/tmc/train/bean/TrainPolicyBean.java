package com.velratro.tmc.train.bean;

import java.io.Serializable;

/** The train travel standard: the seat types allowed on high-speed (G/C), D and other trains. */
public class TrainPolicyBean implements Serializable {
    private String gaotie;
    private String donche;
    private String pukuai;

    public String getGaotie() {
        return gaotie;
    }

    public String getDonche() {
        return donche;
    }

    public String getPukuai() {
        return pukuai;
    }
}
