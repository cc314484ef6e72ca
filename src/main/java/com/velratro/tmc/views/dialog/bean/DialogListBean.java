package com.velratro.tmc.views.dialog.bean;

import java.io.Serializable;

/**
 * One text row of a list dialog.
 */
public class DialogListBean implements Serializable {

    private String content;

    public DialogListBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
