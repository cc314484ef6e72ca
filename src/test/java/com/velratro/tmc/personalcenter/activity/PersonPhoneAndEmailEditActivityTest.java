package com.velratro.tmc.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Button;

import com.velratro.tmc.LibraryStandIn;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemViewYCEdit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Editing my phone and e-mail: a wrong number is refused on the screen, a right one is saved on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PersonPhoneAndEmailEditActivityTest {
    private LibraryStandIn standIn;
    private PersonPhoneAndEmailEditActivity activity;
    private ItemViewYCEdit phone, email;
    private Button save;

    @Before
    public void start() throws Exception {
        standIn = new LibraryStandIn();
        Bundle bundle = new Bundle();
        bundle.putString("phone", "13800000001");
        bundle.putString("email", "zhangsan@example.com");
        Intent intent = new Intent(MyApplication.getApplication(), PersonPhoneAndEmailEditActivity.class).putExtra("bundle", bundle);
        activity = Robolectric.buildActivity(PersonPhoneAndEmailEditActivity.class, intent).setup().get();
        phone = activity.findViewById(R.id.phone_item);
        email = activity.findViewById(R.id.email_item);
        save = activity.findViewById(R.id.save);
        // The save button ignores a click that follows another within 300 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void aNewPhoneIsSavedAndTheScreenCloses() throws Exception {
        phone.setContent("13900000009");
        save.performClick();
        LibraryStandIn.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(standIn.get("lib/getPersonalInfo", "{\"cid\":\"1\",\"empid\":\"101\"}").contains("13900000009"));
    }

    @Test
    public void aWrongPhoneIsRefusedAndBothEmptyTurnsSaveOff() {
        phone.setContent("12345");
        save.performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        phone.setContent("");
        email.setContent("");
        assertFalse(save.isEnabled());
    }
}
