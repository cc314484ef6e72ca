/*
 * Serializable selectable option with a title and supporting text, both fixed at construction;
 * only the selected flag can change afterwards.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import java.io.Serializable;

public class StartStrokeBean implements Serializable {
    private boolean select;
    private String title;
    private String titleInfo;

    /**
     * select gives the initial state; setSelect changes it later.
     */
    public StartStrokeBean(String title, String titleInfo, boolean select) {
        this.title = title;
        this.titleInfo = titleInfo;
        this.select = select;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleInfo() {
        return titleInfo;
    }

}
