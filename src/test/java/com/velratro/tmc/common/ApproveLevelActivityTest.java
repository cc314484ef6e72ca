package com.velratro.tmc.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListView;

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

/** An employee's approval flow: the company's flows from the stand-in; the ticked one goes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ApproveLevelActivityTest {
    /**
     * Set by start and used by stop; JUnit runs the After method even when the test fails, so the
     * server is stopped after a failing test too.
     */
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
    public void theTickedFlowIsHandedBack() throws Exception {
        ApproveLevelActivity activity = Robolectric.setupActivity(ApproveLevelActivity.class);
        ExpandableListView list = activity.findViewById(R.id.approve_level_expandable_listview);
        LibraryStandIn.await(() -> list.getExpandableListAdapter().getGroupCount() == 2);
        // Robolectric lays nothing out by itself; without this measure and layout the list has no
        // child rows and getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);

        // Child 1 is the second row laid out; its selector ticks that flow before the confirm
        // button is pressed.
        list.getChildAt(1).findViewById(R.id.approve_group_selected).performClick();
        activity.findViewById(R.id.approve_level_sure).performClick();

        assertEquals(59, shadowOf(activity).getResultCode());
        assertEquals("研发部审批", shadowOf(activity).getResultIntent().getStringExtra("approveName"));
        // The id comes back as a comma-ended list, here holding a single id.
        assertEquals("1,", shadowOf(activity).getResultIntent().getStringExtra("approveId"));
    }
}
