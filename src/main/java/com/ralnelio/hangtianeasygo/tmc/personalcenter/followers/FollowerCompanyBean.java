/*
 * Serializable list of company entries, each with string name, id and companyid, all read-only.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import java.io.Serializable;
import java.util.List;

public class FollowerCompanyBean implements Serializable {
    /**
     * Returned by reference; null until filled.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String name;
        private String id;
        private String companyid;

        public String getId() {
            return id;
        }

        public String getCompanyid() {
            return companyid;
        }

        public String getName() {
            return name;
        }

    }
}
