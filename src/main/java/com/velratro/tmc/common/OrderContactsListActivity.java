package com.velratro.tmc.common;

import com.velratro.tmc.R;

/**
 * The passenger picker opened from "添加临时联系人": the same contact list, handed the booking's
 * passengers as "commonPsgLists", answering with "contactsLists" and result code 43.
 */
public class OrderContactsListActivity extends PassengerListNewActivity {

    @Override
    protected String chosenKey() {
        return "commonPsgLists";
    }

    @Override
    protected int titleRes() {
        return R.string.order_contacts_title;
    }

    @Override
    protected String resultKey() {
        return "contactsLists";
    }

    @Override
    protected int resultCode() {
        return 43;
    }
}
