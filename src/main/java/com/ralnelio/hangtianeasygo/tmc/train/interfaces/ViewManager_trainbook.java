/*
 * Train-booking view contract. It has trigger hooks for price calculation, seat count, seat items
 * and show state. It has getters for the apply number, the seat count, the SelectionBean seat
 * list, and contact, mobile, email and address text.
 */
package com.ralnelio.hangtianeasygo.tmc.train.interfaces;

import com.ralnelio.hangtianeasygo.tmc.train.bean.SelectionBean;

import java.util.List;

public interface ViewManager_trainbook {

    void caculatePrice();

    void setSeatsNum();

    void setItemSeat();

    void setIsShow();

    String getApplyNo();

    String getSeatsNum();

    List<SelectionBean> getSeatLists();

    String getContact();

    String getMobile();

    String getEmail();

    String getAddr();

    void finish();

}
