package com.velratro.tmc.common.bean;

/**
 * One saved delivery address of the employee (peisong = delivery), as the address list returns it.
 */
public class PeisonListBean {
    private String addr;

    public String getAddr() {
        return addr;
    }
}
