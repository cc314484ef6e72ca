package com.ralnelio.hangtianeasygo.tmc.car;

import static com.ralnelio.hangtianeasygo.tmc.common.TravelDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.tmc.TmcStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Car jobs (t3, t3b, t4) from the travel home's 用车 tile; the seed user 张伟 has a dispatching order ZC901 and one awaiting approval ZC902. */
@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {
    /** The car home, which the travel home's 用车 tile opens once location may be used. */
    static Activity carHome() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity home = travelHome();
        home.findViewById(R.id.home_yongche).performClick();
        return next(home);
    }

    /** t4: my orders filtered to 派单中 hold ZC901 alone; its detail cancels it with a chosen reason and then shows it cancelled. */
    @Test
    public void aDispatchingOrderFoundByTheFilterIsCancelledWithAReason() throws Exception {
        Activity car = carHome();
        car.findViewById(R.id.car_home_myorder).performClick();
        Activity list = next(car);
        ListView rows = list.findViewById(R.id.car_order_list_refreshListView);
        await(() -> TestBackend.texts(list).contains("审批中") && TestBackend.texts(list).contains("派单中"));

        list.findViewById(R.id.car_order_list_search).performClick();
        Activity filter = next(list);
        filter.findViewById(R.id.order_filter_status).performClick();
        Dialog picker = dialog();
        listIn(picker.getWindow().getDecorView()).setItemChecked(2, true);
        tap(picker, "确定");
        filter.findViewById(R.id.order_filter_query).performClick();
        TmcStart.back(list, filter);
        await(() -> !TestBackend.texts(list).contains("审批中"));
        List<String> shown = TestBackend.texts(list);
        assertTrue(shown.toString(), shown.contains("派单中") && shown.contains("北京南站"));

        row(rows, 0);
        Activity detail = next(list);
        await(() -> TestBackend.texts(detail).contains("ZC901"));
        detail.findViewById(R.id.car_order_detail_button2).performClick();
        Activity reason = next(detail);
        row((ListView) reason.findViewById(R.id.wb_reason_listview), 1);
        reason.findViewById(R.id.car_wb_click_submit).performClick();
        await(reason::isFinishing);
        TmcStart.back(detail, reason);
        await(() -> TestBackend.texts(detail).contains("已取消"));
        assertTrue(TestBackend.texts(detail).contains("订单已取消"));
    }

    static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
