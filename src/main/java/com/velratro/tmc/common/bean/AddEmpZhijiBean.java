package com.velratro.tmc.common.bean;

import com.velratro.tmc.train.bean.SelectionBean;

/**
 * One rank (zhiji) of the company, as listed by getZhijiByCompany: the shown name (a picker choice) and the
 * value sent back.
 */
public class AddEmpZhijiBean extends SelectionBean {
    private String value;

    public AddEmpZhijiBean() {
        super(null, null);
    }

    public String getValue() {
        return value;
    }
}
