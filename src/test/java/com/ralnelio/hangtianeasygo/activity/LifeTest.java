/*
 * Robolectric tests that open the community life services (weather, jokes, parcel tracking,
 * carpools, housekeeping, publications, kindergarten pages) and drive them as a user would. Each
 * test reaches its screen through the helpers inherited from CommunityScreens, such as tile,
 * catalogue, open and next. It then types, clicks and chooses on views, and uses await to wait on
 * a named condition while asynchronous replies arrive. Tests that publish or edit something also
 * read the result back through HttpDataService, so the saved data must appear in the same service
 * queries.
 */
package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.service.HttpDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 46-55: life services from the service catalogue (and my publications from the me tab). */
@RunWith(RobolectricTestRunner.class)
public class LifeTest extends CommunityScreens {

    @Test
    public void weatherAtTheDevicesLocation() {
        // The fine-location grant and the enabled GPS provider must be set before the weather
        // screen opens, so that it can read the simulated fix given below.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        // These coordinates are the fix the screen must resolve, and the test expects the city
        // field to name 西安 for them.
        here.setLongitude(108.95);
        here.setLatitude(34.17);
        shadowOf(locations).simulateLocation(here);
        WeatherActivity weather = tile(catalogue("便民服务"), "天气预报");
        // await takes a description and a condition and holds the test until the city has loaded,
        // since the lookup answers asynchronously.
        await("the weather of 西安", () -> text(weather, R.id.weather_city).contains("西安"));
        ListView days = weather.findViewById(R.id.weather_otherday_list);
        // At least one row must exist in the other-days forecast list once the city is shown.
        assertTrue(days.getAdapter().getCount() > 0);
    }

    @Test
    public void readJokes() {
        JokeListActivity jokes = tile(catalogue("便民服务"), "笑话");
        ListView list = jokes.findViewById(R.id.activity_joke_list_view);
        // row gives a non-negative index when a list row containing the text exists and a negative
        // one when none does, as its uses with >= 0 and < 0 throughout these tests show.
        await("the jokes", () -> row(list, "减肥") >= 0);
    }

    @Test
    public void trackAParcel() {
        DeliveryActivity delivery = tile(catalogue("便民服务"), "快递查询");
        // The tracking number goes in first, then the company is picked through the field's
        // right-hand icon. Search is pressed only after both are filled.
        type(delivery, R.id.delivery_order, "SF1000001");
        tapRightIcon(delivery.findViewById(R.id.delivery_company));
        choose("顺丰速运");
        click(delivery.findViewById(R.id.delivery_search));
        // The trace is loaded asynchronously, so the test waits for the signed-for status instead
        // of asserting at once.
        await("the parcel's trace", () -> text(delivery, R.id.delivery_data).contains("已签收"));
    }

    @Test
    public void findACarpool() {
        FreeRideActivity rides = tile(catalogue("交通出行"), "顺风车");
        ListView list = rides.findViewById(R.id.activity_free_ride_list);
        // The first load must have answered before the search box is used, because the same list
        // later receives the search results.
        await("the offers", () -> row(list, "火车站") >= 0);
        // The search box is opened through the info view and then reset before the points, date
        // and time slot are entered.
        click(rides.findViewById(R.id.free_ride_search_info));
        click(rides.findViewById(R.id.free_ride_search_box_research));
        type(rides, R.id.free_ride_search_box_start_point, "航天路");
        type(rides, R.id.free_ride_search_box_end_point, "火车站");
        click(rides.findViewById(R.id.free_ride_search_box_begin));
        pickDate(2025, 1, 20);
        click(rides.findViewById(R.id.free_ride_search_box_time));
        choose("上午");
        click(rides.findViewById(R.id.free_ride_search_box_search));
        // tapInRow finds the row containing the text and taps the given child view inside it, here
        // the "more" view that opens the offer's detail.
        tapInRow(rides, R.id.activity_free_ride_list, "火车站", R.id.free_ride_item_more);
        // next returns the activity that the tap on rides started.
        FreeRideDetailActivity detail = next(rides);
        assertTrue(text(detail, R.id.free_ride_detail_link_man).contains("李娜"));
    }

    @Test
    public void publishACarpoolOffer() {
        FreeRideActivity rides = tile(catalogue("交通出行"), "顺风车");
        FreeRideSubmitActivity submit = open(rides, R.id.free_ride_submit_task);
        type(submit, R.id.free_ride_submit_start_point, "航天路");
        type(submit, R.id.free_ride_submit_end_point, "科技园");
        click(submit.findViewById(R.id.free_ride_submit_time));
        pickDate(2027, 1, 5);
        pickTime(8, 30);
        // The worked values show the field's format: pickDate(2027, 1, 5) and pickTime(8, 30)
        // become "2027-01-05 08:30", with the month as 1-based and zero-padded.
        assertEquals("2027-01-05 08:30", text(submit, R.id.free_ride_submit_time));
        type(submit, R.id.free_ride_submit_car_type, "轿车");
        type(submit, R.id.free_ride_submit_free_count, "3");
        type(submit, R.id.free_ride_submit_name, "张伟");
        type(submit, R.id.free_ride_submit_tel_num, "13800000001");
        click(submit.findViewById(R.id.free_ride_submit));
        // Both a toast and a finishing screen are required, so the wait ends only after the submit
        // reply has been handled.
        await("the offer to be published", () -> toast() != null && submit.isFinishing());
        // The car-owner query is called with these two arguments and must now include the new end
        // point.
        assertTrue(HttpDataService.getCarOwnerInfo("1", "10").get("result").toString().contains("科技园"));
    }

