package com.velratro.tmc.common.bean;

import java.util.ArrayList;

/**
 * One rule of how a name is written on a certificate, with the rules under it.
 */
public class CertRuleDescribeModel {
    private String msg;
    private ArrayList<CertRuleDescribeModel> child;

    public String getMsg() {
        return msg;
    }

    public ArrayList<CertRuleDescribeModel> getChild() {
        return child;
    }
}
