package com.ralnelio.hangtianeasygo.bean;

import java.util.List;

/**
 * The convalescence service's sign-in answer: the companies that have the service for this user.
 */
public class TeamConLoginBean {
    private List<Object> comList;

    public List<Object> getComList() {
        return comList;
    }
}
