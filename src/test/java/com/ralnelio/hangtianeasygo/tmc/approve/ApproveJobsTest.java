package com.ralnelio.hangtianeasygo.tmc.approve;

import static com.ralnelio.hangtianeasygo.tmc.common.TravelDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.ListView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.ApplyNoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Approvals (t5) from the travel home's 审批: the approver 张伟 has a flight, a train, a hotel order and a trip form pending. */
@RunWith(RobolectricTestRunner.class)
public class ApproveJobsTest {
    /** The pending list holds the four orders; a trip form opens its approval with 同意 and 拒绝. */
    @Test
    public void thePendingListOpensATripFormsApproval() throws Exception {
        Activity home = travelHome();
        home.findViewById(R.id.home_approve).performClick();
        Activity list = next(home);
        ListView lv = list.findViewById(R.id.approve_all_lv);
        await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() - lv.getFooterViewsCount() - lv.getHeaderViewsCount() == 4);
        row(lv, 3);
        Activity form = next(list);
        assertEquals(ApplyNoDetailActivity.class, form.getClass());
        assertNotNull(text(form.getWindow().getDecorView(), "同意"));
        assertNotNull(text(form.getWindow().getDecorView(), "拒绝"));
    }
}
