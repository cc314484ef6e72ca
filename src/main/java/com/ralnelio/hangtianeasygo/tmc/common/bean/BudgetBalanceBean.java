/*
 * Holds the balance string that BudgetCheck parses from the response data and puts into the %s of
 * its budget messages.
 */
package com.ralnelio.hangtianeasygo.tmc.common.bean;

/**
 * 预算余额
 */
public class BudgetBalanceBean {
    private String budgetBalance;

    public String getBudgetBalance() {
        return budgetBalance;
    }

    public void setBudgetBalance(String budgetBalance) {
        this.budgetBalance = budgetBalance;
    }
}
