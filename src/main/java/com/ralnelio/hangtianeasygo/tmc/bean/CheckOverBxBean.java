package com.ralnelio.hangtianeasygo.tmc.bean;

/**
 * The overdue-reimbursement check: checkFlag true means nothing is overdue; otherwise msg says what
 * is, and forceSubmit makes the reminder blocking.
 */
public class CheckOverBxBean {
    private boolean checkFlag;
    private boolean forceSubmit;
    private String msg;

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public boolean isForceSubmit() {
        return forceSubmit;
    }

    public String getMsg() {
        return msg;
    }
}
