package com.velratro.tmc.bean;

/**
 * A banner picture (a resource or an address), as the app's travel home keeps it.
 */
public class BannerImgsBean extends com.ralnelio.hangtianeasygo.tmc.bean.BannerImgsBean {
    public BannerImgsBean(int resourse) {
        super(resourse);
    }
}
