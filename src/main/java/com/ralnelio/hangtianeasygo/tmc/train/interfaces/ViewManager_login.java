/*
 * Declares a view that exposes user name, psw and card-number values, three boolean save or
 * auto-login flags, and a version-update hook.
 */
package com.ralnelio.hangtianeasygo.tmc.train.interfaces;

public interface ViewManager_login {

    void versionUpdate(); //版本更新通知

    boolean isSaveUserName();

    boolean isSavePsw();

    boolean isAutoLogin();

    String getUserName();

    String getPsw();

    String getCardNum();

}
