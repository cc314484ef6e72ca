package com.velratro.tmc.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.TestBackend;
import com.velratro.tmc.R;
import com.velratro.tmc.TravelSignIn;
import com.velratro.tmc.common.BannerWVActivity;
import com.velratro.tmc.common.LoginActivity;
import com.velratro.tmc.home.HomeActivity;
import com.velratro.tmc.personalcenter.activity.ApplyNoListActivity;
import com.velratro.tmc.personalcenter.activity.MyTravalInfoActivity;
import com.velratro.tmc.personalcenter.activity.OrderListActivity;
import com.velratro.tmc.personalcenter.activity.PersonInfoActivity;
import com.velratro.tmc.personalcenter.activity.PersonalCenterActivity;
import com.velratro.tmc.personalcenter.activity.updatePassword.UpdatePasswordActivity;
import com.velratro.tmc.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The library home (v1), its personal centre (v17), my trip applications (v19), my profile (v21), changing the
 * password (v22) and my travel policy (v25), after
 * the travel sign-in of the launcher's home. The library home has no launcher in the app: it is opened here.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    private Activity home;

    @Before
    public void signIn() {
        TravelSignIn.signIn();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void signOut() {
        com.ralnelio.hangtianeasygo.utils.SinoUtils.LOGIN_IN_STATUS = false; // a static: the next test class starts signed out
    }

    private Activity next(Activity from, Class<?> expected) {
        Intent intent = TravelSignIn.started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return TravelSignIn.open(intent);
    }

    private Activity centre() {
        home.findViewById(R.id.home_personal).performClick();
        return next(home, PersonalCenterActivity.class);
    }

    @Test
    public void theHomesBannerOpensItsPage() {
        TestBackend.settle();
        ((HomeActivity) home).OnBannerClick(0);
        Activity page = next(home, BannerWVActivity.class);
        assertEquals("商旅出行", ((TextView) page.findViewById(R.id.title_title)).getText().toString());
    }

    @Test
    public void theCentreShowsTheUserOpensOrdersByTheCompanySettingsAndLogsOut() {
        Activity centre = centre();
        assertTrue(TestBackend.texts(centre).contains("张伟"));
        centre.findViewById(R.id.persional_fragment_plane_order).performClick();
        Intent orders = TravelSignIn.started(centre);
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("air", orders.getStringExtra("class"));

        centre.findViewById(R.id.persional_riqian).performClick();
        TestBackend.settle();
        Dialog card = ShadowDialog.getLatestDialog();
        String content = ((TextView) card.findViewById(R.id.center_share_content)).getText().toString();
        assertTrue(content, content.equals("行万里路，读万卷书。") || content.equals("出发，是最好的答案。"));
        card.dismiss();

        centre.findViewById(R.id.persional_setting).performClick();
        Activity settings = next(centre, SettingsActivity.class);
        SPUtils.put(settings, "com.velratro.tmc.autologin", true);
        settings.findViewById(R.id.persional_fragment_exit).performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse((Boolean) SPUtils.get(settings, "com.velratro.tmc.autologin", true));
    }

    @Test
    public void myProfileShowsWhatTheServerHolds() {
        Activity centre = centre();
        centre.findViewById(R.id.info_card).performClick();
        Activity info = next(centre, PersonInfoActivity.class);
        assertTrue(TestBackend.texts(info).contains("工程师级"));
        assertTrue(TestBackend.texts(info).contains("请输入邮箱"));
        assertTrue(TestBackend.texts(info).contains("仅为自己预订"));
    }

    @Test
    public void thePasswordChangeNeedsEveryFieldAndTheRightOldPassword() {
        Activity centre = centre();
        centre.findViewById(R.id.persional_setting).performClick();
        Activity settings = next(centre, SettingsActivity.class);
        settings.findViewById(R.id.persional_fragment_update_psw).performClick();
        Activity change = next(settings, UpdatePasswordActivity.class);
        ((TextView) change.findViewById(R.id.nowPwEdit)).setText("wrong1");
        ((TextView) change.findViewById(R.id.pwEdit)).setText("newpw1");
        assertFalse(change.findViewById(R.id.update_password_btn).isEnabled());
        ((TextView) change.findViewById(R.id.reEdit)).setText("newpw1");
        change.findViewById(R.id.update_password_btn).performClick();
        TestBackend.settle();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());

        ((TextView) change.findViewById(R.id.nowPwEdit)).setText("abc123");
        change.findViewById(R.id.update_password_btn).performClick();
        TestBackend.settle();
        assertTrue(change.isFinishing());
    }

    @Test
    public void myTripApplicationsListOnlyMine() {
        Activity centre = centre();
        centre.findViewById(R.id.persional_fragment_chuchai_order).performClick();
        Activity list = next(centre, ApplyNoListActivity.class);
        String shown = String.join(" ", TestBackend.texts(list));
        assertTrue(shown, shown.contains("CC20270301"));
        assertFalse(shown, shown.contains("CC20270101"));
    }

    @Test
    public void myTravelPolicyShowsTheServicesTheCompanyHasOn() {
        Activity centre = centre();
        centre.findViewById(R.id.persional_fragment_policy).performClick();
        Activity policy = next(centre, MyTravalInfoActivity.class);
        assertTrue(policy.findViewById(R.id.ll_total_plane).isShown());
        assertTrue(policy.findViewById(R.id.ll_total_train).isShown());
        assertEquals("工程师级", ((TextView) policy.findViewById(R.id.my_traval_info_plane)).getText().toString());
    }
}
