/*
 * Carries a flag, a message and two integer amounts, overdueScore and balance, as plain fields
 * with getters and setters that do no checks.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

public class IsPopBean {
    /**
     * isPop : true
     * msg : string
     */

    private int overdueScore;
    public int getOverdueScore() {
        return overdueScore;
    }

    public void setOverdueScore(int overdueScore) {
        this.overdueScore = overdueScore;
    }

    private int balance;
    private String msg;
    /**
     * The accessors isPop and setPop name the bean property pop, while the field itself is isPop.
     */
    private boolean isPop;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isPop() {
        return isPop;
    }

    public void setPop(boolean pop) {
        isPop = pop;
    }
}
