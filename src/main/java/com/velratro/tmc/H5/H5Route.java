package com.velratro.tmc.H5;

/**
 * The H5 pages of the expense system the app opens, each by its path under the server's h5/.
 */
public enum H5Route {
    EXPENSE_BOOK("expense/book"),
    EXPENSE_ORDER_LIST("expense/orderList");

    private final String path;

    H5Route(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
