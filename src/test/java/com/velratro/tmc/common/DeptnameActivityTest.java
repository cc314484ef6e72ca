package com.velratro.tmc.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.Config;

/** An employee's department: opening a department shows the ones under it; one with none under it is picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class DeptnameActivityTest {
    private LibraryStandIn standIn;

    @Before
    public void start() throws Exception {
        standIn = new LibraryStandIn();
    }

    @After
    public void stop() {
        standIn.stop();
    }

    /**
     * Measures unspecified and lays out at 1000 by 2000 before each lookup, since a RecyclerView
     * binds rows only in layout and findViewHolderForAdapterPosition returns null for an unbound
     * row.
     */
    private RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void aDepartmentUnderHeadOfficeIsPicked() throws Exception {
        DeptnameActivity activity = Robolectric.setupActivity(DeptnameActivity.class);
        RecyclerView list = activity.findViewById(R.id.deptname_vertical_rv);
        // The adapter is checked for null first so the wait keeps polling instead of throwing.
        LibraryStandIn.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        row(list, 0).itemView.performClick();
        // Both levels have two rows, so the count alone can't tell them apart; the first row's
        // name marks the sub-level.
        LibraryStandIn.await(() -> list.getAdapter().getItemCount() == 2
                && "研发部".equals(((TextView) row(list, 0).itemView.findViewById(R.id.deptname_name)).getText().toString()));

        row(list, 0).itemView.performClick();
        assertEquals(59, shadowOf(activity).getResultCode());
        assertEquals("研发部", shadowOf(activity).getResultIntent().getStringExtra("deptname"));
        assertEquals(11, shadowOf(activity).getResultIntent().getIntExtra("deptid", 0));
    }
}
