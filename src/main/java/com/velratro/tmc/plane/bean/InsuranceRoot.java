package com.velratro.tmc.plane.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The insurance products of one ticket kind: the basic ones and the recommended ones, and whether buying is compulsory. */
public class InsuranceRoot implements Serializable {
    private ArrayList<InsuranceBean> basics;
    private ArrayList<InsuranceBean> recommend;
    private boolean must;

    public ArrayList<InsuranceBean> getBasics() {
        return basics;
    }

    public void setBasics(ArrayList<InsuranceBean> basics) {
        this.basics = basics;
    }

    public ArrayList<InsuranceBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(ArrayList<InsuranceBean> recommend) {
        this.recommend = recommend;
    }

    public boolean isMust() {
        return must;
    }

    public void setMust(boolean must) {
        this.must = must;
    }
}
