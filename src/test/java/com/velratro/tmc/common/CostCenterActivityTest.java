package com.velratro.tmc.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.velratro.tmc.LibraryStandIn;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A booking's cost centre from the company's list on the stand-in: the tapped one goes back by code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CostCenterActivityTest {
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
    public void theTappedCostCentreGoesBack() throws Exception {
        CostCenterActivity activity = Robolectric.setupActivity(CostCenterActivity.class);
        ListView list = activity.findViewById(R.id.project_costcenter_lv);
        // Polls on the main looper until both centres have arrived; the condition assumes the
        // adapter is already set, or getCount would throw.
        LibraryStandIn.await(() -> list.getAdapter().getCount() == 2);
        // With a null view, position 1 and id 1 still reach the item click listener, picking the
        // second centre without any layout.
        list.performItemClick(null, 1, 1);
        assertEquals(20, shadowOf(activity).getResultCode());
        assertEquals("财务中心", shadowOf(activity).getResultIntent().getStringExtra("name"));
        assertEquals("CB002", shadowOf(activity).getResultIntent().getStringExtra("id"));
    }
}
