package com.velratro.tmc.hotel.activity;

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
import org.robolectric.shadows.ShadowActivity;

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
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);

        assertEquals("2027年", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_bus_list_year_tv)).getText().toString());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("出差单号: CC20270001", ((TextView) row.itemView.findViewById(R.id.item_bus_num_tv)).getText().toString());
        row.itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(41, shadow.getResultCode());
        assertEquals("CC20270001", shadow.getResultIntent().getStringExtra("no"));
        assertEquals("华北项目", shadow.getResultIntent().getStringExtra("crmProjectName"));
    }
}
