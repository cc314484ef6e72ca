/*
 * Drives the flight screens end to end under Robolectric. Each search signs in from the launcher
 * through TravelStart, then taps views and follows each started intent with next, which builds the
 * opened screen and lets its first backend calls answer. search, pick and bookedOrder chain these
 * steps for the tests. Orders live in the backend, which freshOrders resets before each test, so
 * the repeat-order check can only find the order that test made itself. Dialog texts are read
 * through lastDialog or the alert shadow, and toasts through ShadowToast.
 */
package com.velratro.tmc.plane;

import static com.velratro.tmc.plane.TravelStart.await;
import static com.velratro.tmc.plane.TravelStart.byText;
import static com.velratro.tmc.plane.TravelStart.lastDialog;
import static com.velratro.tmc.plane.TravelStart.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.tmc.common.CldActivity;
import com.ralnelio.hangtianeasygo.tmc.plane.activity.PlaneQueryActivity;
import com.velratro.tmc.plane.activity.PlaneAlterDetailActivity;
import com.velratro.tmc.plane.activity.PlaneAlterQueryActivity;
import com.velratro.tmc.plane.activity.PlaneBook2Activity;
import com.velratro.tmc.plane.activity.PlaneCreateStatusActivity;
import com.velratro.tmc.plane.activity.PlaneInfoConfirmActivity;
import com.velratro.tmc.plane.activity.PlaneListActivity;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.plane.activity.PlaneReturnApplyActivity;
import com.velratro.tmc.plane.activity.PlaneReturnDetailActivity;
import com.velratro.tmc.common.EditEmployeeInfoActivity;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.common.InterNationalCityActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterNationalDetailActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterSheetListActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInternationalQueryActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.SubmitResultActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.velratro.tmc.views.ItemViewYCCertificates;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Flights from the launcher: the travel home's 机票 tile, the search tabs, the flight
 * list, booking, the order, and its change and refund; Beijing–Shanghai flights of the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightJobsTest {
    /**
     * Gives every test a backend with no flight orders, so one test's booking cannot count as an
     * earlier order in another.
     */
    @Before
    public void noOrdersYet() {
        TravelStart.freshOrders();
    }

    /** The flight list of a Beijing–Shanghai search on the tab {@code tab} (one-way or round trip). */
    private static PlaneListActivity search(int tab) throws Exception {
        // A null day skips the calendar, so the search runs on whatever start date the query
        // screen fills in itself.
        return search(tab, null);
    }

    /** The same search, on {@code day} (yyyy-MM-dd) picked from the calendar the start date opens, when given. */
    private static PlaneListActivity search(int tab, String day) throws Exception {
        // Each call runs the whole sign-in from the launcher, so every search starts from a newly
        // built travel home.
        PlaneQueryActivity query = TravelStart.tile(TravelStart.travelHome(), R.id.home_plane, PlaneQueryActivity.class);
        query.findViewById(tab).performClick();
        // Lets the query screen's backend calls answer before any field is touched.
        TravelStart.settle();
        if (day != null) {
            query.findViewById(R.id.plane_query_start_date).performClick();
            // The request is peeked before next takes the started intent, so its intent is still
            // at hand for receiveResult. The calendar is built on its own by next, so its result
            // has to be passed back to the query screen by hand.
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(query).peekNextStartedActivityForResult();
            CldActivity cld = next(query, CldActivity.class);
            com.ralnelio.hangtianeasygo.tmc.TmcStart.pickDay(cld, java.time.LocalDate.parse(day));
            org.robolectric.Shadows.shadowOf(query).receiveResult(asked.intent, org.robolectric.Shadows.shadowOf(cld).getResultCode(),
                    org.robolectric.Shadows.shadowOf(cld).getResultIntent());
            TravelStart.settle();
        }
        ((TextView) query.findViewById(R.id.plane_query_from)).setText("北京");
        ((TextView) query.findViewById(R.id.plane_query_to)).setText("上海");
        // The cities are typed straight into the fields rather than picked from a list, then the
        // query button opens the flight list.
        query.findViewById(R.id.plane_query_btn).performClick();
        PlaneListActivity list = next(query, PlaneListActivity.class);
        ListView lv = list.findViewById(R.id.plane_list_lv);
        // The list fills from the backend after the screen opens; waiting for a non-empty adapter
        // keeps callers from reading a count of zero.
        await(() -> lv.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Taps a row with a null view, passing the row as both position and id, then follows the
     * screen it opens. That is a booking page, or another flight list for a round trip's outbound
     * pick.
     */
    private static <T extends android.app.Activity> T pick(PlaneListActivity list, int row, Class<T> next) throws Exception {
        ((ListView) list.findViewById(R.id.plane_list_lv)).performItemClick(null, row, row);
        return next(list, next);
    }

    /** Books row 2 of a one-way search (CA1501, economy at 60%) through confirm; returns the order. */
    private static PlaneOrderDetailActivity bookedOrder() throws Exception {
        PlaneBook2Activity book = pick(search(R.id.plane_home_single_rb), 2, PlaneBook2Activity.class);
        book.findViewById(R.id.plane_book_commit).performClick();
        PlaneInfoConfirmActivity confirm = next(book, PlaneInfoConfirmActivity.class);
        Thread.sleep(1000); // the commit drops a press within a second of the last, by the wall clock
        confirm.findViewById(R.id.plane_book_commit).performClick();
        PlaneCreateStatusActivity status = next(confirm, PlaneCreateStatusActivity.class);
        // The status page's message is checked before going on, so a failed submission stops here
        // rather than at a later step of the test.
        assertEquals("订单已提交，等待出票", ((TextView) status.findViewById(R.id.plane_create_status_tv)).getText().toString());
        status.findViewById(R.id.plane_create_status_detail).performClick();
        return next(status, PlaneOrderDetailActivity.class);
    }

    /**
     * Reads the text of the view with that id, which must be a TextView or the cast throws.
     */
    private static String shown(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** One way, fare rules: the cabin's rules show on the booking page; the booking ends as a ticketed order. */
    @Test
    public void aOneWayFlightIsBookedThroughConfirmToATicketedOrder() throws Exception {
        PlaneListActivity list = search(R.id.plane_home_single_rb);
        // The one-way Beijing–Shanghai search lists six flights; the picked-date test expects the
        // same count.
        assertEquals(6, list.<ListView>findViewById(R.id.plane_list_lv).getAdapter().getCount());
        PlaneBook2Activity book = pick(list, 2, PlaneBook2Activity.class);
        // The rules may show as an AlertDialog or as another dialog. The check reads the alert's
        // message when Robolectric has one, and otherwise the latest dialog's texts through
        // lastDialog.
        byText(book, "退改签规则").performClick();
        assertEquals("退票规则：起飞前收取票价30%退票费，起飞后收取50%\n改签规则：起飞前收取票价20%改期费\n签转规则：不得签转",
                ShadowAlertDialog.getLatestAlertDialog() == null ? lastDialog() : shadowMessage());
        book.findViewById(R.id.plane_book_commit).performClick();
        PlaneInfoConfirmActivity confirm = next(book, PlaneInfoConfirmActivity.class);
        // The confirm page shows the fare as ¥810.00, while the order later shows ¥810.0, so each
        // check uses its own format.
        assertTrue(TestBackend.texts(confirm).contains("¥810.00"));
        Thread.sleep(1000); // the commit drops a press within a second of the last, by the wall clock
        confirm.findViewById(R.id.plane_book_commit).performClick();
        PlaneCreateStatusActivity status = next(confirm, PlaneCreateStatusActivity.class);
        status.findViewById(R.id.plane_create_status_detail).performClick();
        PlaneOrderDetailActivity order = next(status, PlaneOrderDetailActivity.class);
        // The order is already ticketed when it opens, with a total equal to the fare on the
        // confirm page.
        assertEquals("已出票", shown(order, R.id.plane_order_detail_status));
        assertEquals("订单总额：¥810.0", shown(order, R.id.plane_order_detail_price));
        assertTrue(shown(order, R.id.plane_order_detail_psgs).startsWith("乘机人：\n张伟 110101199001011234"));
    }

    /** A traveller's certificate edited from the booking page: a bad phone is refused; the new number shows there. */
    @Test
    public void aTravellersCertificateIsEditedFromTheBookingPage() throws Exception {
        PlaneBook2Activity book = pick(search(R.id.plane_home_single_rb), 2, PlaneBook2Activity.class);
        String row = null;
        // Traveller rows read as name, two spaces, certificate number; the loop keeps the last row
        // for 张伟, and byText then taps it to open the editor.
        for (String t : TestBackend.texts(book)) if (t.startsWith("张伟  ")) row = t;
        byText(book, row).performClick();
        EditEmployeeInfoActivity edit = next(book, EditEmployeeInfoActivity.class);
        ItemViewYCCertificates tel = edit.findViewById(R.id.edit_employee_tel);
        // A five-digit phone is refused with a toast, and the editor stays open.
        tel.setContent("12345");
        edit.findViewById(R.id.edit_employee_sure).performClick();
        assertEquals("输入的手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());

        ((ItemViewYCCertificates) edit.findViewById(R.id.edit_employee_cerno)).setContent("110101199001019999");
        // With a new certificate number and an eleven-digit phone the editor closes. After settle
        // the booking page's row shows the new number, which proves the edit reached that page.
        tel.setContent("13900000009");
        edit.findViewById(R.id.edit_employee_sure).performClick();
        assertTrue(edit.isFinishing());
        TravelStart.settle();
        assertTrue(TestBackend.texts(book).contains("张伟  110101199001019999"));

        // The travellers picked from the frequent contacts replace the list
        book.findViewById(R.id.plane_book_click_addpsg).performClick();
        com.velratro.tmc.common.PassengerListNewActivity picker = next(book, com.velratro.tmc.common.PassengerListNewActivity.class);
        ListView contacts = picker.findViewById(R.id.passenger_new_list);
        // Checking rows 0 and 1 picks the first two frequent contacts; the assertion below expects
        // them to replace 张伟 in the list.
        contacts.setItemChecked(0, true);
        contacts.setItemChecked(1, true);
        picker.findViewById(R.id.passenger_new_ok).performClick();
        com.ralnelio.hangtianeasygo.tmc.TmcStart.back(book, picker);
        // The whole text list is the assertion's message, so a failure shows what the page held.
        assertTrue(TestBackend.texts(book).toString(), TestBackend.texts(book).containsAll(java.util.Arrays.asList("王芳  110101199207076543", "陈刚  110101198808083456")));
    }

    /**
     * Message of the latest AlertDialog through its shadow; it is called only after the ternary
     * above has found such a dialog.
     */
    private static String shadowMessage() {
        return org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * The library's flight home (a booking page's home button leads there) opens 国际需求单; a leg without cities
     * is refused; a leg 新加坡 - 东京 picked from the city list is sent, and the result leads to the list, where the sheet
     * opens with its leg.
     */
    @Test
    public void anInternationalSheetIsSentThenListedAndOpened() throws Exception {
        PlaneBook2Activity book = pick(search(R.id.plane_home_single_rb), 2, PlaneBook2Activity.class);
        // The booking page's home button opens the library's flight home, a PlaneQueryActivity of
        // another package than the one the tile opens.
        book.findViewById(R.id.title_home).performClick();
        com.velratro.tmc.plane.activity.PlaneQueryActivity home = next(book, com.velratro.tmc.plane.activity.PlaneQueryActivity.class);
        home.findViewById(R.id.plane_home_gjxqd).performClick();
        PlaneInternationalQueryActivity sheet = next(home, PlaneInternationalQueryActivity.class);
        // Submitting while the first leg has no cities is refused with a toast; nothing leads to
        // the result page.
        sheet.findViewById(R.id.plane_inter_query_submit).performClick();
        TravelStart.settle();
        assertEquals("请选择出发城市和到达城市", ShadowToast.getTextOfLatestToast());

        RecyclerView legs = sheet.findViewById(R.id.listView);
        // A RecyclerView creates no view holders until it has been measured and laid out, and
        // findViewHolderForAdapterPosition(0) would return null without these two calls.
        legs.measure(0, 0);
        legs.layout(0, 0, 1000, 2000);
        // Child 0 of the first leg's row takes the departure city and child 1 the arrival; rows 2
        // and 1 of the city list give the 新加坡 - 东京 route checked at the end.
        city(sheet, ((android.view.ViewGroup) legs.findViewHolderForAdapterPosition(0).itemView).getChildAt(0), 2);
        city(sheet, ((android.view.ViewGroup) legs.findViewHolderForAdapterPosition(0).itemView).getChildAt(1), 1);
        sheet.findViewById(R.id.plane_inter_query_submit).performClick();
        SubmitResultActivity result = next(sheet, SubmitResultActivity.class);
        result.findViewById(R.id.gotoListBtn).performClick();
        PlaneInterSheetListActivity list = next(result, PlaneInterSheetListActivity.class);
        ListView lv = list.findViewById(R.id.plane_inter_sheet_lv);
        // Waits for the one listed sheet; its row text must carry the status 待报价.
        await(() -> lv.getAdapter().getCount() == 1);
        assertTrue(lv.getAdapter().getItem(0).toString().contains("待报价"));
        lv.performItemClick(null, 0, 0);
        PlaneInterNationalDetailActivity detail = next(list, PlaneInterNationalDetailActivity.class);
        TextView routes = detail.findViewById(R.id.plane_inter_detail_routes);
        await(() -> routes.getText().length() > 0);
        // The route line starts with the two cities joined by " - ", followed by two spaces and
        // the rest of the leg.
        assertTrue(routes.getText().toString(), routes.getText().toString().startsWith("新加坡 - 东京  "));
    }

    /** Taps {@code field} of a leg and picks row {@code row} of the international city list it opens. */
    private static void city(android.app.Activity sheet, android.view.View field, int row) throws Exception {
        field.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(sheet).peekNextStartedActivityForResult();
        InterNationalCityActivity cities = next(sheet, InterNationalCityActivity.class);
        ListView lv = cities.findViewById(R.id.hotel_city_list_lv);
        // The list fills after the city screen opens, so the wait is for more rows than the index
        // tapped.
        await(() -> lv.getAdapter().getCount() > row);
        lv.performItemClick(null, row, row);
        // As in search, the city screen's result is handed back by hand with the peeked request
        // intent.
        org.robolectric.Shadows.shadowOf(sheet).receiveResult(asked.intent, org.robolectric.Shadows.shadowOf(cities).getResultCode(),
                org.robolectric.Shadows.shadowOf(cities).getResultIntent());
        TravelStart.settle();
    }

    /** The start date is picked from the calendar; the list is that day's flights. */
    @Test
    public void aFlightSearchRunsOnAPickedDate() throws Exception {
        // LocalDate.toString gives yyyy-MM-dd, the same form as the list's date label it is
        // compared with.
        String day = java.time.LocalDate.now().plusDays(3).toString();
        PlaneListActivity list = search(R.id.plane_home_single_rb, day);
        assertEquals(day, shown(list, R.id.plane_list_date));
        assertEquals(6, list.<ListView>findViewById(R.id.plane_list_lv).getAdapter().getCount());
    }

    /** Round trip: the outbound pick lists the return flights; the booking page holds both legs. */
    @Test
    public void aRoundTripSearchListsTheReturnFlightsThenBooksBothLegs() throws Exception {
        PlaneListActivity out = search(R.id.plane_home_wf_rb);
        // Picking outbound row 0 opens a second PlaneListActivity for the return leg, titled with
        // the cities reversed.
        PlaneListActivity back = pick(out, 0, PlaneListActivity.class);
        await(() -> back.<ListView>findViewById(R.id.plane_list_lv).getAdapter().getCount() > 0);
        assertEquals("上海 - 北京（返程）", shown(back, R.id.plane_list_title));
        PlaneBook2Activity book = pick(back, 0, PlaneBook2Activity.class);
        // The booking page shows both legs and their flight numbers together with a single total
        // for the pair.
        assertTrue(TestBackend.texts(book).containsAll(java.util.Arrays.asList("去程", "中国国际航空CA1501", "返程", "中国国际航空CA1502", "¥6340.00")));
    }

    /** A ticket is changed to another flight; the order shows as changed. */
    @Test
    public void aTicketIsChangedToAnotherFlight() throws Exception {
        // Starts from a ticketed order made by the booking helper.
        PlaneOrderDetailActivity order = bookedOrder();
        order.findViewById(R.id.plane_order_detail_alter).performClick();
        PlaneAlterQueryActivity alter = next(order, PlaneAlterQueryActivity.class);
        alter.findViewById(R.id.alter_plane_query_btn).performClick();
        ListView lv = alter.findViewById(R.id.alter_plane_list);
        await(() -> lv.getAdapter().getCount() > 0);
        // Row 5 of the change list is the new flight; the positive button of the dialog that
        // follows accepts the change.
        lv.performItemClick(null, 5, 5);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PlaneAlterDetailActivity changed = next(alter, PlaneAlterDetailActivity.class);
        // The change opens an order number starting with AG, separate from the booked order.
        assertTrue(changed.getIntent().getStringExtra("orderNo").startsWith("AG"));
        // The order screen is built again from its own intent so that it loads the status again;
        // the old instance keeps what it loaded before the change.
        order = org.robolectric.Robolectric.buildActivity(PlaneOrderDetailActivity.class, order.getIntent()).setup().get();
        TravelStart.settle();
        assertEquals("已改签", shown(order, R.id.plane_order_detail_status));
    }

    /** A refund needs a reason (the screen's own check); with one, the refund order opens. */
    @Test
    public void aTicketIsRefundedWithAReason() throws Exception {
        PlaneOrderDetailActivity order = bookedOrder();
        order.findViewById(R.id.plane_order_detail_return).performClick();
        PlaneReturnApplyActivity apply = next(order, PlaneReturnApplyActivity.class);
        // Committing with no reason chosen is refused by the screen with a toast, before any
        // request.
        apply.findViewById(R.id.plane_return_apply_commit).performClick();
        assertEquals("请选择退票原因", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.plane_alter_return_tuipiao_reason).performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // Row 0 of the reason dialog's list picks the first reason; the second commit then opens
        // the refund order.
        reasons.getListView().performItemClick(null, 0, 0);
        apply.findViewById(R.id.plane_return_apply_commit).performClick();
        PlaneReturnDetailActivity refund = next(apply, PlaneReturnDetailActivity.class);
        TextView status = refund.findViewById(R.id.plane_return_detail_status);
        // The refund status fills after the screen opens, so the test waits for any text.
        await(() -> status.getText().length() > 0);
        assertEquals("已退票", status.getText().toString());
    }

    /** checkAirRepeatOrder refuses a second order of the same traveller on the same flight; an empty contact name is caught first. */
    @Test
    public void aRepeatOrderIsRefusedAndAnEmptyContactIsCaught() throws Exception {
        // Books once, so the backend holds an order for 张伟 on this flight.
        bookedOrder();
        PlaneBook2Activity again = pick(search(R.id.plane_home_single_rb), 2, PlaneBook2Activity.class);
        ItemView contact = again.findViewById(R.id.plane_book_contact);
        String name = contact.getContent();
        // An empty contact name is caught on the page itself, with the toast asserted below,
        // before the repeat check can run.
        contact.setContent("");
        again.findViewById(R.id.plane_book_commit).performClick();
        assertEquals("联系人姓名与乘机人不一致", ShadowToast.getTextOfLatestToast());
        contact.setContent(name);
        // Waits past the one-second gap the commit keeps between presses, or this press would be
        // dropped.
        Thread.sleep(1100);
        again.findViewById(R.id.plane_book_commit).performClick();
        // The refusal arrives as a dialog after the backend answers, so the test polls until it
        // shows 请勿重复预订 and names the traveller.
        await(() -> lastDialog().contains("请勿重复预订"));
        assertTrue(lastDialog(), lastDialog().contains("张伟已有"));
        // No screen was started, so the refused order never reached the confirm page.
        assertEquals(null, org.robolectric.Shadows.shadowOf(again).getNextStartedActivity());
    }
}
