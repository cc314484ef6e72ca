package com.ralnelio.hangtianeasygo.tmc.personalcenter;

import static com.ralnelio.hangtianeasygo.tmc.common.TravelDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.view.View;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Trip forms, reimbursements and the personal centre from the travel home; seed form CC20991001 is approved. */
@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {
    /** The travel home's 出差申请, then 提交行程: the trip application. */
    private static Activity tripApplication() throws Exception {
        return tripApplication(travelHome());
    }

    private static Activity tripApplication(Activity home) throws Exception {
        home.findViewById(R.id.home_chuchai_apply).performClick();
        Activity start = next(home);
        start.findViewById(R.id.start_stroke_sub_tv).performClick();
        return next(start);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The trip application opens with the signed-in traveller; sending it without dates is refused. */
    @Test
    public void aTripApplicationNeedsItsDates() throws Exception {
        Activity apply = tripApplication();
        assertNotNull(text(root(apply), "张伟"));
        apply.findViewById(R.id.submit_chuchai_apply).performClick();
        assertEquals("您还未选择开始时间或者结束时间", ShadowToast.getTextOfLatestToast());
    }

    /** A hotel row of the trip application takes its city from the city list the stand-in fills. */
    @Test
    public void aTripApplicationsHotelRowTakesAPickedCity() throws Exception {
        Activity apply = tripApplication();
        apply.findViewById(R.id.iv_add_hotel).performClick();
        await(() -> text(root(apply), "城市") != null);
        text(root(apply), "城市").performClick();
        Activity cities = next(apply);
        ListView lv = cities.findViewById(R.id.tmc_city_list_lv);
        row(lv, 0);
        String name = ((com.ralnelio.hangtianeasygo.tmc.train.bean.CitiesBean.CityBean) lv.getItemAtPosition(0)).getName();
        com.ralnelio.hangtianeasygo.tmc.TmcStart.back(apply, cities);
        assertNotNull(text(root(apply), name));
    }

    /** With two hotel rows' check-ins picked first, the first row's check-out keeps its own dates. */
    @Test
    public void aHotelRowsCheckOutKeepsItsOwnCheckIn() throws Exception {
        Activity apply = tripApplication();
        apply.findViewById(R.id.iv_add_hotel).performClick();
        apply.findViewById(R.id.iv_add_hotel).performClick();
        androidx.recyclerview.widget.RecyclerView rows = apply.findViewById(R.id.add_hotel_rv);
        String[][] picks = {{"0", "住店时间", "2099-11-01"}, {"1", "住店时间", "2099-11-05"}, {"0", "离店时间", "2099-11-03"}};
        for (String[] pick : picks) { // both check-ins first, then row 1's check-out
            int row = Integer.parseInt(pick[0]);
            await(() -> {
                rows.scrollToPosition(row);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                return rows.getLayoutManager().findViewByPosition(row) != null && text(rows.getLayoutManager().findViewByPosition(row), pick[1]) != null;
            });
            text(rows.getLayoutManager().findViewByPosition(row), pick[1]).performClick();
            Activity days = next(apply);
            com.ralnelio.hangtianeasygo.tmc.TmcStart.pickDay(days, java.time.LocalDate.parse(pick[2]));
            com.ralnelio.hangtianeasygo.tmc.TmcStart.back(apply, days);
        }
        assertNotNull(text(root(apply), "2099-11-01"));
        assertNotNull(text(root(apply), "2099-11-03"));
    }

    /** Without a destination the application is refused; with one picked from the city list (and a start city) it is sent, and 个人中心 → 出差申请单 lists it and opens it with its destination and reason. */
    @Test
    public void aTripApplicationIsSentWithAPickedDestination() throws Exception {
        Activity home = travelHome();
        Activity apply = tripApplication(home);
        datedWithReason(apply);
        apply.findViewById(R.id.submit_chuchai_apply).performClick();
        assertEquals("请填写目的城市", ShadowToast.getTextOfLatestToast());
        String picked = pickCities(apply);
        assertEquals(picked, ((TextView) apply.findViewById(R.id.tv_destination)).getText().toString());
        Thread.sleep(1000); // the submit drops a second press within a second of the wall clock
        apply.findViewById(R.id.submit_chuchai_apply).performClick();
        assertEquals(com.ralnelio.hangtianeasygo.tmc.personalcenter.SubmintSucessActivity.class, next(apply).getClass());
        Activity form = sentForm(home);
        await(() -> text(root(form), "客户拜访") != null);
        assertNotNull(text(root(form), picked));
    }

    /** At 示例物流 (its forms need an approval rule) a form is refused without one; with 张伟's rule it is sent, shows its departure place and budget, and 张伟's 同意 approves it. */
    @Test
    public void aFormNeedingAnApprovalRuleIsSentWithOneAndApproved() throws Exception {
        Activity first = travelHome();
        first.findViewById(R.id.home_company_name_tv).performClick();
        Activity choose = next(first);
        row((androidx.recyclerview.widget.RecyclerView) choose.findViewById(R.id.choose_company_rv), 1);
        choose.findViewById(R.id.choose_company_tv).performClick();
        Activity home = next(choose);
        Activity apply = tripApplication(home);
        datedWithReason(apply);
        pickCities(apply);
        ((EditText) apply.findViewById(R.id.et_money)).setText("2500");
        apply.findViewById(R.id.submit_chuchai_apply).performClick();
        assertEquals("未获取到审批规则，无法提交", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.submit_approval_rl).performClick();
        android.app.Dialog rules = dialog();
        assertNotNull(text(rules.getWindow().getDecorView(), "张伟"));
        rules.findViewById(R.id.dialog_ll).performClick();
        rules.findViewById(R.id.dialog_to_confirm_btn).performClick();
        Thread.sleep(1000); // the submit drops a second press within a second of the wall clock
        apply.findViewById(R.id.submit_chuchai_apply).performClick();
        Activity sent = next(apply);
        assertNotNull(text(root(sent), "成功提交出差"));
        Activity form = sentForm(home);
        await(() -> text(root(form), "北京") != null);
        assertNotNull(text(root(form), "2500"));
        assertNotNull(text(root(form), "运营部"));
        home.findViewById(R.id.home_approve).performClick();
        Activity list = next(home);
        row((ListView) list.findViewById(R.id.approve_all_lv), 0);
        Activity approval = next(list);
        await(() -> text(root(approval), "同意") != null);
        tap(approval, "同意");
        tap(dialog(), "提交");
        tap(dialog(), "确定");
        await(() -> ShadowDialog.getLatestDialog() != null && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已同意申请") != null);
    }

    /** Picks 2099-11-01 to 2099-11-03 on the application's calendar and writes its reason 客户拜访. */
    private static void datedWithReason(Activity apply) throws Exception {
        apply.findViewById(R.id.apply_tv_start_time).performClick();
        Activity days = next(apply);
        com.ralnelio.hangtianeasygo.tmc.TmcStart.pickDay(days, java.time.LocalDate.of(2099, 11, 1));
        com.ralnelio.hangtianeasygo.tmc.TmcStart.pickDay(days, java.time.LocalDate.of(2099, 11, 3));
        com.ralnelio.hangtianeasygo.tmc.TmcStart.back(apply, days);
        ((EditText) apply.findViewById(R.id.et_chuchai_reason)).setText("客户拜访");
    }

    /** Picks the destination (the city list's second row) and the start city (its first, 北京); the destination's name. */
    private static String pickCities(Activity apply) throws Exception {
        String picked = null;
        for (int field : new int[]{R.id.tv_destination, R.id.tv_start_address}) {
            apply.findViewById(field).performClick();
            Activity cities = next(apply);
            ListView lv = cities.findViewById(R.id.city_select_lv);
            row(lv, field == R.id.tv_destination ? 1 : 0);
            if (picked == null) picked = (String) lv.getItemAtPosition(1);
            cities.findViewById(R.id.city_select_ok).performClick();
            com.ralnelio.hangtianeasygo.tmc.TmcStart.back(apply, cities);
        }
        return picked;
    }

    /** 个人中心 → 出差申请单: the form just sent (for 2099-11-01 to 2099-11-03), opened. */
    private static Activity sentForm(Activity home) throws Exception {
        Activity mine = fromPersonalCentre(home, R.id.persional_fragment_chuchai_order);
        androidx.recyclerview.widget.RecyclerView rows = mine.findViewById(R.id.carOrderRecyclerView);
        await(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1); // the one just sent comes last
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return text(rows, "2099.11.01 - 2099.11.03") != null;
        });
        rowWith(rows, "2099.11.01 - 2099.11.03");
        return next(mine);
    }

    /** Through ARouter: the hotel booking's trip-form picker, the user having no form covering its dates, routes 新建出差申请 to the trip application. */
    @Test
    public void theBookingsFormPickerRoutesToANewApplication() throws Exception {
        Activity book = com.velratro.tmc.hotel.HotelJobsTest.bookPage();
        com.velratro.tmc.hotel.HotelTrip.click(book.findViewById(R.id.hotel_book_applyNo));
        Activity picker = com.velratro.tmc.hotel.HotelTrip.follow(book, com.velratro.tmc.hotel.activity.CommonApplyNoChoseActivity.class);
        registerRoutes();
        await(() -> text(root(picker), "新建出差申请") != null);
        tap(picker, "新建出差申请");
        Activity apply = com.velratro.tmc.hotel.HotelTrip.follow(picker, com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.ApplyChuChaiSubmitActivity.class);
        TestBackend.settle();
        assertNotNull(text(root(apply), "张伟"));
    }

    /** A temporary passenger added on the trip application joins its travellers; the picker then leaves out the one unticked. */
    @Test
    public void travellersArePickedAndATemporaryPassengerAdded() throws Exception {
        Activity apply = tripApplication();
        apply.findViewById(R.id.cc_apply_add_ls_ll).performClick();
        Activity add = next(apply);
        ((EditText) add.findViewById(R.id.add_ls_name_et)).setText("王芳");
        ((EditText) add.findViewById(R.id.add_ls_psg_cerno_et)).setText("110101199202021234");
        ((EditText) add.findViewById(R.id.add_ls_psg_new_ph_et)).setText("13700000009");
        add.findViewById(R.id.add_ls_sure).performClick();
        await(add::isFinishing);
        com.ralnelio.hangtianeasygo.tmc.TmcStart.back(apply, add);
        assertNotNull(text(root(apply), "王芳"));
        apply.findViewById(R.id.cc_apply_person_add_img).performClick();
        Activity picker = parcelled(apply);
        assertEquals("已选择2位出差人", ((TextView) picker.findViewById(R.id.follower_person_select_tv)).getText().toString());
        rowWith(picker.findViewById(R.id.follower_person_department_info_ry), "张伟");
        assertEquals("已选择1位出差人", ((TextView) picker.findViewById(R.id.follower_person_select_tv)).getText().toString());
        picker.findViewById(R.id.follower_person_confirm_btn).performClick();
        com.ralnelio.hangtianeasygo.tmc.TmcStart.back(apply, picker);
        await(() -> text(root(apply), "王芳") != null);
        assertEquals(null, text(root(apply), "张伟"));
    }

    /** A trip form's detail shows its number, dates and state. */
    @Test
    public void aTripFormShowsItsDetail() throws Exception {
        Activity home = travelHome();
        home.findViewById(R.id.home_apply_layout).performClick();
        Activity list = next(home);
        rowWith(list.findViewById(R.id.business_rv), "出差单号: CC20991001");
        Activity info = next(list);
        assertNotNull(text(root(info), "2099-10-01至2099-10-03"));
        assertNotNull(text(root(info), "已通过"));
    }

    /** The home's 报销申请 after its notice, the approved form CC20991001 picked: its reimbursement, once loaded. */
    private static Activity approvedFormsReimbursement(Activity home) throws Exception {
        home.findViewById(R.id.home_bxsq_layout).performClick();
        tap(dialog(), "我知道了");
        Activity list = next(home);
        rowWith(list.findViewById(R.id.business_rv), "出差单号: CC20991001");
        Activity apply = next(list);
        await(() -> text(root(apply), "选择报销原因") != null);
        return apply;
    }

    /** Reimbursing an approved form opens its reimbursement with the traveller. */
    @Test
    public void anApprovedFormOpensItsReimbursement() throws Exception {
        Activity apply = approvedFormsReimbursement(travelHome());
        assertEquals(com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply.ReimbursementApplyActivity.class, apply.getClass());
        assertNotNull(text(root(apply), "张伟"));
    }

    /** An at-own-expense receipt, its photo picked from the gallery, joins the form's reimbursement. */
    @Test
    public void anOwnExpenseReceiptWithItsPhotoJoinsTheReimbursement() throws Exception {
        Activity apply = approvedFormsReimbursement(travelHome());
        apply.findViewById(R.id.add_zf_btn).performClick();
        rowWith(apply.findViewById(R.id.pup_person), "张伟");
        Activity receipt = next(apply);
        receipt.findViewById(R.id.at_own_pj_type_layout).performClick();
        ListView types = in(root(receipt), ListView.class);
        types.performItemClick(null, types.getAdapter().getCount() - 1, 0); // 其他
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the screen's click debounce lets the next tap through
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        receipt.findViewById(R.id.at_own_img_layout).performClick();
        await(() -> text(root(receipt), "从相册选择") != null);
        tap(receipt, "从相册选择");
        Intent gallery = shadowOf(receipt).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        java.io.File photo = java.io.File.createTempFile("receipt", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(receipt).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) receipt.findViewById(R.id.money_ed)).setText("35");
        ((EditText) receipt.findViewById(R.id.reason_ed)).setText("机场大巴");
        receipt.findViewById(R.id.at_cb).performClick();
        receipt.findViewById(R.id.at_owm_finish_btn).performClick();
        await(receipt::isFinishing);
        scrolledTo(apply, "¥35.00"); // the receipt's row shows its amount
    }

    /** The view showing {@code text} in the reimbursement's rows, once one shows it (scrolled to, one screenful each). */
    private static TextView scrolledTo(Activity apply, String text) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView rows = apply.findViewById(R.id.reim_apply_rv);
        TextView[] found = new TextView[1];
        await(() -> {
            for (int p = 0; p < rows.getAdapter().getItemCount(); p++) {
                rows.scrollToPosition(p);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
                if ((found[0] = text(rows, text)) != null) return true;
            }
            return false;
        });
        return found[0];
    }

    /** The screen {@code from} opened, built from its intent as the system hands it over: parcelled, so its extras are copies. */
    private static Activity parcelled(Activity from) {
        Intent sent = shadowOf(from).peekNextStartedActivity();
        android.os.Parcel p = android.os.Parcel.obtain();
        sent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked") Class<Activity> c = (Class<Activity>) shadowOf(copy).getIntentClass();
        Activity a = org.robolectric.Robolectric.buildActivity(c, copy).setup().get();
        TestBackend.settle();
        return a;
    }

    /** Reimbursement management opens from the home after its reminder. */
    @Test
    public void reimbursementManagementOpensAfterTheReminder() throws Exception {
        Activity home = travelHome();
        home.findViewById(R.id.home_reim_manager_ll).performClick();
        tap(dialog(), "我知道了");
        Activity manage = next(home);
        assertEquals(com.ralnelio.hangtianeasygo.tmc.reimmanager.TabReimManageActivity.class, manage.getClass());
    }

    /** A submitted reimbursement (2 of the form's 3 allowance days) shows in 报销管理 under 审核中 but not 已完成, and opens with its traveller and the days and amount as sent. */
    @Test
    public void aSubmittedReimbursementIsFilteredByItsTabAndOpens() throws Exception {
        Activity home = travelHome();
        Activity apply = approvedFormsReimbursement(home);
        scrolledTo(apply, "添加补助").performClick();
        ((View) scrolledTo(apply, "¥300").getParent()).findViewById(R.id.item_info_reduce_tv).performClick();
        apply.findViewById(R.id.reim_all_select_ll).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the screen's click debounce lets the next tap through
        apply.findViewById(R.id.reim_apply_btn).performClick();
        await(apply::isFinishing);
        home.findViewById(R.id.home_reim_manager_ll).performClick();
        tap(dialog(), "我知道了");
        Activity manage = next(home);
        androidx.recyclerview.widget.RecyclerView rows = manage.findViewById(R.id.business_rv_zf);
        await(() -> text(rows, "报销单号: BX3001") != null);
        manage.findViewById(R.id.reim_zf_rb_finished).performClick();
        await(() -> text(rows, "报销单号: BX3001") == null);
        manage.findViewById(R.id.reim_zf_rb_review).performClick();
        rowWith(rows, "报销单号: BX3001");
        Activity opened = next(manage);
        await(() -> text(root(opened), "张伟") != null);
        View days = (View) scrolledTo(opened, "¥200").getParent();
        assertEquals("2", ((TextView) days.findViewById(R.id.num_subsidy_day_tv)).getText().toString());
    }

    /** With the allowance lowered to 0 days, 申请 is refused with its toast and nothing is sent. */
    @Test
    public void aZeroDayAllowanceIsNotSent() throws Exception {
        Activity apply = approvedFormsReimbursement(travelHome());
        scrolledTo(apply, "添加补助").performClick();
        for (String amount : new String[]{"¥300", "¥200", "¥100"}) ((View) scrolledTo(apply, amount).getParent()).findViewById(R.id.item_info_reduce_tv).performClick();
        apply.findViewById(R.id.reim_all_select_ll).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the screen's click debounce lets the next tap through
        apply.findViewById(R.id.reim_apply_btn).performClick();
        assertEquals("补助天数不能为0!", ShadowToast.getTextOfLatestToast());
        TestBackend.settle();
        assertEquals(false, apply.isFinishing()); // a stored reimbursement would have closed the screen
    }

    private static Activity fromPersonalCentre(int item) throws InterruptedException {
        return fromPersonalCentre(travelHome(), item);
    }

    private static Activity fromPersonalCentre(Activity home, int item) throws InterruptedException {
        home.findViewById(R.id.home_personal).performClick();
        Activity centre = next(home);
        centre.findViewById(item).performClick();
        return next(centre);
    }

    /** My reimbursement payees start with myself. */
    @Test
    public void myPayeesListMyself() throws Exception {
        Activity payees = fromPersonalCentre(R.id.pc_item_bx_person);
        await(() -> text(root(payees), "13800000001") != null);
        assertNotNull(text(root(payees), "张伟"));
    }

    /** The own-expense orders show their four tabs. */
    @Test
    public void ownExpenseOrdersShowTheirTabs() throws Exception {
        Activity orders = fromPersonalCentre(R.id.pc_item_zf_order);
        for (String tab : new String[]{"火车票", "机票", "出租车", "补助"}) assertNotNull(tab, text(root(orders), tab));
    }
}
