package com.velratro.tmc.plane;

import static com.velratro.tmc.plane.TravelStart.await;
import static com.velratro.tmc.plane.TravelStart.next;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.tmc.home.HomeActivity;
import com.ralnelio.hangtianeasygo.tmc.plane.activity.PlaneQueryActivity;
import com.velratro.tmc.plane.activity.PlaneBook2Activity;
import com.velratro.tmc.plane.activity.PlaneCreateStatusActivity;
import com.velratro.tmc.plane.activity.PlaneInfoConfirmActivity;
import com.velratro.tmc.plane.activity.PlaneListActivity;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FlightJobsTest {
    static void col(android.view.View v, java.util.List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) col(((android.view.ViewGroup) v).getChildAt(i), out);
    }
    static void dlg() {
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null) { java.util.List<String> o = new java.util.ArrayList<>(); col(d.getWindow().getDecorView(), o); System.out.println("DIALOG " + o); }
    }

    @Test
    public void searchOneWay() throws Exception {
        HomeActivity home = TravelStart.travelHome();
        PlaneQueryActivity query = TravelStart.tile(home, R.id.home_plane, PlaneQueryActivity.class);
        ((TextView) query.findViewById(R.id.plane_query_from)).setText("北京");
        ((TextView) query.findViewById(R.id.plane_query_to)).setText("上海");
        query.findViewById(R.id.plane_query_btn).performClick();
        PlaneListActivity list = next(query, PlaneListActivity.class);
        ListView lv = list.findViewById(R.id.plane_list_lv);
        await(() -> lv.getAdapter().getCount() > 0);
        lv.performItemClick(null, 2, 2);
        PlaneBook2Activity book = next(list, PlaneBook2Activity.class);
        await(() -> false);
        book.findViewById(R.id.plane_book_commit).performClick();
        dlg();
        PlaneInfoConfirmActivity confirm = next(book, PlaneInfoConfirmActivity.class);
        await(() -> false);
        System.out.println(TestBackend.texts(confirm));
        confirm.findViewById(R.id.plane_book_commit).performClick();
        await(() -> false);
        dlg();
        PlaneCreateStatusActivity status = next(confirm, PlaneCreateStatusActivity.class);
        System.out.println(TestBackend.texts(status));
        status.findViewById(R.id.plane_create_status_detail).performClick();
        PlaneOrderDetailActivity detail = next(status, PlaneOrderDetailActivity.class);
        await(() -> false);
        System.out.println(TestBackend.texts(detail));
    }
}
