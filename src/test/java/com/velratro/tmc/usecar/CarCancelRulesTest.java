/*
 * Robolectric tests of the order-cancel screen. Each test signs in, opens CancelReasonActivity for
 * one seeded order number and taps submit, once with a reason picked and once without. Each then
 * checks that the screen stays open. It also reads the order back from TestBackend to check that
 * its showStatus did not change.
 */
package com.velratro.tmc.usecar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.ralnelio.hangtianeasygo.TestBackend;
import com.velratro.tmc.R;
import com.velratro.tmc.usecar.pages.cancelreason.CancelReasonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cancelling a car order: what the cancel screen and the stand-in refuse. */
@RunWith(RobolectricTestRunner.class)
public class CarCancelRulesTest {
    /** The cancel screen of an order, as the order's detail opens it. */
    private static Activity cancelScreen(String orderNo) {
        // The travel activity only serves as the Intent's context. The screen is built straight
        // from an Intent whose one extra is orderNo.
        Activity travel = CarSignIn.travelHome();
        Activity cancel = Robolectric.buildActivity(CancelReasonActivity.class,
                new Intent(travel, CancelReasonActivity.class).putExtra("orderNo", orderNo)).setup().get();
        // Settling lets the work the screen started on creation finish before a test touches its
        // views.
        TestBackend.settle();
        return cancel;
    }

    @Test
    public void theStandInRefusesToCancelAFinishedOrderAndTheScreenStays() throws Exception {
        Activity cancel = cancelScreen("YC20240002");
        // Picking the first reason makes the submit get past the screen's own empty-reason check.
        // The refusal checked below therefore comes from TestBackend.
        CarSignIn.row(cancel.findViewById(R.id.reason_rv), 0).performClick();
        cancel.findViewById(R.id.submit_btn).performClick();
        TestBackend.settle();
        assertFalse(cancel.isFinishing());
        // The status is still 5 after the refused cancel.
        assertEquals(5, CarSignIn.order("YC20240002").get("showStatus").getAsInt());
    }

    @Test
    public void aCancelWithNoReasonPickedIsStoppedOnTheScreen() throws Exception {
        // The status is read before the screen opens, so the last assert compares against what
        // TestBackend held beforehand.
        int status = CarSignIn.order("YC20240001").get("showStatus").getAsInt();
        Activity cancel = cancelScreen("YC20240001");
        cancel.findViewById(R.id.submit_btn).performClick();
        TestBackend.settle();
        // This toast is the screen's message for a missing reason. The unchanged showStatus below
        // shows that the order was not cancelled on the backend.
        assertEquals("取消原因不能为空！", ShadowToast.getTextOfLatestToast());
        assertFalse(cancel.isFinishing());
        assertEquals(status, CarSignIn.order("YC20240001").get("showStatus").getAsInt());
    }
}
