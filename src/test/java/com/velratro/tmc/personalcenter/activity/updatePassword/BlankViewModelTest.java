package com.velratro.tmc.personalcenter.activity.updatePassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.iolll.liubo.kt.CallIO;
import com.velratro.tmc.LibraryStandIn;
import com.velratro.tmc.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Changing the password against the stand-in: the server checks the current password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class BlankViewModelTest {
    private LibraryStandIn standIn;

    @Before
    public void start() throws Exception {
        standIn = new LibraryStandIn();
    }

    @After
    public void stop() {
        standIn.stop();
    }

    private BlankViewModel submit(String now, String password) throws InterruptedException {
        BlankViewModel model = new BlankViewModel();
        model.setOriginalPassword(new PasswordChange(now, password, password));
        model.submitChangePassword();
        LibraryStandIn.await(() -> model.getChangePasswordResult().getValue() != null);
        return model;
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedThenTheRightOneChangesIt() throws Exception {
        BlankViewModel wrong = submit("wrong1", "newpw1");
        assertFalse(wrong.getChangePasswordResult().getValue());
        assertEquals("原密码错误", wrong.getToastData().getValue());

        assertTrue(submit("abc123", "newpw1").getChangePasswordResult().getValue());
        assertFalse(submit("abc123", "newpw2").getChangePasswordResult().getValue());
    }

    @Test
    public void anEmptyFieldKeepsTheButtonOffAndIsNamed() {
        PasswordChange change = new PasswordChange("abc123", "", "newpw1");
        String[] said = new String[1];
        assertFalse(change.isOk());
        assertFalse(change.isOkPassword(new CallIO<String, Boolean>() {
            @Override
            public Boolean call(String t) {
                said[0] = t;
                return false;
            }
        }));
        assertEquals("请输入新密码", said[0]);
    }
}
