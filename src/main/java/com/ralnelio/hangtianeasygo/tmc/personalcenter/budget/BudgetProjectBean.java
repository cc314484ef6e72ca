/*
 * Holds a status code and a list of budget records. Each record carries a budget id, name and
 * balance, a project id and name, and a select flag.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.budget;

import java.io.Serializable;
import java.util.List;

public class BudgetProjectBean implements Serializable {
    /**
     * Null until the bean is populated, so check it before iterating.
     */
    private List<RecordsBean> records;
    private int status;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public int getStatus() {
        return status;
    }

    public static class RecordsBean implements Serializable {
        /**
         * Kept as text, so it must be parsed before any arithmetic or comparison.
         */
        private String budgetBalance;
        private int budgetId;
        private String budgetName;
        private int projectId;
        private String projectName;
        /**
         * The only field with a setter, so code can mark a record chosen in place; it starts
         * false.
         */
        private boolean select;

        public String getBudgetBalance() {
            return budgetBalance;
        }

        public int getBudgetId() {
            return budgetId;
        }

        public String getBudgetName() {
            return budgetName;
        }

        public int getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

    }
}
