package com.velratro.tmc.common.bean.newModel;

/**
 * A project (项目中心) a booking can be charged to. isDefault marks the traveller's own default.
 */
public class CrmProject {
    private int id;
    private String code;
    private String name;
    private boolean isDefault;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
