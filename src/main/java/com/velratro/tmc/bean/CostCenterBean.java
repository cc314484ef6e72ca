package com.velratro.tmc.bean;

import java.util.List;

/**
 * One page of the company's cost centres: each with its name and code, and whether a next page exists.
 */
public class CostCenterBean {
    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
