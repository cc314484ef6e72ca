package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2-7: log in (password, SMS code), register, reset and change the password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends CommunityScreenTest {

    @Test
    public void passwordLoginRefusesAWrongPasswordAndTakesTheRightOne() throws Exception {
        LoginInActivity login = open(LoginInActivity.class, null);
        login.findViewById(R.id.login).performClick();
        assertEquals("请添加账号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.username, "13800000001");
        type(login, R.id.pass, "000000");
        login.findViewById(R.id.login).performClick();
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.pass, "123456");
        login.findViewById(R.id.login).performClick();
        waitFor(login::isFinishing);
        assertTrue(SinoUtils.LOGIN_IN_STATUS);
        assertEquals("13800000001", login.getSharedPreferences("user", 0).getString("moble", ""));
    }

    @Test
    public void smsCodeLogin() throws Exception {
        LoginInActivity login = open(LoginInActivity.class, null);
        login.findViewById(R.id.tel_identify_login).performClick();
        TelIdentifyActivity sms = follow(login, TelIdentifyActivity.class);
        type(sms, R.id.identify_tel_num, "13900000002");
        sms.findViewById(R.id.identify_tel_get_identify).performClick();
        waitFor(() -> { try { return !inbox("13900000002").isEmpty(); } catch (Exception e) { return false; } });
        type(sms, R.id.identify_tel_identify, "1");
        sms.findViewById(R.id.identify_tel_next).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0 && !sms.isFinishing());
        type(sms, R.id.identify_tel_identify, inbox("13900000002"));
        sms.findViewById(R.id.identify_tel_next).performClick();
        waitFor(sms::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sms).getResultCode());
    }

    @Test
    public void registerNeedsTheCodeThatWasSent() throws Exception {
        LoginInActivity login = open(LoginInActivity.class, null);
        login.findViewById(R.id.topbar_right_text).performClick();
        VerifyTelActivity reg = follow(login, VerifyTelActivity.class);
        type(reg, R.id.verify_tel_num, "13700000001");
        reg.findViewById(R.id.verify_tel_get_identify).performClick();
        waitFor(() -> { try { return !inbox("13700000001").isEmpty(); } catch (Exception e) { return false; } });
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
    public void forgottenPasswordIsResetWithTheCode() throws Exception {
        LoginInActivity login = open(LoginInActivity.class, null);
        login.findViewById(R.id.forgot_password).performClick();
        VerifyTelActivity reset = follow(login, VerifyTelActivity.class);
        type(reset, R.id.verify_tel_num, "13900000002");
        reset.findViewById(R.id.verify_tel_get_identify).performClick();
        waitFor(() -> { try { return !inbox("13900000002").isEmpty(); } catch (Exception e) { return false; } });
        type(reset, R.id.verify_tel_identify, inbox("13900000002"));
        type(reset, R.id.verify_tel_password, "newpw9");
        type(reset, R.id.verify_tel_password_confirm, "other");
        reset.findViewById(R.id.verify_tel_next).performClick();
        assertEquals("请确认登陆密码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.verify_tel_password_confirm, "newpw9");
        reset.findViewById(R.id.verify_tel_next).performClick();
        waitFor(reset::isFinishing);
        assertEquals(1, HttpDataService.login("13900000002", "newpw9").get("result").optInt("nRes"));
    }

    @Test
    public void changeAppPasswordThenLogOut() throws Exception {
        loggedIn();
        MeActivity me = open(MeActivity.class, null);
        me.findViewById(R.id.topbar_right_img).performClick();
        SetActivity set = follow(me, SetActivity.class);
        set.findViewById(R.id.change_psw_layout).performClick();
        ChangeBBNPasswordActivity change = follow(set, ChangeBBNPasswordActivity.class);
        type(change, R.id.change_bbn_psw_old_psw, "123456");
        type(change, R.id.change_bbn_psw_new_psw, "654321a");
        type(change, R.id.change_bbn_psw_new_psw_cofirm, "654321a");
        change.findViewById(R.id.change_bbn_psw_change).performClick();
        waitFor(change::isFinishing);

        set.findViewById(R.id.finish_user).performClick();
        waitFor(() -> !SinoUtils.LOGIN_IN_STATUS);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        started(set, MainActivity.class);
        assertEquals(1, HttpDataService.login("13800000001", "654321a").get("result").optInt("nRes"));
    }
}
