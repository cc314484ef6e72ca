/*
 * Checks PasswordChange, built from the old password, the new one and its repeat, with no Android
 * runtime. isOk answers only yes or no, while isOkPassword also hands the refusal message to a
 * callback; refusal captures that message and asserts the refusal.
 */
package com.velratro.tmc.personalcenter.activity.updatePassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.iolll.liubo.kt.CallIO;

import org.junit.Test;

/** The password screen's own checks: an empty field keeps the button off and is named; the new ones must match. */
public class PasswordChangeTest {

    private static String refusal(PasswordChange change) {
        // A one-slot array lets the anonymous callback pass the message out, since a local it
        // captures must be effectively final.
        String[] said = new String[1];
        assertFalse(change.isOkPassword(new CallIO<String, Boolean>() {
            @Override
            public Boolean call(String t) {
                said[0] = t;
                return false;
            }
        }));
        return said[0];
    }

    @Test
    public void anEmptyFieldOrTwoDifferentNewPasswordsAreRefused() {
        assertFalse(new PasswordChange("abc123", "", "newpw1").isOk());
        // Each case leaves the other fields valid, so only one check can refuse: old empty, new
        // empty, repeat empty, then two different new passwords.
        assertEquals("请输入原密码", refusal(new PasswordChange("", "newpw1", "newpw1")));
        assertEquals("请输入新密码", refusal(new PasswordChange("abc123", "", "newpw1")));
        assertEquals("请再次输入新密码", refusal(new PasswordChange("abc123", "newpw1", "")));
        assertEquals("两次输入的新密码不一致", refusal(new PasswordChange("abc123", "newpw1", "newpw2")));
        assertTrue(new PasswordChange("abc123", "newpw1", "newpw1").isOk());
    }
}
