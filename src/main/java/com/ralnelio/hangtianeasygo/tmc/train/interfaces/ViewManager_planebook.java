/*
 * Booking view contract that takes values in and hands values out. Callers push in an insurance
 * choice with its position, name and price text, and a total price. They read out contact, mobile,
 * email, apply number and peisong text, and can call finish.
 */
package com.ralnelio.hangtianeasygo.tmc.train.interfaces;

import com.ralnelio.hangtianeasygo.tmc.plane.bean.InsuranceBean;

public interface ViewManager_planebook {

    void setEnsurance(int mPosition, InsuranceBean data, String nameTv, String priceTv);

    void setTotalPrice(double allOrdersPrice);

    String getContact(); //获取乘机人姓名

    String getMobile(); //获取乘机人手机号

    String getEmail(); //获取Email信息

    String getApplyNo(); //获取申请单

    String getPeisong();

    void finish();

}
