package com.velratro.tmc.bean;

/**
 * The app's MyFirstEvent as the travel library posts it (subscribers of the app's type receive it too).
 */
public class MyFirstEvent extends com.ralnelio.hangtianeasygo.tmc.bean.MyFirstEvent {
    public MyFirstEvent(String info) {
        super(info);
    }
}
