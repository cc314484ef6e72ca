/*
 * Robolectric tests of CommonApplyNoChoseActivity, each run against a LibraryStandIn made before
 * the test and stopped after it. The first test waits for the list to fill and lays it out so that
 * its view holders exist. It then checks the year header and the first application, taps that
 * application and reads the result the activity set. The second test sets the page size through
 * reflection before setup. It drives paging with synthetic drags on the refresh layout and runs
 * the activity through stop and restart to check what the list holds when the screen is shown
 * again.
 */
package com.velratro.tmc.hotel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.LibraryStandIn;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** Picking the trip application for a booking: the user's applications by year from the stand-in; a tap hands one back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CommonApplyNoChoseActivityTest {
    private LibraryStandIn standIn;

    @Before
    public void start() throws Exception {
        standIn = new LibraryStandIn();
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void anApplicationPickedFromTheYearListGoesBackToTheBooking() throws Exception {
        CommonApplyNoChoseActivity activity = Robolectric.buildActivity(CommonApplyNoChoseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.apply_no_chose_rv);
        // Two applications of two years: a year header before each.
        LibraryStandIn.await(() -> list.getAdapter().getItemCount() == 4);
        // Both specs of 0 are UNSPECIFIED; the layout then gives the list 1000 by 4000 pixels, so
        // that all four rows are bound and findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);

        // Position 0 is the header of the first year, and position 1 is the application under it.
        assertEquals("2027年", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_bus_list_year_tv)).getText().toString());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("出差单号: CC20270001", ((TextView) row.itemView.findViewById(R.id.item_bus_num_tv)).getText().toString());
        row.itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        // The tap alone sets the result, with code 41 and the extras "no" and "crmProjectName";
        // the test checks no other call.
        assertEquals(41, shadow.getResultCode());
        assertEquals("CC20270001", shadow.getResultIntent().getStringExtra("no"));
        assertEquals("华北项目", shadow.getResultIntent().getStringExtra("crmProjectName"));
    }

    /**
     * One application a page: page 2 loaded by pulling up, then another screen and back, and page 1 alone shows, no row
     * twice. Back again after page 3 came empty and ended load-more, pulling up still brings page 2, even when the
     * pull-up before it failed on the network.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void aLaterPageIsNotListedAgainOnReturn() throws Exception {
        ActivityController<CommonApplyNoChoseActivity> controller = Robolectric.buildActivity(CommonApplyNoChoseActivity.class);
        // This runs on the controller's activity before setup calls onCreate, so the first load
        // already asks for one item a page; the value is a String, which the field must accept.
        ReflectionHelpers.setField(controller.get(), "pagesize", "1");
        CommonApplyNoChoseActivity activity = controller.setup().get();
        RecyclerView list = activity.findViewById(R.id.apply_no_chose_rv);
        // One application a page gives a year header plus one row: 2 items. Page 2 adds another
        // header and row, for 4.
        LibraryStandIn.await(() -> list.getAdapter().getItemCount() == 2);
        pullUp(activity);
        LibraryStandIn.await(() -> list.getAdapter().getItemCount() == 4);
        controller.pause().stop().restart().start().resume();
        // Waiting for anything other than 4 and then asserting exactly 2 shows that the list went
        // back to page 1 alone rather than growing to 6 with a repeat of page 2.
        LibraryStandIn.await(() -> list.getAdapter().getItemCount() != 4);
        assertEquals(2, list.getAdapter().getItemCount());

        pullUp(activity);
        LibraryStandIn.await(() -> list.getAdapter().getItemCount() == 4);
        pullUp(activity);
        // noMoreData is read from the refresh layout by reflection and turns true once page 3
        // comes back empty.
        LibraryStandIn.await(() -> ReflectionHelpers.<Boolean>getField(activity.findViewById(R.id.apply_no_chose_smart_layout), "noMoreData"));
        controller.pause().stop().restart().start().resume();
        LibraryStandIn.await(() -> list.getAdapter().getItemCount() == 2);
        standIn.stop();
        pullUp(activity);
        // A fixed two seconds of wall clock gives the pull-up against the stopped instance time to
        // fail before a new instance starts.
        long failed = System.currentTimeMillis() + 2000;
        LibraryStandIn.await(() -> System.currentTimeMillis() > failed);
        standIn = new LibraryStandIn();
        pullUp(activity);
        // The wait also ends on noMoreData, so a wrong outcome stops the loop early and the
        // assertion below reports it.
        LibraryStandIn.await(() -> list.getAdapter().getItemCount() == 4
                || ReflectionHelpers.<Boolean>getField(activity.findViewById(R.id.apply_no_chose_smart_layout), "noMoreData"));
        assertEquals(4, list.getAdapter().getItemCount());
    }

    /** A finger drawn up the list, from near its top. */
    private static void pullUp(CommonApplyNoChoseActivity activity) {
        long t = SystemClock.uptimeMillis();
        // Every event shares the down and event time t and stays at x 100. The drag runs from y
        // 200 to 20: a short first move, then the rest of the 180 pixels.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 200}, {MotionEvent.ACTION_MOVE, 180}, {MotionEvent.ACTION_MOVE, 20}, {MotionEvent.ACTION_UP, 20}})
            activity.findViewById(R.id.apply_no_chose_smart_layout).dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
    }
}
