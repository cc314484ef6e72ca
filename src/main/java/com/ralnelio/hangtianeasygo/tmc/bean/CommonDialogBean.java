package com.ralnelio.hangtianeasygo.tmc.bean;

/**
 * A notice the server has for a page (pageCode), shown as a dialog when the page opens.
 */
public class CommonDialogBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
