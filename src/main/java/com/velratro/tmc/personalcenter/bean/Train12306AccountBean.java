package com.velratro.tmc.personalcenter.bean;

import java.io.Serializable;

/**
 * The 12306 account bound to the employee (empty when none is bound).
 */
public class Train12306AccountBean implements Serializable {
    private String account;
    private String pass;

    public String getAccount() {
        return account;
    }

    public String getPass() {
        return pass;
    }
}
