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
import com.velratro.tmc.R;
import com.velratro.tmc.views.ItemView;
import com.velratro.tmc.common.CommonCenterActivity;
import com.velratro.tmc.hotel.activity.HotelBigPicActivity;
import com.velratro.tmc.hotel.activity.HotelBookActivity;
import com.velratro.tmc.hotel.activity.HotelBookConfirmActivity;
import com.velratro.tmc.hotel.activity.HotelCreateStatueActivity;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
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

/** The hotel jobs (v2-v7, t15) and the booking's project (v24) from the launcher against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HotelJobsTest {

    /** City 北京 from the hot cities, the area 国贸 from the keyword suggestions, four stars: nothing; then any star. */
    @Test
    public void searchHotelsByCityKeywordAndStar() {
        HotelQueryActivity query = pickBeijing(HotelTrip.query());
        click(query.findViewById(R.id.hotel_query_keyword_tv));
        Intent request = started(query, HotelKeywordActivity.class);
        HotelKeywordActivity keyword = Robolectric.buildActivity(HotelKeywordActivity.class, request).setup().get();
        ((EditText) keyword.findViewById(R.id.hotel_keyword_et)).setText("国贸");
        TestBackend.settle();
        RecyclerView suggestions = keyword.findViewById(R.id.hotel_keyword_lv);
        assertTrue(TestBackend.texts(keyword).containsAll(List.of("国贸经济酒店", "国贸")));
        layout(suggestions).findViewHolderForAdapterPosition(1).itemView.performClick();
        returnTo(query, request, keyword);
        click(query.findViewById(R.id.hotel_query_level_tv));
        HotelTrip.choose(3);
        assertTrue(TestBackend.texts(query).containsAll(List.of("北京", "国贸", "高档/四星")));

        click(query.findViewById(R.id.hotel_query_query_ll));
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
        HotelTrip.choose(1);
        TestBackend.settle();
        assertEquals(List.of("国贸经济酒店"), names(list));
    }

    /** The hotel's detail: name, rooms with their rate plans and prices, the photos. */
    @Test
    public void viewTheHotelDetailWithRoomsAndPhotos() {
        HotelDetailActivity detail = detail();
        List<String> shown = TestBackend.texts(detail);
        assertTrue(shown.containsAll(List.of("王府井商务酒店", "四星级", "1张", "共1晚", "高级大床房", "不含早 | 无早", "420.00", "立即确认",
                "含双早 | 双早", "480.00", "现付/担保", "豪华双床房", "订完")));
        click(detail.findViewById(R.id.hotel_detail_img));
        HotelPicListActivity pics = follow(detail, HotelPicListActivity.class);
        android.widget.ListView photos = pics.findViewById(R.id.hotel_pic_list_lv);
        assertEquals(1, photos.getAdapter().getCount());
        photos.performItemClick(null, 0, 0);
        HotelBigPicActivity big = follow(pics, HotelBigPicActivity.class);
        assertEquals(List.of("王府井商务酒店", "1/1"), TestBackend.texts(big));
    }

    /** A room of the first plan booked for the signed-in guest: confirm, the order's state and its detail; booked again, the similar order. */
    @Test
    public void bookARoomThroughConfirmToTheOrder() {
        HotelBookActivity book = book();
        HotelBookConfirmActivity confirm = follow(book, HotelBookConfirmActivity.class);
        TestBackend.settle();
        assertTrue(TestBackend.texts(confirm).containsAll(List.of("王府井商务酒店", "高级大床房|不含早", "1间", "张伟", "¥420.00")));
        click(firstShown(confirm.getWindow().getDecorView(), "提交订单"));
        TestBackend.settle();
        HotelCreateStatueActivity state = follow(confirm, HotelCreateStatueActivity.class);
        assertEquals("订单已提交，等待酒店确认", TestBackend.texts(state).get(0));
        click(state.findViewById(R.id.hotel_create_order_detail));
        HotelOrderDetailActivity order = follow(state, HotelOrderDetailActivity.class);
        TestBackend.settle();
        List<String> shown = TestBackend.texts(order);
        assertTrue(shown.toString(), shown.containsAll(List.of("王府井商务酒店", "¥420.00", "入住人")));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("订单号：HO") && t.endsWith("待确认")));

        // A second booking of the same guest and stay meets the stored order: checkHotelRepeatOrder's similar orders.
        next(book);
        List<String> similar = new java.util.ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), similar);
        assertTrue(similar.toString(), similar.contains("查询有以下相似订单，是否继续预订？"));
    }

    /** The booking page's own check: an empty contact name is refused before anything is sent. */
    @Test
    public void theBookingPageRefusesAnEmptyContact() {
        HotelBookActivity book = bookPage();
        ((ItemView) book.findViewById(R.id.hotel_book_contact)).setContent("");
        next(book);
        assertEquals("请输入联系人姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(book).getNextStartedActivity());
    }

    /** The booking's project (v24): the company's projects in the picker; the tapped one goes back to the booking. */
    @Test
    public void pickTheBookingsProjectFromTheCompanysList() {
        HotelBookActivity book = bookPage();
        click(book.findViewById(R.id.iv_project_arrow));
        Intent request = started(book, CommonCenterActivity.class);
        CommonCenterActivity center = Robolectric.buildActivity(CommonCenterActivity.class, request).setup().get();
        RecyclerView list = center.findViewById(R.id.project_costcenter_lv);
        HotelTrip.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = layout(list).findViewHolderForAdapterPosition(0);
        assertEquals("星链研发项目", ((android.widget.TextView) row.itemView.findViewById(R.id.item_project_costcenter_name)).getText().toString());
        row.itemView.performClick();
        assertEquals("XM001", shadowOf(center).getResultIntent().getStringExtra("code"));
        returnTo(book, request, center);
        assertEquals("星链研发项目", ((android.widget.TextView) book.findViewById(R.id.item_psg_project_center_tv)).getText().toString());
    }

    static HotelBookActivity bookPage() {
        HotelDetailActivity detail = detail();
        click(firstShown(detail.getWindow().getDecorView(), "预订"));
        HotelBookActivity book = follow(detail, HotelBookActivity.class);
        TestBackend.settle();
        return book;
    }

    static HotelBookActivity book() {
        HotelBookActivity book = bookPage();
        next(book);
        return book;
    }

    static void next(HotelBookActivity book) {
        click(firstShown(book.getWindow().getDecorView(), "下一步"));
        TestBackend.settle();
    }

    static void collect(android.view.View v, List<String> out) {
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The first shown text view with that text. */
    static android.view.View firstShown(android.view.View v, String text) {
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
        HotelQueryActivity query = pickBeijing(HotelTrip.query());
        click(query.findViewById(R.id.hotel_query_query_ll));
        HotelListActivity list = follow(query, HotelListActivity.class);
        TestBackend.settle();
        return list;
    }

    static HotelDetailActivity detail() {
        HotelListActivity list = list();
        layout(list.findViewById(R.id.hotel_list_lv)).findViewHolderForAdapterPosition(0).itemView.performClick();
        HotelDetailActivity detail = follow(list, HotelDetailActivity.class);
        TestBackend.settle();
        return detail;
    }

    static List<String> names(HotelListActivity list) {
        List<String> out = new java.util.ArrayList<>();
        RecyclerView rv = layout(list.findViewById(R.id.hotel_list_lv));
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((android.widget.TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.hotel_list_item_name)).getText().toString());
        }
        return out;
    }

    static HotelQueryActivity pickBeijing(HotelQueryActivity query) {
        click(query.findViewById(R.id.hotel_query_city_tv));
        Intent request = started(query, HotelNewCityListActivity.class);
        HotelNewCityListActivity cities = Robolectric.buildActivity(HotelNewCityListActivity.class, request).setup().get();
        TestBackend.settle();
        GridView hot = cities.findViewById(R.id.gv_city_hot);
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        returnTo(query, request, cities);
        return query;
    }

    static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }
}
