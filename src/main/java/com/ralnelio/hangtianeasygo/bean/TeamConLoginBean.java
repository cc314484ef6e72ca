package com.ralnelio.hangtianeasygo.bean;

import java.util.List;

/**
 * The convalescence login (getNewLogin): the companies of the user that offer the service.
 */
public class TeamConLoginBean {
    private List<Object> comList;

    public List<Object> getComList() {
        return comList;
    }
}
