package com.velratro.tmc.bean;

/**
 * The server's newest version, as the app's version check reads it.
 */
public class VersionUpdateInfoBean extends com.ralnelio.hangtianeasygo.tmc.bean.VersionUpdateInfoBean {
}
