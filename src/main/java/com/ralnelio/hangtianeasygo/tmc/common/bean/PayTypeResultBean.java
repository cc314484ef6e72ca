package com.ralnelio.hangtianeasygo.tmc.common.bean;

import java.io.Serializable;

/**
 * The company's payment setting, as getPayType answers it (kept in MobileBussinessApplication.mPayType).
 */
public class PayTypeResultBean implements Serializable {
    /** How the company pays, e.g. "1" company monthly settlement. */
    private String payType;
    private String payName;

    public String getPayType() {
        return payType;
    }
}
