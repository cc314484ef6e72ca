/*
 * Carries a list's total count from TeamApproveFragment through EventBus to subscribers.
 */
package com.ralnelio.hangtianeasygo.tasktravel.bus;

public class TabCountBus {
    private int tabSize;

    public int getTabSize() {
        return tabSize;
    }

    public void setTabSize(int tabSize) {
        this.tabSize = tabSize;
    }
}
