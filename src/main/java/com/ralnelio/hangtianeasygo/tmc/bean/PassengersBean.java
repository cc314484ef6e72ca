/*
 * Serializable passenger record. It holds document, contact, name and ticket strings plus a nested
 * list of UserBean, all readable through getters only and filled by reflection or deserialization.
 */
package com.ralnelio.hangtianeasygo.tmc.bean;

import net.my.lib.UserBean;

import java.io.Serializable;
import java.util.List;

public class PassengersBean implements Serializable {
    private String baoliuMage;
    private String certno;
    /**
     * certtype and certype are two separate fields with separate getters. Neither falls back to
     * the other, so a caller must read the one its data actually fills.
     */
    private String certtype;
    private String certype;
    private String ifBaoliu;
    private List<UserBean> list;
    private String mobile;
    private String name;
    private String piaohao;

    public String getBaoliuMage() {
        return baoliuMage;
    }

    public String getCertno() {
        return certno;
    }

    public String getCerttype() {
        return certtype;
    }

    public String getCertype() {
        return certype;
    }

    public String getIfBaoliu() {
        return ifBaoliu;
    }

    public List<UserBean> getList() {
        return list;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPiaohao() {
        return piaohao;
    }

}
