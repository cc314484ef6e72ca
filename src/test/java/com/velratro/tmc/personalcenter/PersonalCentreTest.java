/*
 * Robolectric tests of the travel screens. Each test starts from a fresh sign-in through
 * TravelSignIn, and afterwards the static sign-in flag is cleared. A test taps views, then checks
 * the intent each tap started and opens it, either through next or through the TravelSignIn and
 * HotelTrip helpers. Server answers are waited for with TestBackend.settle or TravelSignIn.await,
 * and the tests assert on the texts, toasts, dialogs and results they find, or ask the test server
 * directly. Private helpers lay views out so that list rows exist, search view trees by text or by
 * type, and collect the visible texts. The banner, approval and forgotten-password tests build
 * HomeActivity themselves instead of starting from travelHome.
 */
package com.velratro.tmc.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.TestBackend;
import com.velratro.tmc.R;
import com.velratro.tmc.TravelSignIn;
import com.ralnelio.hangtianeasygo.tmc.approve.ApproveAllActivity;
import com.velratro.tmc.common.BannerWVActivity;
import com.velratro.tmc.common.ForgetPswActivity;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.personalcenter.activity.ContactsListActivity;
import com.velratro.tmc.common.LoginActivity;
import com.velratro.tmc.home.HomeActivity;
import com.velratro.tmc.personalcenter.activity.ApplyNoListActivity;
import com.velratro.tmc.personalcenter.activity.MyTravalInfoActivity;
import com.velratro.tmc.personalcenter.activity.OrderListActivity;
import com.velratro.tmc.personalcenter.activity.PersonInfoActivity;
import com.velratro.tmc.personalcenter.activity.updatePassword.UpdatePasswordActivity;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.views.ItemViewYCEdit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The library home, the personal centre, my orders, my trip applications, approving orders,
 * my profile, changing and recovering the password, frequent travellers and my travel
 * policy, after the travel sign-in of the launcher's home. The personal centre is the travel home's 个人中心; the
 * library home (its banner and approval tile) has no launcher in the app: those tests open it.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {
    /**
     * Set anew before each test; centre() starts every personal-centre path from it.
     */
    private Activity travelHome;

    @Before
    public void signIn() {
        travelHome = TravelSignIn.signIn();
    }

    @After
    public void signOut() {
        com.ralnelio.hangtianeasygo.utils.SinoUtils.LOGIN_IN_STATUS = false; // a static: the next test class starts signed out
    }

    private Activity next(Activity from, Class<?> expected) {
        // The class is checked before the intent is opened, so a wrong screen fails at this step
        // and not later as a missing view.
        Intent intent = TravelSignIn.started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return TravelSignIn.open(intent);
    }

    /** Lays a list out so that its rows exist. */
    private static <T extends View> T layout(T list) {
        // EXACTLY specs fix the size at 1000 by 3000. Lists create rows only for that height, so a
        // row lying below 3000 pixels has no view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** Taps the button with that text on the dialog on top. */
    private static void tapDialog(String text) {
        // If no TextView on the dialog shows that text, find returns null and performClick throws
        // a NullPointerException.
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        button.performClick();
        TestBackend.settle();
    }

    private static View find(View v, String text) {
        // The search is depth-first and checks the root before its children, so the first match in
        // child order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Activity centre() {
        travelHome.findViewById(R.id.home_personal).performClick();
        // The expected class comes from the ralnelio package, not from velratro.
        return next(travelHome, com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.PersonalCenterActivity.class);
    }

    @Test
    public void theHomesBannerOpensItsPage() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the banner data arrive; OnBannerClick(0) needs at least one banner.
        TestBackend.settle();
        ((HomeActivity) home).OnBannerClick(0);
        Activity page = next(home, BannerWVActivity.class);
        assertEquals("商旅出行", ((TextView) page.findViewById(R.id.title_title)).getText().toString());
    }

    @Test
    public void theCentreShowsTheUserOpensOrdersByTheCompanySettingsAndLogsOut() {
        Activity centre = centre();
        assertTrue(TestBackend.texts(centre).containsAll(java.util.Arrays.asList("张伟", "自费订单")));
        centre.findViewById(R.id.persional_fragment_plane_order).performClick();
        Intent orders = TravelSignIn.started(centre);
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        // Only the intent is checked: the plane tile asks OrderListActivity for the "air" orders,
        // and the screen is never opened.
        assertEquals("air", orders.getStringExtra("class"));

        centre.findViewById(R.id.persional_riqian).performClick();
        TestBackend.settle();
        Dialog card = ShadowDialog.getLatestDialog();
        String content = ((TextView) card.findViewById(R.id.center_share_content)).getText().toString();
        // Either of the two lines is accepted, as the card may show one or the other.
        assertTrue(content, content.equals("行万里路，读万卷书。") || content.equals("出发，是最好的答案。"));
        card.dismiss();

        centre.findViewById(R.id.persional_setting).performClick();
        Activity settings = next(centre, SettingsActivity.class);
        // The flag is first set to true. The read below defaults to true, so only a false written
        // by the exit passes; a removed key would fail.
        SPUtils.put(settings, "com.velratro.tmc.autologin", true);
        settings.findViewById(R.id.persional_fragment_exit).performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masks the flags for the CLEAR_TASK bit alone, whatever other flags the exit set.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse((Boolean) SPUtils.get(settings, "com.velratro.tmc.autologin", true));
    }

    @Test
    public void myProfileShowsWhatTheServerHoldsAndSavesANewPhone() throws Exception {
        Activity centre = centre();
        centre.findViewById(R.id.info_card).performClick();
        Activity info = next(centre, PersonInfoActivity.class);
        assertTrue(TestBackend.texts(info).contains("工程师级"));
        assertTrue(TestBackend.texts(info).contains("请输入邮箱"));
        assertTrue(TestBackend.texts(info).contains("仅为自己预订"));

        // The rows and the save button drop a tap that comes within moments of the one before.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        info.findViewById(R.id.person_info_tel).performClick();
        // The edit screen's intent is taken from the application's queue, not from the info
        // screen's.
        Activity edit = TravelSignIn.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ItemViewYCEdit phone = edit.findViewById(R.id.phone_item);
        ItemViewYCEdit email = edit.findViewById(R.id.email_item);
        View save = edit.findViewById(R.id.save);
        phone.setContent("");
        email.setContent("");
        // With both fields empty the save button is disabled.
        assertFalse(save.isEnabled());
        // Five digits enable save, but saving shows the phone-number toast.
        phone.setContent("12345");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        save.performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        phone.setContent("13900000009");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        save.performClick();
        TravelSignIn.await(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Asks the server directly for the profile, using the URL from TestBackend.start(), to
        // prove that the new phone was stored and not only shown.
        okhttp3.Request ask = new okhttp3.Request.Builder().url(TestBackend.start().url() + "lib/getPersonalInfo")
                .post(new okhttp3.FormBody.Builder().add("json", "{\"cid\":\"101\",\"empid\":\"1001\"}").build()).build();
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(ask).execute()) {
            assertTrue(answer.body().string().contains("13900000009"));
        }
    }

    @Test
    public void thePasswordChangeNeedsEveryFieldAndTheRightOldPassword() {
        Activity centre = centre();
        centre.findViewById(R.id.persional_setting).performClick();
        Activity settings = next(centre, SettingsActivity.class);
        settings.findViewById(R.id.persional_fragment_update_psw).performClick();
        Activity change = next(settings, UpdatePasswordActivity.class);
        ((TextView) change.findViewById(R.id.nowPwEdit)).setText("wrong1");
        ((TextView) change.findViewById(R.id.pwEdit)).setText("newpw1");
        // With the confirm field still empty the button stays disabled.
        assertFalse(change.findViewById(R.id.update_password_btn).isEnabled());
        ((TextView) change.findViewById(R.id.reEdit)).setText("newpw1");
        change.findViewById(R.id.update_password_btn).performClick();
        TestBackend.settle();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // After the wrong old password the screen stays open.
        assertFalse(change.isFinishing());

        ((TextView) change.findViewById(R.id.nowPwEdit)).setText("abc123");
        change.findViewById(R.id.update_password_btn).performClick();
        TestBackend.settle();
        assertTrue(change.isFinishing());
    }

    @Test
    public void myTripApplicationsListOnlyMine() {
        Activity centre = centre();
        centre.findViewById(R.id.persional_fragment_chuchai_order).performClick();
        Activity list = next(centre, ApplyNoListActivity.class);
        String shown = String.join(" ", TestBackend.texts(list));
        assertTrue(shown, shown.contains("CC20270301"));
        // One of the user's own applications is listed, and another application is not.
        assertFalse(shown, shown.contains("CC20270101"));
    }

    /** My approved application opens with its routes; the hotel route's 预订 opens that city's hotels, one booked for the route's stay. */
    @Test
    public void aRouteOfMyApprovedApplicationIsBookedFromItsDetail() {
        Activity centre = centre();
        centre.findViewById(R.id.persional_fragment_chuchai_order).performClick();
        Activity list = next(centre, ApplyNoListActivity.class);
        layout((RecyclerView) list.findViewById(R.id.carOrderRecyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(list, com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity.class);
        ListView routes = layout((ListView) detail.findViewById(R.id.trip_order_detail_routes_lv));
        // getChildAt counts laid-out children, so index 1 is the second route only while the list
        // sits at its top.
        assertEquals("酒店  上海", ((TextView) routes.getChildAt(1).findViewById(R.id.item_trip_route_title)).getText().toString());
        routes.getChildAt(1).findViewById(R.id.item_trip_route_book).performClick();
        Activity hotels = next(detail, com.velratro.tmc.hotel.activity.HotelListActivity.class);
        TravelSignIn.await(() -> TestBackend.texts(hotels).contains("陆家嘴滨江大酒店"));
        assertTrue(String.join(" ", TestBackend.texts(hotels)), TestBackend.texts(hotels).contains("陆家嘴滨江大酒店"));
        layout((RecyclerView) hotels.findViewById(R.id.hotel_list_lv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity rooms = next(hotels, com.velratro.tmc.hotel.activity.HotelDetailActivity.class);
        assertTrue(String.join(" ", TestBackend.texts(rooms)), TestBackend.texts(rooms).contains("江景大床房"));
        com.velratro.tmc.hotel.activity.HotelBookActivity book = com.velratro.tmc.hotel.HotelJobsTest.bookOverTheStandard((com.velratro.tmc.hotel.activity.HotelDetailActivity) rooms);
        // This company's settings want a cost centre and a project: the company's own, picked.
        for (int picker : new int[]{R.id.item_psg_cost_choose_icon, R.id.iv_project_arrow}) {
            // HotelTrip.click spaces this tap at least a second after the last one.
            com.velratro.tmc.hotel.HotelTrip.click(book.findViewById(picker));
            Intent request = TravelSignIn.started(book);
            Activity centres = TravelSignIn.open(request);
            layout((RecyclerView) centres.findViewById(R.id.project_costcenter_lv)).findViewHolderForAdapterPosition(0).itemView.performClick();
            com.velratro.tmc.hotel.HotelTrip.returnTo(book, request, centres);
        }
        Activity state = com.velratro.tmc.hotel.HotelJobsTest.sendWithReason(book, "客户要求");
        state.findViewById(R.id.hotel_create_order_detail).performClick();
        Activity order = com.velratro.tmc.hotel.HotelTrip.follow(state, HotelOrderDetailActivity.class);
        TestBackend.settle();
        String shown = String.join(" ", TestBackend.texts(order));
        assertTrue(shown, shown.contains("陆家嘴滨江大酒店") && shown.contains("待审批"));
    }

    @Test
    public void myTravelPolicyShowsTheServicesTheCompanyHasOn() {
        Activity centre = centre();
        centre.findViewById(R.id.persional_fragment_policy).performClick();
        Activity policy = next(centre, MyTravalInfoActivity.class);
        // isShown needs the view and every ancestor to be visible and attached.
        assertTrue(policy.findViewById(R.id.ll_total_plane).isShown());
        assertTrue(policy.findViewById(R.id.ll_total_train).isShown());
        assertEquals("工程师级", ((TextView) policy.findViewById(R.id.my_traval_info_plane)).getText().toString());
    }

    @Test
    public void myHotelOrdersListTheServersOrderAndOpenIt() {
        Activity centre = centre();
        centre.findViewById(R.id.persional_fragment_hotel_order).performClick();
        Activity list = next(centre, OrderListActivity.class);
        // A one-element array, so the lambda can store the list it finds.
        RecyclerView[] rows = new RecyclerView[1];
        TravelSignIn.await(() -> {
            // Lays the container out again on every poll and takes the first RecyclerView in it,
            // since rows appear only after the server answers.
            rows[0] = firstOf(layout(list.findViewById(R.id.home_order_list_vp)), RecyclerView.class);
            return rows[0] != null && rows[0].getAdapter().getItemCount() > 0;
        });
        assertTrue(TestBackend.texts(list).contains("王府井商务酒店"));
        // Only the server's order shows, and another hotel does not.
        assertFalse(TestBackend.texts(list).contains("示例酒店(人民广场店)"));
        layout(rows[0]).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity order = next(list, HotelOrderDetailActivity.class);
        String shown = String.join(" ", TestBackend.texts(order));
        assertTrue(shown, shown.contains("HO0001"));
    }

    private static <T> T firstOf(View v, Class<T> type) {
        // Depth-first like find: the root first, then children in order.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anApproverApprovesAWaitingOrderFromTheApprovalTile() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_approve).performClick();
        Activity approvals = next(home, ApproveAllActivity.class);
        ListView list = approvals.findViewById(R.id.approve_all_lv);
        // The adapter may still be null before the first answer, hence the null check.
        TravelSignIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int waiting = list.getAdapter().getCount();
        // Skips any header views to reach the first order row.
        View row = layout(list).getChildAt(list.getHeaderViewsCount());
        assertTrue(textsOf(row).contains("赵敏"));
        row.findViewById(R.id.approve_pass).performClick();
        // The first 确定 confirms the approval; the dialog that follows shows the outcome and is
        // closed by the second.
        tapDialog("确定");
        assertTrue(textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("已同意申请"));
        tapDialog("确定");
        // The approved order leaves the list, so the count drops by one.
        assertEquals(waiting - 1, list.getAdapter().getCount());
    }

    private static java.util.List<String> textsOf(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, java.util.List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void aForgottenPasswordIsSentAfterTheRightCode() throws Exception {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestBackend.settle();
        ((HomeActivity) home).OnBannerClick(0);
        Activity page = next(home, BannerWVActivity.class);
        android.webkit.WebView web = page.findViewById(R.id.webview);
        // Calls the page's WebViewClient with a find-password URL; the page finishes and the
        // screen opens from the application's queue.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://tmc-h5.example/velratro/apply/toFindPw");
        assertTrue(page.isFinishing());
        Activity find = TravelSignIn.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(find instanceof ForgetPswActivity);

        ((TextView) find.findViewById(R.id.find_psw_tel)).setText("13800000002");
        find.findViewById(R.id.find_psw_commit).performClick();
        // Committing with no code is refused on the spot with a toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        find.findViewById(R.id.find_psw_obtain_code).performClick();
        TravelSignIn.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String sent;
        // Reads the code the server sent to that number from its sms endpoint.
        try (java.io.InputStream in = new java.net.URL(TestBackend.start().url() + "lib/stub/sms?mobile=13800000002").openStream()) {
            sent = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        ((TextView) find.findViewById(R.id.find_psw_code)).setText(sent.equals("000000") ? "000001" : "000000");
        find.findViewById(R.id.find_psw_commit).performClick();
        TravelSignIn.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(find.isFinishing());

        ((TextView) find.findViewById(R.id.find_psw_code)).setText(sent);
        find.findViewById(R.id.find_psw_commit).performClick();
        TravelSignIn.await(find::isFinishing);
        assertEquals("新密码已发送至您的手机", ShadowToast.getTextOfLatestToast());
    }

    /** A frequent traveller's phone edited from my frequent travellers is saved; the list shows the new number. */
    @Test
    public void aFrequentTravellerIsEditedAndSaved() {
        Activity centre = centre();
        centre.findViewById(R.id.persional_fragment_common_user).performClick();
        Activity contacts = next(centre, ContactsListActivity.class);
        ListView list = layout((ListView) contacts.findViewById(R.id.constacts_refresh_listview));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Without a break the last matching row wins; with none, row stays null and the tap
            // below throws.
            if (textsOf(list.getChildAt(i)).contains("王芳")) row = list.getChildAt(i);
        }
        row.findViewById(R.id.item_content).performClick();
        Activity edit = next(contacts, com.velratro.tmc.common.EditEmployeeInfoActivity.class);
        ((com.velratro.tmc.views.ItemViewYCCertificates) edit.findViewById(R.id.edit_employee_tel)).setContent("13900000013");
        // Moves the clock a second first, as the save button drops a tap that comes too soon after
        // the last one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        edit.findViewById(R.id.edit_employee_sure).performClick();
        TravelSignIn.await(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        TravelSignIn.await(() -> TestBackend.texts(contacts).contains("13900000013"));
        assertTrue(TestBackend.texts(contacts).contains("13900000013"));
    }

    @Test
    public void aLinkedEmployeeJoinsMyFrequentTravellers() {
        Activity centre = centre();
        centre.findViewById(R.id.persional_fragment_common_user).performClick();
        Activity contacts = next(centre, ContactsListActivity.class);
        // The employee is absent before the link.
        assertFalse(TestBackend.texts(contacts).contains("李娜"));
        ViewGroup title = contacts.findViewById(R.id.contacts_list_title);
        // Taps the title bar's last child.
        title.getChildAt(title.getChildCount() - 1).performClick();
        Intent request = TravelSignIn.started(contacts);
        Activity related = TravelSignIn.open(request);
        ListView list = related.findViewById(R.id.related_emp_lv);
        layout(list);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textsOf(list.getChildAt(i)).contains("李娜")) row = list.getChildAt(i);
        }
        row.findViewById(R.id.related_emp_item).performClick();
        related.findViewById(R.id.related_emp_confirm).performClick();
        TravelSignIn.await(related::isFinishing);
        // The result is handed back by hand, as Robolectric delivers none on finish; settle then
        // lets the list reload.
        shadowOf(contacts).receiveResult(request, shadowOf(related).getResultCode(), shadowOf(related).getResultIntent());
        TestBackend.settle();
        assertTrue(TestBackend.texts(contacts).contains("李娜"));
    }
}
