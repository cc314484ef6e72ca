package com.velratro.tmc.common.bean;

/**
 * One level of the department path shown above the list: its name and the id of the department it is.
 */
public class DeptTitleBean {
    private String titleName;
    private int titlePid;

    public DeptTitleBean(String titleName, int titlePid) {
        this.titleName = titleName;
        this.titlePid = titlePid;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getTitlePid() {
        return titlePid;
    }
}
