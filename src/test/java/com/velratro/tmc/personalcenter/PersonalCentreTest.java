package com.velratro.tmc.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velratro.tmc.R;
import com.velratro.tmc.TravelSignIn;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.velratro.tmc.personalcenter.activity.OrderListActivity;
import com.velratro.tmc.personalcenter.activity.PersonalCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** v17: the library's personal centre after the travel sign-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    @Test
    public void showsTheSignedInUserAndOpensTheOrdersOnceTheCompanySettingsArrive() {
        TravelSignIn.signIn();
        Activity centre = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        TestBackend.settle();
        assertTrue(TestBackend.texts(centre).contains("张伟"));
        centre.findViewById(R.id.persional_fragment_plane_order).performClick();
        TestBackend.settle();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("air", next.getStringExtra("class"));

        centre.findViewById(R.id.persional_fragment_12306_account).performClick();
        TestBackend.settle();
        assertEquals("贵公司未开启火车票预订功能", ShadowToast.getTextOfLatestToast());
    }
}
