package com.velratro.tmc.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

/** Picking a project for a booking: the company's projects come from the stand-in; a tap hands one back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CommonCenterActivityTest {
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
    public void aProjectPickedFromTheListGoesBackToTheBooking() throws Exception {
        Intent intent = new Intent(MyApplication.getApplication(), CommonCenterActivity.class)
                .putExtra("type", "project").putExtra("projectPosition", 2);
        ActivityController<CommonCenterActivity> controller = Robolectric.buildActivity(CommonCenterActivity.class, intent).setup();
        CommonCenterActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.project_costcenter_lv);
        LibraryStandIn.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("市场推广项目", ((TextView) row.itemView.findViewById(R.id.item_project_costcenter_name)).getText().toString());
        row.itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(19, shadow.getResultCode());
        assertEquals("XM002", shadow.getResultIntent().getStringExtra("code"));
        assertEquals(2, shadow.getResultIntent().getIntExtra("projectPosition", 0));
    }
}
