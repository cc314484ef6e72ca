package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.List;

/** The insurances offered with a booking (getInsuranceRoot): the basic ones, the recommended ones, and whether one must be bought. */
public class InsuranceRoot implements Serializable {
    private List<InsuranceBean> basics;
    private List<InsuranceBean> recommend;
    private boolean must;

    public List<InsuranceBean> getBasics() {
        return basics;
    }

    public List<InsuranceBean> getRecommend() {
        return recommend;
    }

    public boolean isMust() {
        return must;
    }
}
