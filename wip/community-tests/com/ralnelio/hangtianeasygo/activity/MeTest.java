package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.LinearLayout;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.view.sbutton.SwitchButton;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 61-63: daily sign-in, the profile, the push switches. */
@RunWith(RobolectricTestRunner.class)
public class MeTest extends CommunityScreenTest {

    @Test
    public void signInOncePerDayForPoints() throws Exception {
        loggedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.96);
        here.setLongitude(116.30);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        MeActivity me = open(MeActivity.class, null);
        waitFor(() -> text(me, R.id.me_sign_in).equals("立即签到"));
        assertEquals("20", text(me, R.id.me_credict_point));
        Thread.sleep(300);
        me.findViewById(R.id.me_sign_in).performClick();
        waitFor(() -> text(me, R.id.me_sign_in).equals("已签到"));
        assertEquals("已签到", text(me, R.id.me_sign_in));
        assertTrue(Integer.parseInt(text(me, R.id.me_credict_point)) > 20);
    }

    @Test
    public void profileIsSaved() throws Exception {
        loggedIn();
        MeActivity me = open(MeActivity.class, null);
        waitFor(() -> text(me, R.id.me_nick_name).contains("张伟"));
        me.findViewById(R.id.me_user_info).performClick();
        MeUserInfoActivity info = follow(me, MeUserInfoActivity.class);
        type(info, R.id.me_user_info_age, "200");
        info.findViewById(R.id.me_user_info_save).performClick();
        assertEquals("请输入正确的年龄（0~100）", ShadowToast.getTextOfLatestToast());
        type(info, R.id.me_user_info_age, "36");
        type(info, R.id.me_user_info_nick_name, "老张");
        info.findViewById(R.id.me_user_info_save).performClick();
        waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("老张", HttpDataService.queryMyInfo().get("result").optJSONObject("objects").optString("vcNickName"));
    }

    @Test
    public void pushSwitchesAreSent() throws Exception {
        loggedIn();
        MeActivity me = open(MeActivity.class, null);
        me.findViewById(R.id.me_push_info).performClick();
        MyPushInfoActivity push = follow(me, MyPushInfoActivity.class);
        LinearLayout form = push.findViewById(R.id.add_form);
        waitFor(() -> form.getChildCount() == 3);
        SwitchButton news = form.getChildAt(2).findViewById(R.id.push_info_item_switch);
        news.performClick();
        push.findViewById(R.id.push_info_submit).performClick();
        waitFor(push::isFinishing);
        JSONArray saved = HttpDataService.getPushPermission().get("result").optJSONArray("objects");
        assertEquals("1", saved.optJSONObject(2).optString("vcPermission"));
    }
}