    @Test
    public void carpoolOfferNeedsADepartureTime() {
        FreeRideActivity rides = tile(catalogue("交通出行"), "顺风车");
        FreeRideSubmitActivity submit = open(rides, R.id.free_ride_submit_task);
        type(submit, R.id.free_ride_submit_start_point, "航天路");
        type(submit, R.id.free_ride_submit_end_point, "科技园");
        click(submit.findViewById(R.id.free_ride_submit));
        // The toast is read at once with no await, so the missing-time check runs on submit before
        // any request is made.
        assertEquals("出发时间不能为空", toast());
    }

    @Test
    public void findMovingHelpAndCall() {
        // CALL_PHONE is granted so that the detail's call button can start a dial, which dialled
        // then reads back.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        HouseKeepingActivity moving = tile(catalogue("家政服务"), "找搬家");
        tapInRow(moving, R.id.house_keeping_list, "王师傅", R.id.house_keeping_item_more);
        HouseKeepingDetailActivity detail = next(moving);
        click(detail.findViewById(R.id.house_keeping_detail_call));
        assertEquals("13700000003", dialled(detail));
    }

    @Test
    public void publishAHousekeepingService() {
        HouseKeepingActivity repair = tile(catalogue("家政服务"), "找维修");
        HouseKeepingSubmitActivity submit = open(repair, R.id.house_keeping_submit_task);
        click(submit.findViewById(R.id.house_keeping_submit_type));
        choose("水电维修");
        type(submit, R.id.house_keeping_submit_price, "50元起");
        type(submit, R.id.house_keeping_submit_name, "张伟");
        type(submit, R.id.house_keeping_submit_tel, "13800000001");
        type(submit, R.id.house_keeping_submit_memo, "自带工具");
        type(submit, R.id.house_keeping_submit_describe, "上门维修水电");
        click(submit.findViewById(R.id.house_keeping_submit_submit));
        // Waiting for the submit screen to finish ensures the publish reply has been handled
        // before the list is reopened.
        await("the service to be published", () -> submit.isFinishing());
        // The list is reopened from the catalogue so that a fresh load includes the new entry,
        // which is then found by the publisher's name.
        HouseKeepingActivity list = tile(catalogue("家政服务"), "找维修");
        tapInRow(list, R.id.house_keeping_list, "张伟", R.id.house_keeping_item_more);
        HouseKeepingDetailActivity detail = next(list);
        assertEquals("自带工具", text(detail, R.id.house_keeping_detail_memo));
        assertEquals("上门维修水电", text(detail, R.id.house_keeping_detail_describe));
    }

    @Test
    public void manageMyPublications() {
        // The test logs in with a second account, and expects that account's carpool offers to
        // include a row for 火车站.
        logIn("13900000002", "654321");
        MyPublishActivity mine = open(me(), R.id.me_publish);
        MyPublishDetailActivity owner = open(mine, R.id.my_publish_car_owner);
        tapInRow(owner, R.id.my_publish_detail_list_view, "火车站", R.id.my_publish_detail_item_edit);
        FreeRideEditActivity edit = next(owner);
        type(edit, R.id.free_ride_edit_message, "改为八点出发");
        click(edit.findViewById(R.id.free_ride_edit));
        // edit::isFinishing is the wait condition; the edit screen closes once the save has
        // answered.
        await("the edit to be saved", edit::isFinishing);
        assertTrue(HttpDataService.getCarOwnerInfo("1", "10").get("result").toString().contains("改为八点出发"));
        // The change item on the same row moves the offer out of the valid list. The no-use view
        // then shows the invalid list, where the offer must reappear.
        tapInRow(owner, R.id.my_publish_detail_list_view, "火车站", R.id.my_publish_detail_item_change);
        ListView list = owner.findViewById(R.id.my_publish_detail_list_view);
        await("the offer to leave the valid list", () -> row(list, "火车站") < 0);
        click(owner.findViewById(R.id.my_publish_detail_no_use));
        await("the offer in the invalid list", () -> row(list, "火车站") >= 0);
    }

    @Test
    public void kindergartenDailyMenu() {
        DayCarteActivity menu = tile(catalogue("幼儿教育"), "每日食谱");
        // Today's breakfast is captured only after lunch has loaded. Otherwise the comparison
        // would run against text that has not loaded yet.
        await("today's menu", () -> text(menu, R.id.day_carte_lunch).contains("米饭"));
        String today = text(menu, R.id.day_carte_breakfast);
        click(menu.findViewById(R.id.day_carte_tomorrow));
        // The wait ends when the breakfast text changes from today's, showing that tomorrow's menu
        // replaced it.
        await("tomorrow's menu", () -> !today.equals(text(menu, R.id.day_carte_breakfast)));
    }

    @Test
    public void earlyEducationOpensAPage() {
        EarlyChildhoodEducationActivity edu = tile(catalogue("幼儿教育"), "亲子教育");
        // Tapping a grid item at the first level starts another EarlyChildhoodEducationActivity,
        // which holds the sub-topics.
        tapRow(edu, R.id.kinder_graten_gridview, "亲子游戏");
        EarlyChildhoodEducationActivity games = next(edu);
        tapRow(games, R.id.kinder_graten_gridview, "手指游戏");
        // getNextStartedActivity takes the page intent started by the second-level tap, and its
        // "url" extra must match the expected address.
        Intent page = shadowOf(games).getNextStartedActivity();
        assertEquals("https://portal.example/kg/finger", page.getStringExtra("url"));
    }
}
