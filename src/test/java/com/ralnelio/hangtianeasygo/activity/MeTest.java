/*
 * Robolectric tests of the 我 tab and its settings: daily sign-in points, profile and avatar
 * saving, push switches, the update check, the about page and the quit confirmation. Every test
 * starts from me(), which launches the main screen, logs in, switches tabs and waits for the
 * profile to load. Settings tests then go one level deeper through settings(). Results are read
 * from ShadowToast and ShadowDialog, and saved data is checked through HttpDataService queries.
 */
package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.updateUtils.UpdateService;
import com.ralnelio.hangtianeasygo.view.sbutton.SwitchButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/** Jobs 8, 9, 11, 61-63: the 我 tab and its settings: update check, about, quit, sign-in, profile, push switches. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends CommunityScreenTest {

    /** The launcher, the seed user's login, then the 我 tab. */
    private static MeActivity me() throws Exception {
        // home() starts the launcher activity, and logIn signs in the seed user before the tab
        // switch.
        MainActivity main = home();
        logIn(main);
        main.findViewById(R.id.more_button).performClick();
        // follow returns the MeActivity started by the tap on the more button.
        MeActivity me = follow(main, MeActivity.class);
        // Waiting for the nickname means callers always begin after the profile reply has filled
        // the screen.
        waitFor(() -> text(me, R.id.me_nick_name).contains("张伟"));
        return me;
    }

    private static SetActivity settings(MeActivity me) throws Exception {
        // The top bar's right image opens the settings screen.
        me.findViewById(R.id.topbar_right_img).performClick();
        return follow(me, SetActivity.class);
    }

    @Test
    public void signInOncePerDayForPoints() throws Exception {
        MeActivity me = me();
        // The button must show its not-yet-signed label before the points are read, so that 20 is
        // the starting balance.
        waitFor(() -> text(me, R.id.me_sign_in).equals("立即签到"));
        assertEquals("20", text(me, R.id.me_credict_point));
        me.findViewById(R.id.me_sign_in).performClick();
        // A sign-in adds 5 points, so 20 becomes 25. Both the label and the points are awaited
        // because the reply updates them together.
        waitFor(() -> text(me, R.id.me_sign_in).equals("已签到") && text(me, R.id.me_credict_point).equals("25"));
        assertEquals("25", text(me, R.id.me_credict_point));
        assertEquals("签到成功，积分+5", ShadowToast.getTextOfLatestToast());
        // The button stops accepting clicks, so the user cannot sign in a second time the same
        // day.
        assertFalse(me.findViewById(R.id.me_sign_in).isClickable());
    }

    @Test
    public void profileAndAvatarAreSaved() throws Exception {
        MeActivity me = me();
        me.findViewById(R.id.me_user_info).performClick();
        MeUserInfoActivity info = follow(me, MeUserInfoActivity.class);
        type(info, R.id.me_user_info_age, "200");
        info.findViewById(R.id.me_user_info_save).performClick();
        // An age of 200 is outside the allowed range and is rejected on the spot, with no request
        // and no await.
        assertEquals("请输入正确的年龄（0~100）", ShadowToast.getTextOfLatestToast());

        File photo = new File(info.getCacheDir(), "face.png");
        // A real 40x30 PNG is written to the cache directory so that the path handed back as the
        // picked photo points at a decodable image.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        info.findViewById(R.id.me_user_info_face).performClick();
        // Idling the main looper runs the work posted by the click, so that the activity started
        // for a result can be read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(info).getNextStartedActivityForResult().intent.getAction());
        // the picker's answer: the picked photo's path
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The result is delivered under PhotoPicker.REQUEST_CODE with RESULT_OK, which is how the
        // screen receives the picked path.
        shadowOf(info).callOnActivityResult(PhotoPicker.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, picked));
        // Valid values are entered next, so that the save succeeds and closes the screen.
        type(info, R.id.me_user_info_age, "36");
        type(info, R.id.me_user_info_nick_name, "老张");
        info.findViewById(R.id.me_user_info_save).performClick();
        waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = HttpDataService.queryMyInfo().get("result").optJSONObject("objects");
        assertEquals("老张", saved.optString("vcNickName"));
        assertEquals(36, saved.optInt("nAge"));
        // The actual path is passed as the assertion message, so a failure shows the stored value
        // next to the expected per-account prefix.
        assertTrue(saved.optString("vcAvatarPath"), saved.optString("vcAvatarPath").startsWith("avatar/13800000001/"));
    }

    @Test
    public void pushSwitchesAreSent() throws Exception {
        MeActivity me = me();
        me.findViewById(R.id.me_push_info).performClick();
        MyPushInfoActivity push = follow(me, MyPushInfoActivity.class);
        LinearLayout form = push.findViewById(R.id.add_form);
        // Three rows must be built from the permissions reply before one of them can be toggled.
        waitFor(() -> form.getChildCount() == 3);
        // Index 2 is the third row, and the same index is checked in the saved permissions below.
        SwitchButton news = form.getChildAt(2).findViewById(R.id.push_info_item_switch);
        news.performClick();
        push.findViewById(R.id.push_info_submit).performClick();
        waitFor(push::isFinishing);
        JSONArray saved = HttpDataService.getPushPermission().get("result").optJSONArray("objects");
        // After the toggle and submit, the third saved permission must read "1".
        assertEquals("1", saved.optJSONObject(2).optString("vcPermission"));
    }

    @Test
    public void updateCheckSaysLatestOrOffersTheDownload() throws Exception {
        MeActivity me = me();
        SetActivity set = settings(me);
        // The hint hides once the check has answered that the installed version is current, so the
        // click then shows the latest-version toast.
        waitFor(() -> !set.findViewById(R.id.to_update_text).isShown());
        assertFalse(set.findViewById(R.id.to_update_text).isShown());
        set.findViewById(R.id.to_update_layout).performClick();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // an older installed version: the stand-in offers its download
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        // A new settings screen is opened so that it runs the check again against the changed
        // installed version.
        SetActivity older = settings(me);
        // tapped until the check has answered (before that the row says it is the latest)
        waitFor(() -> {
            older.findViewById(R.id.to_update_layout).performClick();
            return lastAlert() != null;
        });
        // After the check answers, the update hint is visible, marking that a newer version
        // exists.
        assertTrue(older.findViewById(R.id.to_update_text).isShown());
        android.app.AlertDialog offer = lastAlert();
        assertEquals("发现新版本，是否立即更新？", shadowOf(offer).getMessage().toString());
        offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted, which starts the download service.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent download;
        // Started services are drained one by one until UpdateService appears, because other
        // services may have been started before it.
        do download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!UpdateService.class.getName().equals(download.getComponent().getClassName()));
        // The service is told which APK to fetch through the APK_URL extra.
        assertTrue(download.getStringExtra(UpdateService.APK_URL).endsWith("ewanyuan.apk"));

        // the home's own check (the travel server's getVersions) offers it as well
        me.findViewById(R.id.home_page_button).performClick();
        follow(me, MainActivity.class);
        // The wait compares by identity, so it ends only when an alert other than the settings
        // offer has been shown.
        waitFor(() -> lastAlert() != offer);
        assertEquals("修复已知问题", shadowOf(lastAlert()).getMessage().toString());
    }

    /**
     * Scans every shown dialog in order and keeps the last AlertDialog, skipping other dialog
     * types. It returns null when no alert has been shown, which the polling above depends on.
     */
    private static android.app.AlertDialog lastAlert() {
        android.app.AlertDialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof android.app.AlertDialog) last = (android.app.AlertDialog) d;
        return last;
    }

    @Test
    public void aboutUsShowsTheVersion() throws Exception {
        SetActivity set = settings(me());
        set.findViewById(R.id.about_me_layout).performClick();
        AboutMeActivity about = follow(set, AboutMeActivity.class);
        assertEquals("关于我们", text(about, R.id.title));
        // TestBackend.texts collects the about screen's texts, and one of them must carry the
        // version label.
        assertTrue(com.ralnelio.hangtianeasygo.TestBackend.texts(about).contains("版本号 1.0"));
    }

    @Test
    public void quitAsksFirstFromTheTabsAndTheSettings() throws Exception {
        MeActivity me = me();
        // onKeyDown is called directly with a back-key press, which must open the confirm dialog
        // instead of leaving.
        me.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定退出么?", ((TextView) ask.findViewById(R.id.confirm_message)).getText().toString());
        // Cancel has to close the dialog and leave the tab open.
        ask.findViewById(R.id.cancel_bady).performClick();
        assertFalse(ask.isShowing());
        assertFalse(me.isFinishing());

        SetActivity set = settings(me);
        set.findViewById(R.id.finish_app).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Quitting from settings must show a fresh dialog instance, not the one already dismissed
        // above.
        assertTrue(again != ask && again.isShowing());
        assertEquals("确定退出么?", ((TextView) again.findViewById(R.id.confirm_message)).getText().toString());
        again.findViewById(R.id.cancel_bady).performClick();
        assertFalse(set.isFinishing());
    }
}
