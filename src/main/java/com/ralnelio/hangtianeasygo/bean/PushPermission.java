/*
 * Stores a message type and its permission as text, with boolean helpers that map the text "1" to
 * true and "0" to false.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class PushPermission implements Serializable {
    @Expose
    private String vcMsgType;
    @Expose
    private String vcPermission;

    public String getVcMsgType() {
        return vcMsgType;
    }

    public void setVcMsgType(String vcMsgType) {
        this.vcMsgType = vcMsgType;
    }

    public String getVcPermission() {
        return vcPermission;
    }

    public void setVcPermission(String vcPermission) {
        this.vcPermission = vcPermission;
    }

    /**
     * Returns vcPermission itself, which may be null.
     */
    @Override
    public String toString() {
        return this.vcPermission;
    }

    /**
     * True only for exactly "1"; null, "0", " 1" or "true" all give false.
     */
    public boolean getPermission() {
        if ("1".equals(vcPermission)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes "1" or "0", so setPermission(getPermission()) turns any other stored text, including
     * null, into "0".
     */
    public void setPermission(boolean permission) {
        if (permission == true) {
            this.vcPermission = "1";
        } else {
            this.vcPermission = "0";
        }
    }
}
