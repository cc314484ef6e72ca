/*
 * Wraps companyAddressList, where each entry carries an address, a name and a lat and lng pair,
 * all readable through getters only.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyAdrressBean implements Serializable {
    private List<CompanyAddressListBean> companyAddressList;

    public List<CompanyAddressListBean> getCompanyAddressList() {
        return companyAddressList;
    }

    /**
     * lat and lng are Strings, not numbers, so any map use has to parse them first, and a null or
     * malformed value fails at that point.
     */
    public static class CompanyAddressListBean implements Serializable {
        private String address;
        private String lat;
        private String lng;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getName() {
            return name;
        }

    }
}
