package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.JokeInfo;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.view.xEdit.DateTimeEditView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Jobs 29, 47, 50, 56: history bills, jokes, a carpool offer, a repair report with a photo. */
@RunWith(RobolectricTestRunner.class)
public class LifeServiceTest extends CommunityScreenTest {

    @Test
    public void jokesAreListed() throws Exception {
        JokeListActivity jokes = open(JokeListActivity.class, null);
        ListView list = jokes.findViewById(R.id.activity_joke_list_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        assertEquals("迟到", ((JokeInfo) list.getAdapter().getItem(1)).getTitle());
    }

    @Test
    public void historyBillsHaveSixMonths() throws Exception {
        loggedIn();
        HistoryMonthActivity history = open(HistoryMonthActivity.class, null);
        waitFor(() -> ((ViewPager) history.findViewById(R.id.id_page_vp)).getAdapter() != null);
        assertEquals(6, ((ViewPager) history.findViewById(R.id.id_page_vp)).getAdapter().getCount());
    }

    @Test
    public void carpoolOfferIsPublished() throws Exception {
        loggedIn();
        FreeRideSubmitActivity submit = open(FreeRideSubmitActivity.class, null);
        type(submit, R.id.free_ride_submit_start_point, "航天城");
        type(submit, R.id.free_ride_submit_end_point, "火车站");
        submit.findViewById(R.id.free_ride_submit).performClick();
        assertEquals("出发时间不能为空", ShadowToast.getTextOfLatestToast());
        ((DateTimeEditView) submit.findViewById(R.id.free_ride_submit_time)).setText("2030-01-02 08:30");
        type(submit, R.id.free_ride_submit_car_type, "轿车");
        type(submit, R.id.free_ride_submit_free_count, "3");
        type(submit, R.id.free_ride_submit_name, "张伟");
        type(submit, R.id.free_ride_submit_tel_num, "13800000001");
        submit.findViewById(R.id.free_ride_submit).performClick();
        waitFor(submit::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONArray offers = HttpDataService.getCarOwnerInfo("1", "10").get("result").optJSONArray("objects");
        boolean listed = false;
        for (int i = 0; i < offers.length(); i++) listed |= "航天城".equals(offers.optJSONObject(i).optString("vcStartPoint"));
        org.junit.Assert.assertTrue(listed);
    }

    @Test
    public void repairReportTakesAPickedPhoto() throws Exception {
        loggedIn();
        Bundle extras = new Bundle();
        extras.putInt("nId", 1);
        PowerTroubleRegisterActivity report = open(PowerTroubleRegisterActivity.class, extras);
        GridView photos = report.findViewById(R.id.power_trouble_register_picture);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Intent pick = started(report, SelectPhotoActivity.class);

        SelectPhotoActivity select = org.robolectric.Robolectric.buildActivity(SelectPhotoActivity.class, pick).setup().get();
        Intent chooser = shadowOf(select).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(select).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals(2, photos.getAdapter().getCount());
    }
}
