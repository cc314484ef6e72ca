// Stand-in for Umeng share (com.umeng.socialize), not served by Maven Central: plain stand-in; share() hands the image to no platform and only logs.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMImage media;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public void share() {
        Log.i("ShareAction", "share to " + platform + ": no share SDK in this build");
    }
}
