package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2-7: log in (password, SMS code), register, reset and change the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends CommunityScreenTest {

    /**
     * The home's top bar right text opens the login screen, which follow gives back as the next
     * screen.
     */
    private static LoginInActivity loginScreen(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.topbar_right_text).performClick();
        return follow(main, LoginInActivity.class);
    }

    /**
     * Two hops: the home's more button opens MeActivity, whose top bar image opens the settings.
     */
    private static SetActivity settings(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.more_button).performClick();
        MeActivity me = follow(main, MeActivity.class);
        me.findViewById(R.id.topbar_right_img).performClick();
        return follow(me, SetActivity.class);
    }

    private void waitForCode(String tel) throws InterruptedException {
        // Any exception while reading the inbox counts as not yet, so a code that has not arrived
        // just keeps the wait going.
        waitFor(() -> { try { return !inbox(tel).isEmpty(); } catch (Exception e) { return false; } });
    }

    @Test
    public void passwordLoginChecksTheFieldsAndThePassword() throws Exception {
        MainActivity main = home();
        LoginInActivity login = loginScreen(main);
        // The first two clicks are checked with no wait, so their toasts must already show when
        // performClick returns; the account field is checked before the password field.
        login.findViewById(R.id.login).performClick();
        assertEquals("请添加账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.username, "13800000001");
        login.findViewById(R.id.login).performClick();
        assertEquals("请添加密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.pass, "000000");
        login.findViewById(R.id.login).performClick();
        // A wrong password is answered by a background call, so the test waits for its toast and
        // then checks the login flag stayed false.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(SinoUtils.LOGIN_IN_STATUS);

        type(login, R.id.pass, "123456");
        login.findViewById(R.id.login).performClick();
        // With 123456 the login succeeds; the screen finishes, the flag is set and the number is
        // kept under "moble" in the "user" preferences.
        waitFor(login::isFinishing);
        assertTrue(SinoUtils.LOGIN_IN_STATUS);
        assertEquals("13800000001", login.getSharedPreferences("user", 0).getString("moble", ""));
    }

    @Test
    public void smsCodeLoginRefusesAWrongCode() throws Exception {
        LoginInActivity login = loginScreen(home());
        login.findViewById(R.id.tel_identify_login).performClick();
        TelIdentifyActivity sms = follow(login, TelIdentifyActivity.class);
        type(sms, R.id.identify_tel_num, "13900000002");
        sms.findViewById(R.id.identify_tel_get_identify).performClick();
        waitForCode("13900000002");
        String code = inbox("13900000002");
        // A code sure to differ from the sent one: 111111 when the sent code is 000000, otherwise
        // 000000.
        type(sms, R.id.identify_tel_identify, code.equals("000000") ? "111111" : "000000");
        sms.findViewById(R.id.identify_tel_next).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After a refused code the screen stays open, so the same screen retries with the real
        // code.
        assertFalse(sms.isFinishing());

        type(sms, R.id.identify_tel_identify, code);
        sms.findViewById(R.id.identify_tel_next).performClick();
        waitFor(sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
        // The two screens were built apart, so the SMS screen's RESULT_OK is handed to the login
        // screen by hand, matched to the intent it started for a result.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(login::isFinishing);
        assertTrue(SinoUtils.LOGIN_IN_STATUS);
    }

    @Test
    public void registerNeedsTheCodeThatWasSent() throws Exception {
        LoginInActivity login = loginScreen(home());
        // On the login screen the same top bar text opens VerifyTelActivity for registration; the
        // forgotten-password link opens that class too.
        login.findViewById(R.id.topbar_right_text).performClick();
        VerifyTelActivity reg = follow(login, VerifyTelActivity.class);
        type(reg, R.id.verify_tel_num, "13700000001");
        reg.findViewById(R.id.verify_tel_get_identify).performClick();
        waitForCode("13700000001");
        String code = inbox("13700000001");
        type(reg, R.id.verify_tel_identify, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.verify_tel_password, "pw1234");
        type(reg, R.id.verify_tel_password_confirm, "pw1234");
        reg.findViewById(R.id.verify_tel_next).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(reg, R.id.verify_tel_identify, code);
        reg.findViewById(R.id.verify_tel_next).performClick();
        waitFor(reg::isFinishing);
        assertEquals(1, HttpDataService.login("13700000001", "pw1234").get("result").optInt("nRes"));
    }

    @Test
    public void detailedRegistrationSendsTheLoginId() throws Exception {
        RegisterActivity reg = open(RegisterActivity.class, null); // no screen of the app opens it
        type(reg, R.id.register_login_id, "13800000001");
        type(reg, R.id.register_login_passwd, "pw1234");
        type(reg, R.id.register_login_passwd_confirm, "pw1234");
        type(reg, R.id.register_acc_no, "kd0001");
        type(reg, R.id.register_acc_passwd, "3333");
        reg.findViewById(R.id.register_submit).performClick();
        waitForToast();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordIsResetWithTheCode() throws Exception {
        LoginInActivity login = loginScreen(home());
        login.findViewById(R.id.forgot_password).performClick();
        VerifyTelActivity reset = follow(login, VerifyTelActivity.class);
        type(reset, R.id.verify_tel_num, "13900000002");
        reset.findViewById(R.id.verify_tel_get_identify).performClick();
        waitForCode("13900000002");
        type(reset, R.id.verify_tel_identify, inbox("13900000002"));
        type(reset, R.id.verify_tel_password, "newpw9");
        type(reset, R.id.verify_tel_password_confirm, "other");
        reset.findViewById(R.id.verify_tel_next).performClick();
        // A mismatched confirmation is caught at once: the toast is checked with no wait.
        assertEquals("请确认登陆密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.verify_tel_password_confirm, "newpw9");
        reset.findViewById(R.id.verify_tel_next).performClick();
        waitFor(reset::isFinishing);
        assertEquals(1, HttpDataService.login("13900000002", "newpw9").get("result").optInt("nRes"));
    }

    @Test
    public void appPasswordIsChangedFromTheSettings() throws Exception {
        MainActivity main = home();
        logIn(main);
        SetActivity set = settings(main);
        set.findViewById(R.id.change_psw_layout).performClick();
        ChangeBBNPasswordActivity change = follow(set, ChangeBBNPasswordActivity.class);
        // The old password is the one this account logs in with in the password test.
        type(change, R.id.change_bbn_psw_old_psw, "123456");
        type(change, R.id.change_bbn_psw_new_psw, "654321a");
        type(change, R.id.change_bbn_psw_new_psw_cofirm, "654321a");
        change.findViewById(R.id.change_bbn_psw_change).performClick();
        waitFor(change::isFinishing);
        // The change is proven by logging in with the new password.
        assertEquals(1, HttpDataService.login("13800000001", "654321a").get("result").optInt("nRes"));
    }

    @Test
    public void logOutReturnsToTheHome() throws Exception {
        MainActivity main = home();
        logIn(main);
        SetActivity set = settings(main);
        set.findViewById(R.id.finish_user).performClick();
        // Logging out clears the flag on a background answer, so the test waits for it before
        // checking the toast and that settings started the home.
        waitFor(() -> !SinoUtils.LOGIN_IN_STATUS);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        started(set, MainActivity.class);
        // the stand-in dropped the session: a call that needs the login now times out
        assertEquals("sessionTimeOut", HttpDataService.queryMyInfo().get("result").optString("status"));
    }
}
