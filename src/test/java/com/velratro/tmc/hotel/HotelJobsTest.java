package com.velratro.tmc.hotel;

import static com.velratro.tmc.hotel.HotelTrip.click;
import static com.velratro.tmc.hotel.HotelTrip.follow;
import static com.velratro.tmc.hotel.HotelTrip.returnTo;
import static com.velratro.tmc.hotel.HotelTrip.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.tmc.common.TravelDriver;
import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.common.CommonCenterActivity;
import com.velratro.tmc.hotel.activity.HotelBigPicActivity;
import com.velratro.tmc.hotel.activity.HotelBookActivity;
import com.velratro.tmc.hotel.activity.HotelBookConfirmActivity;
import com.velratro.tmc.hotel.activity.HotelCreateStatueActivity;
import com.velratro.tmc.hotel.activity.HotelCreditCardActivity;
import com.velratro.tmc.hotel.activity.HotelGuarantee2Activity;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.hotel.activity.HotelOrderDetailGuaranteeActivity;
import com.velratro.tmc.hotel.activity.HotelDetailActivity;
import com.velratro.tmc.hotel.activity.HotelPicListActivity;
import com.velratro.tmc.hotel.activity.HotelKeywordActivity;
import com.velratro.tmc.hotel.activity.HotelListActivity;
import com.velratro.tmc.hotel.activity.HotelNewCityListActivity;
import com.velratro.tmc.hotel.activity.HotelQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.backend.LibraryFeaturesHandler;

