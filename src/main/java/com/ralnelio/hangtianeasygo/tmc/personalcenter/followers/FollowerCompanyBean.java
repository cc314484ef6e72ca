package com.ralnelio.hangtianeasygo.tmc.personalcenter.followers;

import java.io.Serializable;
import java.util.List;

public class FollowerCompanyBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

    }
}
