/*
 * Serializable bean holding serverNo, showUrl and serviceTel strings, each null until its setter
 * runs.
 */
package net.my.lib;

import java.io.Serializable;

public class ShowConfig implements Serializable {
    /**
     * Fields are package-private, so code in this package can bypass the setters.
     */
    String serverNo;

    public String getServerNo() {
        return serverNo;
    }

    public void setServerNo(String serverNo) {
        this.serverNo = serverNo;
    }

    String showUrl;

    public String getShowUrl() {
        return showUrl;
    }

    public void setShowUrl(String showUrl) {
        this.showUrl = showUrl;
    }

    String serviceTel;

    public String getServiceTel() {
        return serviceTel;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }
}