/** The hotel jobs and the booking's project from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HotelJobsTest {

    /** City 北京 from the hot cities, the area 国贸 from the keyword suggestions, four stars: nothing; then any star. */
    @Test
    public void searchHotelsByCityKeywordAndStar() {
        // Hot city 0 is the first tile of the hot-city grid; pickHotCity returns the same query
        // page once the city screen's result has been delivered to it.
        HotelQueryActivity query = pickHotCity(HotelTrip.query(), 0);
        click(query.findViewById(R.id.hotel_query_keyword_tv));
        // started hands back the launched intent without building its activity, so the same intent
        // can later be passed to returnTo as the request being answered.
        Intent request = started(query, HotelKeywordActivity.class);
        HotelKeywordActivity keyword = Robolectric.buildActivity(HotelKeywordActivity.class, request).setup().get();
        ((EditText) keyword.findViewById(R.id.hotel_keyword_et)).setText("国贸");
        TestBackend.settle();
        RecyclerView suggestions = keyword.findViewById(R.id.hotel_keyword_lv);
        assertTrue(TestBackend.texts(keyword).containsAll(List.of("国贸经济酒店", "国贸")));
        // View holders exist only after layout, so the list is laid out first; position 1 is the
        // suggestion taken as the keyword.
        layout(suggestions).findViewHolderForAdapterPosition(1).itemView.performClick();
        // returnTo delivers the keyword screen's result to the query page as the answer to
        // request.
        returnTo(query, request, keyword);
        click(query.findViewById(R.id.hotel_query_level_tv));
        // choose picks an entry of the dialog the click just opened; index 3 yields the four-star
        // level asserted next.
        HotelTrip.choose(3);
        assertTrue(TestBackend.texts(query).containsAll(List.of("北京", "国贸", "高档/四星")));

        click(query.findViewById(R.id.hotel_query_query_ll));
        // follow takes the list screen the query page launched and builds it; settle then waits
        // for its search to come back.
        HotelListActivity list = follow(query, HotelListActivity.class);
        TestBackend.settle();
        assertTrue(TestBackend.texts(list).contains("暂无搜索结果~~"));
    }

    /** The Beijing list sorted by price, then narrowed to economy hotels. */
    @Test
    public void browseAndFilterTheHotelList() {
        HotelListActivity list = list();
        assertEquals(List.of("王府井商务酒店", "国贸经济酒店"), names(list));
        click(list.findViewById(R.id.hotel_list_bottom_sort));
        HotelTrip.choose(1);
        TestBackend.settle();
        assertEquals(List.of("国贸经济酒店", "王府井商务酒店"), names(list));
        click(list.findViewById(R.id.hotel_list_bottom_level));
        // Level option 1 keeps only the economy hotel; the earlier sort stays in force.
        HotelTrip.choose(1);
        TestBackend.settle();
        assertEquals(List.of("国贸经济酒店"), names(list));
    }

    /** The hotel's detail: name, rooms with their rate plans and prices, the photos. */
    @Test
    public void viewTheHotelDetailWithRoomsAndPhotos() {
        HotelDetailActivity detail = detail();
        List<String> shown = TestBackend.texts(detail);
        // The first room shows two rate plans with their prices and confirmation modes, and the
        // second room shows as sold out; guaranteeForm relies on the second plan's 预订 being the
        // card-guarantee one.
        assertTrue(shown.containsAll(List.of("王府井商务酒店", "四星级", "1张", "共1晚", "高级大床房", "不含早 | 无早", "420.00", "立即确认",
                "含双早 | 双早", "480.00", "现付/担保", "豪华双床房", "订完")));
        // Tapping the header image opens the photo list.
        click(detail.findViewById(R.id.hotel_detail_img));
        HotelPicListActivity pics = follow(detail, HotelPicListActivity.class);
        android.widget.ListView photos = pics.findViewById(R.id.hotel_pic_list_lv);
        assertEquals(1, photos.getAdapter().getCount());
        // A null view is enough for the list's item listener; position 0 is the only photo.
        photos.performItemClick(null, 0, 0);
        HotelBigPicActivity big = follow(pics, HotelBigPicActivity.class);
        // The big picture shows the hotel name and a counter of current over total photos.
        assertEquals(List.of("王府井商务酒店", "1/1"), TestBackend.texts(big));
    }

    /** A room of the first plan booked for the signed-in guest: confirm, the order's state and its detail; booked again, the similar order. */
    @Test
    public void bookARoomThroughConfirmToTheOrder() {
        // book has already pressed 下一步 and answered any similar-orders dialog, so the confirm page
        // is the next screen launched.
        HotelBookActivity book = book();
        HotelBookConfirmActivity confirm = follow(book, HotelBookConfirmActivity.class);
        TestBackend.settle();
        assertTrue(TestBackend.texts(confirm).containsAll(List.of("王府井商务酒店", "高级大床房|不含早", "1间", "张伟", "¥420.00")));
        // The submit button is found by its text, not by id.
        click(firstShown(confirm.getWindow().getDecorView(), "提交订单"));
        TestBackend.settle();
        HotelCreateStatueActivity state = follow(confirm, HotelCreateStatueActivity.class);
        // The status page's first text is the waiting-for-hotel message.
        assertEquals("订单已提交，等待酒店确认", TestBackend.texts(state).get(0));
        click(state.findViewById(R.id.hotel_create_order_detail));
        HotelOrderDetailActivity order = follow(state, HotelOrderDetailActivity.class);
        TestBackend.settle();
        List<String> shown = TestBackend.texts(order);
        assertTrue(shown.toString(), shown.containsAll(List.of("王府井商务酒店", "¥420.00", "入住人", "张伟")));
        // The order number is generated, so the text is matched only by its HO prefix and the
        // state at its end.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("订单号：HO") && t.endsWith("待确认")));

        // A second booking of the same guest and stay meets the stored order: checkHotelRepeatOrder's similar orders.
        next(book);
        List<String> similar = new java.util.ArrayList<>();
        // collect reads every text of the dialog whether visible or not, which is enough to find
        // the question.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), similar);
        assertTrue(similar.toString(), similar.contains("查询有以下相似订单，是否继续预订？"));
    }

    /**
     * The plan 含双早 needs a card guarantee: confirm leads to 去担保, the card form explains the validity date, refuses a
     * card that fails the check, and with a card the card stand-in takes the order waits for the hotel.
     */
    @Test
    public void guaranteeARoomByCreditCard() {
        // Reached through the first Beijing hotel's second plan, its booking page and the confirm
        // page's 去担保.
        HotelGuarantee2Activity card = guaranteeForm();
        // The question mark beside the validity field opens the card explanation screen.
        click(card.findViewById(R.id.guarantee2_valid_wenhao));
        assertTrue(TestBackend.texts(follow(card, HotelCreditCardActivity.class)).contains("什么是有效期"));

        // This number is refused by the form's check, as the toast below shows, so no status page
        // opens.
        fillCard(card, "4111111111111112");
        click(card.findViewById(R.id.guarantee2_commit));
        TestBackend.settle();
        assertEquals("请输入可用的信用卡卡号", ShadowToast.getTextOfLatestToast());
        ((ItemView) card.findViewById(R.id.guarantee2_card_number)).setContent("4111111111111111");
        // cardPaid is static and outlives the test, so it is reset in finally even when an
        // assertion fails.
        LibraryFeaturesHandler.cardPaid = true;
        try {
            click(card.findViewById(R.id.guarantee2_commit));
            TestBackend.settle();
            HotelCreateStatueActivity state = follow(card, HotelCreateStatueActivity.class);
            assertEquals("订单已提交，等待酒店确认", TestBackend.texts(state).get(0));
        } finally {
            LibraryFeaturesHandler.cardPaid = false;
        }
    }

    /** A guaranteed order the card refused offers 去担保 in its detail: refused again, then taken once the card pays. */
    @Test
    public void guaranteeAnOrderAgainFromItsDetail() throws Exception {
        HotelGuarantee2Activity card = guaranteeForm();
        fillCard(card, "4111111111111111");
        click(card.findViewById(R.id.guarantee2_commit));
        TestBackend.settle();
        HotelCreateStatueActivity state = follow(card, HotelCreateStatueActivity.class);
        // The status texts are joined with spaces and searched for the order number, which group 1
        // captures to find that order in the list.
        java.util.regex.Matcher no = java.util.regex.Pattern.compile("订单(HO\\d+)已生成.*重新担保").matcher(String.join(" ", TestBackend.texts(state)));
        assertTrue(no.find());
        click(state.findViewById(R.id.hotel_create_order_detail));
        // From this status page the detail link leads to the order list, not straight to the
        // order.
        android.app.Activity list = follow(state, com.velratro.tmc.personalcenter.activity.OrderListActivity.class);
        // rowWith is given the order number so that order's row is the one opened.
        TravelDriver.rowWith(TravelDriver.in(list.getWindow().getDecorView(), RecyclerView.class), no.group(1));
        HotelOrderDetailActivity order = follow(list, HotelOrderDetailActivity.class);
        TestBackend.settle();
        click(firstShown(order.getWindow().getDecorView(), "去担保"));
        // The detail's 去担保 opens its own guarantee form, a separate activity from the one used at
        // booking time.
        HotelOrderDetailGuaranteeActivity again = follow(order, HotelOrderDetailGuaranteeActivity.class);
        fillCard(again, "4111111111111111");
        click(again.findViewById(R.id.guarantee2_commit));
        TestBackend.settle();
        List<String> refused = new java.util.ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refused);
        // Still unpaid, the refusal comes in a dialog rather than a toast.
        assertTrue(refused.toString(), refused.contains("信用卡支付未完成，请稍后再试"));
        LibraryFeaturesHandler.cardPaid = true;
        try {
            click(again.findViewById(R.id.guarantee2_commit));
            TestBackend.settle();
            // Once paid, the form opens the order detail again, which now waits for the hotel.
            HotelOrderDetailActivity paid = follow(again, HotelOrderDetailActivity.class);
            TestBackend.settle();
            assertTrue(TestBackend.texts(paid).stream().anyMatch(t -> t.endsWith("待确认")));
            // firstShown returns null when no visible view has the text, so the guarantee offer is
            // gone.
            assertEquals(null, firstShown(paid.getWindow().getDecorView(), "去担保"));
        } finally {
            LibraryFeaturesHandler.cardPaid = false;
        }
    }

    /** The plan 含双早 (card guarantee) booked for the signed-in guest: confirm's 去担保 opens the card form. */
    private static HotelGuarantee2Activity guaranteeForm() {
        // detail(0) is the first hotel of the first hot city.
        HotelDetailActivity detail = detail();
        List<android.view.View> book = new java.util.ArrayList<>();
        // Collects the visible 预订 buttons in view order; index 1 is the second plan's button, the
        // plan needing a card guarantee.
        shown(detail.getWindow().getDecorView(), "预订", book);
        click(book.get(1));
        HotelBookActivity page = follow(detail, HotelBookActivity.class);
        TestBackend.settle();
        // proceed answers a similar-orders dialog left by another test's booking of the same stay,
        // if one shows.
        proceed(page);
        HotelBookConfirmActivity confirm = follow(page, HotelBookConfirmActivity.class);
        TestBackend.settle();
        // The card-guarantee plan shows 去担保 on confirm instead of a plain submit.
        click(firstShown(confirm.getWindow().getDecorView(), "去担保"));
        return follow(confirm, HotelGuarantee2Activity.class);
    }

    /** A room over the travel standard (上海 陆家嘴滨江大酒店 ¥980, the standard ¥600) booked with a reason picked from the shown section: the order waits for approval. */
    @Test
    public void bookARoomOverTheStandardWithAPickedReason() {
        // Hot city 1's first hotel is over the standard; the status page's first text is the
        // approval message.
        assertEquals("提交成功，请等待审批", TestBackend.texts(sendWithReason(bookOverTheStandard(detail(1)), "客户要求")).get(0));
    }

    /** The detail's first plan, over the standard: 预订, then 继续预订 past the standard's notice; the booking page. */
    public static HotelBookActivity bookOverTheStandard(HotelDetailActivity detail) {
        // The first 预订 opens the over-standard notice as a dialog; 继续预订 in it lets the booking
        // page start.
        click(firstShown(detail.getWindow().getDecorView(), "预订"));
        click(firstShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续预订"));
        HotelBookActivity book = follow(detail, HotelBookActivity.class);
        TestBackend.settle();
        return book;
    }

    /** A booking over the standard sent with {@code reason} picked from its reason section (confirm shows it) and the card guarantee taken; the status page. */
    public static HotelCreateStatueActivity sendWithReason(HotelBookActivity book, String reason) {
        GridView reasons = book.findViewById(R.id.violate_gv);
        // The reason section has to be shown, or the picks below would have no effect.
        assertTrue(reasons.isShown());
        // Each grid child is searched for the reason's text and the match is clicked through the
        // grid's item listener; with no laid-out children nothing is picked and the confirm
        // assertion fails.
        for (int i = 0; i < reasons.getChildCount(); i++) {
            if (firstShown(reasons.getChildAt(i), reason) != null) reasons.performItemClick(reasons.getChildAt(i), i, i);
        }
        next(book);
        // 下一步 raises the over-standard notice again, and 继续预订 sends the booking on.
        click(firstShown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续预订"));
        TestBackend.settle();
        // A similar-orders dialog may come after the notice, so it is answered before the confirm
        // page is followed.
        pastSimilarOrders();
        HotelBookConfirmActivity confirm = follow(book, HotelBookConfirmActivity.class);
        TestBackend.settle();
        // The picked reason must travel through to the confirm page.
        assertTrue(TestBackend.texts(confirm).toString(), TestBackend.texts(confirm).contains(reason));
        click(firstShown(confirm.getWindow().getDecorView(), "去担保"));
        HotelGuarantee2Activity card = follow(confirm, HotelGuarantee2Activity.class);
        fillCard(card, "4111111111111111");
        LibraryFeaturesHandler.cardPaid = true;
        try {
            click(card.findViewById(R.id.guarantee2_commit));
            TestBackend.settle();
            // follow runs before the finally block, so the flag is cleared only after the status
            // page has been reached.
            return follow(card, HotelCreateStatueActivity.class);
        } finally {
            LibraryFeaturesHandler.cardPaid = false;
        }
    }

    /** Types a card (holder 张伟, valid 08/28, CVV 123) into a card form. */
    private static void fillCard(android.app.Activity card, String number) {
        ((ItemView) card.findViewById(R.id.guarantee2_card_number)).setContent(number);
        ((ItemView) card.findViewById(R.id.guarantee2_name)).setContent("张伟");
        ((android.widget.TextView) card.findViewById(R.id.guarantee2_id_num)).setText("110101199001011234");
        ((ItemView) card.findViewById(R.id.guarantee2_valid_date)).setContent("08/28");
        ((ItemView) card.findViewById(R.id.guarantee2_cvv)).setContent("123");
        // Settles so the form's reactions to the typed values finish before the caller commits.
        TestBackend.settle();
    }

    /** The approver's pending list (travel home 审批) opens a hotel order with what it is; 同意 approves it in the stand-in. */
    @Test
    public void viewAndApproveAHotelOrder() throws Exception {
        // travelHome gives the travel home signed in; its 审批 entry opens the pending list.
        android.app.Activity home = TravelDriver.travelHome();
        home.findViewById(R.id.home_approve).performClick();
        android.app.Activity list = TravelDriver.next(home);
        // Row 2 of the pending list is the hotel order this test approves.
        TravelDriver.row((android.widget.ListView) list.findViewById(R.id.approve_all_lv), 2);
        android.app.Activity approve = TravelDriver.next(list);
        List<String> shown = TestBackend.texts(approve);
        // The order's summary is one text with line breaks, so it is matched whole.
        assertTrue(shown.toString(), shown.containsAll(List.of("订单号：JD20990001", "待审批",
                "示例酒店(人民广场店)\n2099-10-01 至 2099-10-03\n入住人：赵敏 \n订单总额：¥1960.00")));
        click(approve.findViewById(R.id.order_approve_agree));
        TestBackend.settle();
        assertEquals("已同意申请", ShadowToast.getTextOfLatestToast());
        // After agreeing, the approval screen finishes itself.
        assertTrue(approve.isFinishing());
        android.app.Activity again = Robolectric.buildActivity(approve.getClass(), approve.getIntent()).setup().get();
        TestBackend.settle();
        assertTrue(TestBackend.texts(again).contains("审批通过"));
    }

    /** The booking page's own check: an empty contact name is refused before anything is sent. */
    @Test
    public void theBookingPageRefusesAnEmptyContact() {
        HotelBookActivity book = bookPage();
        ((ItemView) book.findViewById(R.id.hotel_book_contact)).setContent("");
        next(book);
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        // A null next-started intent shows no screen was launched.
        assertEquals(null, shadowOf(book).getNextStartedActivity());
    }

    /** The booking's project: the company's projects in the picker; the tapped one goes back to the booking. */
    @Test
    public void pickTheBookingsProjectFromTheCompanysList() {
        HotelBookActivity book = bookPage();
        click(book.findViewById(R.id.iv_project_arrow));
        // The project picker is opened by the arrow; its request is kept so returnTo can deliver
        // the answer.
        Intent request = started(book, CommonCenterActivity.class);
        CommonCenterActivity center = Robolectric.buildActivity(CommonCenterActivity.class, request).setup().get();
        RecyclerView list = center.findViewById(R.id.project_costcenter_lv);
        HotelTrip.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = layout(list).findViewHolderForAdapterPosition(0);
        assertEquals("星链研发项目", ((android.widget.TextView) row.itemView.findViewById(R.id.item_project_costcenter_name)).getText().toString());
        row.itemView.performClick();
        assertEquals("XM001", shadowOf(center).getResultIntent().getStringExtra("code"));
        // The result carries the project code, and the booking page shows the name once returnTo
        // delivers it.
        returnTo(book, request, center);
        assertEquals("星链研发项目", ((android.widget.TextView) book.findViewById(R.id.item_psg_project_center_tv)).getText().toString());
    }

    /**
     * The first plan of the first Beijing hotel, reached without any over-standard dialog in
     * between.
     */
    public static HotelBookActivity bookPage() {
        HotelDetailActivity detail = detail();
        click(firstShown(detail.getWindow().getDecorView(), "预订"));
        HotelBookActivity book = follow(detail, HotelBookActivity.class);
        TestBackend.settle();
        return book;
    }

    /**
     * The booking page with 下一步 already pressed and any similar-orders dialog answered.
     */
    static HotelBookActivity book() {
        HotelBookActivity book = bookPage();
        proceed(book);
        return book;
    }

    /** 下一步, going on past the similar orders another test's booking of the same stay left. */
    static void proceed(HotelBookActivity book) {
        // Pressing 下一步 may raise the similar-orders dialog, answered next.
        next(book);
        pastSimilarOrders();
    }

    static void pastSimilarOrders() {
        // The latest dialog may be an older or closed one, hence the null and isShowing checks
        // before its texts are read.
        android.app.Dialog similar = ShadowDialog.getLatestDialog();
        List<String> asked = new java.util.ArrayList<>();
        if (similar != null && similar.isShowing()) collect(similar.getWindow().getDecorView(), asked);
        // Only the similar-orders question is answered, with its first visible 确定; any other
        // dialog is left as it is.
        if (asked.contains("查询有以下相似订单，是否继续预订？")) {
            List<android.view.View> ok = new java.util.ArrayList<>();
            shown(similar.getWindow().getDecorView(), "确定", ok);
            click(ok.get(0));
            TestBackend.settle();
        }
    }

    /**
     * Depth-first collection of visible TextViews whose text equals text; a hidden view hides its
     * whole subtree, and buttons count since they are TextViews.
     */
    static void shown(android.view.View v, String text, List<android.view.View> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) shown(((android.view.ViewGroup) v).getChildAt(i), text, out);
        }
    }

    static void next(HotelBookActivity book) {
        click(firstShown(book.getWindow().getDecorView(), "下一步"));
        TestBackend.settle();
    }

    static void collect(android.view.View v, List<String> out) {
        // Unlike shown and firstShown, collect takes every TextView's text depth-first, visible or
        // not.
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The first shown text view with that text. */
    static android.view.View firstShown(android.view.View v, String text) {
        // A hidden view stops the search in its whole subtree; the first match in depth-first
        // order wins.
        if (v.getVisibility() != android.view.View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View found = firstShown(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static HotelListActivity list() {
        // Hot city 0, Beijing.
        return list(0);
    }

    /** The hotels of hot city {@code hot} (0 北京, 1 上海). */
    static HotelListActivity list(int hot) {
        // The query page comes from HotelTrip with its default dates; only the city is changed
        // here.
        HotelQueryActivity query = pickHotCity(HotelTrip.query(), hot);
        click(query.findViewById(R.id.hotel_query_query_ll));
        HotelListActivity list = follow(query, HotelListActivity.class);
        TestBackend.settle();
        return list;
    }

    static HotelDetailActivity detail() {
        return detail(0);
    }

    static HotelDetailActivity detail(int hot) {
        HotelListActivity list = list(hot);
        // Position 0 is the first hotel in the list's default order.
        layout(list.findViewById(R.id.hotel_list_lv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        HotelDetailActivity detail = follow(list, HotelDetailActivity.class);
        TestBackend.settle();
        return detail;
    }

    static List<String> names(HotelListActivity list) {
        List<String> out = new java.util.ArrayList<>();
        RecyclerView rv = layout(list.findViewById(R.id.hotel_list_lv));
        // Relies on every row being bound; with a 4000-high layout these lists fit, else
        // findViewHolderForAdapterPosition returns null and the loop throws.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((android.widget.TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.hotel_list_item_name)).getText().toString());
        }
        return out;
    }

    static HotelQueryActivity pickHotCity(HotelQueryActivity query, int hot) {
        click(query.findViewById(R.id.hotel_query_city_tv));
        // The city screen is opened from the query page's city field; its request is kept for
        // returnTo.
        Intent request = started(query, HotelNewCityListActivity.class);
        HotelNewCityListActivity cities = Robolectric.buildActivity(HotelNewCityListActivity.class, request).setup().get();
        TestBackend.settle();
        GridView hotCities = cities.findViewById(R.id.gv_city_hot);
        // The grid child at that position is passed with it so the listener gets the tapped view.
        hotCities.performItemClick(hotCities.getChildAt(hot), hot, hot);
        returnTo(query, request, cities);
        return query;
    }

    static RecyclerView layout(RecyclerView list) {
        // A measure spec of 0 is unspecified; the 1000 by 4000 layout then binds rows so view
        // holders exist.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }
}
