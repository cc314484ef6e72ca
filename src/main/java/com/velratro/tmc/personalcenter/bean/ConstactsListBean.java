/*
 * A page of frequent travellers as parsed from a response, with no setters, so its values come
 * only from whatever fills the fields directly; hasNextPage tells the list whether to request
 * more.
 */
package com.velratro.tmc.personalcenter.bean;

import net.my.lib.UserBean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's frequent travellers (常用联系人).
 */
public class ConstactsListBean implements Serializable {
    private boolean hasNextPage;
    private List<UserBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<UserBean> getList() {
        return list;
    }
}
