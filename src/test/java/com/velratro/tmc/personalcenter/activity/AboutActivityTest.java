/*
 * Starts the about screen under Robolectric with the app's own application class, then checks that
 * its version label reads 版本号, a space, and the version name AppUtils gives for that activity.
 */
package com.velratro.tmc.personalcenter.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AboutActivityTest {
    @Test
    public void aboutShowsTheAppVersion() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        TextView version = about.findViewById(R.id.about_version);
        // The expected text is built at run time from AppUtils, so the test holds for any version
        // name.
        assertEquals("版本号 " + AppUtils.getVersionName(about), version.getText().toString());
    }
}
