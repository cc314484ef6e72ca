/*
 * Holds one push status string as a plain value object.
 */
package com.ralnelio.hangtianeasygo.activity.push;

public class PushBusBean {


    public String pushStatus;


    public PushBusBean(String pushStatus) {
        this.pushStatus = pushStatus;
    }


}
