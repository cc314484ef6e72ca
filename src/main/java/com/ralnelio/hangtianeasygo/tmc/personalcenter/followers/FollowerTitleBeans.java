/*
 * Serializable mutable record of a name, id and companyid, all strings, each with a getter and a
 * setter; nothing is validated, so any may be null.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import java.io.Serializable;

public class FollowerTitleBeans implements Serializable {
    private String companyid;
    private String id;
    private String name;

    public String getCompanyid() {
        return companyid;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCompanyid(String companyid) {
        this.companyid = companyid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
