package com.ralnelio.hangtianeasygo.tmc.base.bean;

import com.ralnelio.hangtianeasygo.tmc.net.DebugNetMsgActivity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of the travel part's debug list (MvpActivity.showDebugDialog): a label and the screen it opens.
 */
public class ActivityBean implements Serializable {
    private final String name;
    private final Class aClass;

    public ActivityBean(String name, Class aClass) {
        this.name = name;
        this.aClass = aClass;
    }

    public Class getaClass() {
        return aClass;
    }

    public String getName() {
        return name;
    }

    /** The debug screens, in list order. */
    public static ArrayList<ActivityBean> debugs = new ArrayList<ActivityBean>() {
        {
            add(new ActivityBean("网络日志", DebugNetMsgActivity.class));
        }
    };
}
