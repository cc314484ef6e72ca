package com.velratro.tmc.plane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velratro.tmc.LibraryStandIn;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterNationalDetailActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterSheetListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.LibraryTravelHandler;

/** The international request sheets: a sent sheet shows in the user's list and opens with its legs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PlaneInterSheetListActivityTest {
    private LibraryStandIn standIn;

    @Before
    public void start() throws Exception {
        standIn = new LibraryStandIn();
        LibraryTravelHandler.register(standIn.server);
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void aSentSheetIsListedAndOpens() throws Exception {
        String sent = standIn.get("lib/submitInterSheet", "{\"empid\":\"101\",\"psgs\":\"张三\",\"routes\":[{\"type\":1,\"departName\":\"北京\",\"departCode\":\"BJS\","
                + "\"arriveName\":\"东京\",\"arriveCode\":\"TYO\",\"departTimeStart\":\"2027-01-10\",\"arriveTimeStart\":\"2027-01-15\"}]}");
        assertTrue(sent, sent.contains("\"status\":200"));

        PlaneInterSheetListActivity list = Robolectric.setupActivity(PlaneInterSheetListActivity.class);
        ListView lv = list.findViewById(R.id.plane_inter_sheet_lv);
        LibraryStandIn.await(() -> lv.getAdapter().getCount() == 1);
        assertEquals(1, lv.getAdapter().getCount());
        assertTrue(lv.getAdapter().getItem(0).toString().contains("待报价"));

        lv.performItemClick(null, 0, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PlaneInterNationalDetailActivity.class.getName(), next.getComponent().getClassName());

        PlaneInterNationalDetailActivity detail = Robolectric.buildActivity(PlaneInterNationalDetailActivity.class, next).setup().get();
        TextView routes = detail.findViewById(R.id.plane_inter_detail_routes);
        LibraryStandIn.await(() -> routes.getText().length() > 0);
        assertEquals("北京 - 东京  2027-01-10  返程 2027-01-15", routes.getText().toString());
    }
}
