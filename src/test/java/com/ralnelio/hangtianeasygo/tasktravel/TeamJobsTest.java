package com.ralnelio.hangtianeasygo.tasktravel;

import static com.ralnelio.hangtianeasygo.tmc.common.TravelDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The test team from the home's 测试团队 tile; the seed user 张伟 dispatches a team that 赵敏 asked to join. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {
    /** The dispatcher's request screen of the first pending join request, from the tile through the task home's 审批. */
    private static Activity firstRequest() throws InterruptedException {
        Activity home = enter(R.id.main_test_team_layout);
        home.findViewById(R.id.home_approve).performClick();
        Activity approvals = next(home);
        assertNotNull(text(approvals.getWindow().getDecorView(), "待我处理的(1)"));
        row((RecyclerView) approvals.findViewById(R.id.team_approve_rv), 0);
        return next(approvals);
    }

    /** The dispatcher admits 赵敏; the request leaves the pending list. */
    @Test
    public void theDispatcherAdmitsAJoinRequest() throws Exception {
        Activity info = firstRequest();
        assertNotNull(text(info.getWindow().getDecorView(), "13800000003"));
        info.findViewById(R.id.apply_team_agree_btn).performClick();
        TestBackend.settle();
        await(() -> text(info.getWindow().getDecorView(), "审核通过") != null);
    }

    /** A refusal needs a reason; with one it is sent and the screen closes. */
    @Test
    public void aRefusalNeedsItsReason() throws Exception {
        Activity info = firstRequest();
        info.findViewById(R.id.apply_team_disagree_btn).performClick();
        Activity confirm = next(info);
        confirm.findViewById(R.id.confirm_disagree_tv).performClick();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the button takes a tap again
        ((EditText) confirm.findViewById(R.id.confirm_ed)).setText("团队已满");
        confirm.findViewById(R.id.confirm_disagree_tv).performClick();
        await(confirm::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** A user in no team asks to join 张伟's; the dispatcher's name is required first. */
    @Test
    public void aUserAsksToJoinADispatchersTeam() throws Exception {
        Activity main = signedInAt(R.id.main_test_team_layout, "13900000002", "654321");
        tap(dialog(), "立即入队");
        Activity join = next(main);
        join.findViewById(R.id.join_apply_sub_ll).performClick();
        assertEquals("请填写调度员姓名", ShadowToast.getTextOfLatestToast());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) join.findViewById(R.id.join_name_ed)).setText("张伟");
        ((EditText) join.findViewById(R.id.join_phone_ed)).setText("13800000001");
        join.findViewById(R.id.join_apply_sub_ll).performClick();
        TestBackend.settle();
        tap(dialog(), "立即提交");
        await(join::isFinishing);
        assertEquals("申请已提交，请等待调度员审核", ShadowToast.getTextOfLatestToast());
    }

    /** A member leaves the team from the task home. */
    @Test
    public void aMemberLeavesTheTeam() throws Exception {
        Activity home = enter(R.id.main_test_team_layout);
        home.findViewById(R.id.leave_team_ll).performClick();
        tap(dialog(), "确认");
        TestBackend.settle();
        await(home::isFinishing);
        assertEquals("离队成功", ShadowToast.getTextOfLatestToast());
    }
}
