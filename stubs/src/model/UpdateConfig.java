// Stand-in for UpdateAppUtils' UpdateConfig (model), not served by Maven Central: how the update behaves.
package model;

public class UpdateConfig {

    private boolean force;
    private String apkSaveName;
    private int notifyImgRes;

    /** A forced update's dialog has no way to decline or dismiss it. */
    public void setForce(boolean force) {
        this.force = force;
    }

    /** File name (without ".apk") of the download. */
    public void setApkSaveName(String apkSaveName) {
        this.apkSaveName = apkSaveName;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public boolean isForce() {
        return force;
    }

    public String getApkSaveName() {
        return apkSaveName;
    }
}
