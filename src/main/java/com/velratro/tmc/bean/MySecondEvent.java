package com.velratro.tmc.bean;

/**
 * The app's MySecondEvent as the travel library posts it (subscribers of the app's type receive it too).
 */
public class MySecondEvent extends com.ralnelio.hangtianeasygo.tmc.bean.MySecondEvent {
    public MySecondEvent(String info) {
        super(info);
    }
}
