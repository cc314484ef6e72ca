package com.ralnelio.hangtianeasygo.tmc.common.bean;

import java.io.Serializable;

/**
 * Answer of the booking checks: data is true when a similar order already exists (the duplicate
 * check); validResult says whether the trip form matches the booking, else validType ("baoxiao" or
 * the form) and validMsg say why not.
 */
public class ValidAppFormBean implements Serializable {
    private boolean data;
    private boolean validResult;
    private String validType;
    private String validMsg;

    public boolean isData() {
        return data;
    }

    public boolean isValidResult() {
        return validResult;
    }

    public String getValidType() {
        return validType;
    }

    public String getValidMsg() {
        return validMsg;
    }
}
