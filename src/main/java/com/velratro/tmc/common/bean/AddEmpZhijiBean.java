package com.velratro.tmc.common.bean;

/**
 * One rank (zhiji) of the company, as listed by getZhijiByCompany: the shown name and the value sent back.
 */
public class AddEmpZhijiBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
