/*
 * Checks each entry point of the home screen: the restriction line, the news list, the banner, 云采,
 * business travel, commute, the test team, convalescence and the service catalogue. Every test
 * starts with home(), which taps the welcome guide's start button and waits for the banner pager's
 * adapter. Tiles that need a user are reached after logIn. started scans the intents a screen has
 * started for one of the given class and skips the rest, and follow also builds that screen.
 * Several checks read the static fields that MobileBussinessApplication holds once a tile is
 * tapped.
 */
package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.convalesce.HomePage;
import com.ralnelio.hangtianeasygo.tmc.commute.CommuteMainActivity;
import com.ralnelio.hangtianeasygo.tmc.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12-20: the home screen's restriction line, news, banner, 云采, travel entries and the service catalogue. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends CommunityScreenTest {

    @Test
    public void restrictionLineOpensTheWeek() throws Exception {
        MainActivity main = home();
        // The status line is filled in when the home loads. Only its prefix is fixed.
        assertTrue(text(main, R.id.main_limit_line_status).startsWith("今日限号："));
        main.findViewById(R.id.main_limit_line).performClick();
        LimitLineActivity limit = follow(main, LimitLineActivity.class);
        ListView week = limit.findViewById(R.id.limit_line_list_view);
        waitFor(() -> week.getAdapter() != null);
        // The week screen lists seven rows.
        assertEquals(7, week.getAdapter().getCount());
    }

    @Test
    public void newsListOpensAnArticle() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.activity_main_top_news_more).performClick();
        AreaNewsListActivity list = follow(main, AreaNewsListActivity.class);
        ListView listView = list.findViewById(R.id.activity_area_news_list_view);
        // More than two entries are needed because position 0 is the pull-to-refresh header, not
        // an article.
        waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 2);
        // the first row after the list's pull-to-refresh header
        listView.getAdapter().getView(1, null, listView).performClick();
        PictureWebActivity page = follow(list, PictureWebActivity.class);
        assertEquals("园区供暖调试通知", text(page, R.id.title));
    }

    @Test
    public void bannerOpensItsPage() throws Exception {
        MainActivity main = home();
        ViewPager banner = main.findViewById(R.id.guidePages);
        // The server supplies two banner entries.
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        // The banner passes its page's title to the web screen in the title extra.
        Intent ad = started(main, PictureWebActivity.class);
        assertEquals("宽带提速", ad.getStringExtra("title"));
    }

    @Test
    public void yunCaiOpensItsWebPage() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.main_cloud_layout).performClick();
        WebViewActivity web = follow(main, WebViewActivity.class);
        assertEquals("云采", text(web, R.id.title));
    }

    @Test
    public void businessTravelTileEntersTheTravelHome() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.main_travel_layout).performClick();
        // Unsigned, the travel tile only leads to the login screen.
        started(main, LoginInActivity.class);
        logIn(main);
        main.findViewById(R.id.main_travel_layout).performClick();
        Intent travel = started(main, HomeActivity.class);
        // The plain travel tile sets no istestteam extra, so the default of -1 comes back.
        assertEquals(-1, travel.getIntExtra("istestteam", -1));
        // Tapping the tile stores the signed-in user's profile and the business name in
        // application statics.
        assertEquals("13800000001", MobileBussinessApplication.mUserInfoBean.getMobile());
        assertEquals("出差单", MobileBussinessApplication.busName);
    }

    @Test
    public void commuteTileEntersTheCommute() throws Exception {
        MainActivity main = home();
        logIn(main);
        main.findViewById(R.id.main_tongqin_layout).performClick();
        started(main, CommuteMainActivity.class);
        assertEquals("13800000001", MobileBussinessApplication.commutingUserInfoBean.getMobile());
    }

    @Test
    public void testTeamTileEntersTheTravelHomeAsTheTeam() throws Exception {
        MainActivity main = home();
        logIn(main);
        main.findViewById(R.id.main_test_team_layout).performClick();
        Intent team = started(main, HomeActivity.class);
        // The test-team tile starts the same travel home, but with istestteam set to 3.
        assertEquals(3, team.getIntExtra("istestteam", -1));
        assertEquals("张伟", MobileBussinessApplication.testName);
    }

    @Test
    public void convalescenceTileSaysTheCompanyHasNotOpenedIt() throws Exception {
        MainActivity main = home();
        logIn(main);
        // Clears earlier toasts, so the wait below can only end on the tile's own toast.
        ShadowToast.reset();
        main.findViewById(R.id.main_business_search_layout).performClick();
        // The seed user's company has the service off, so the tile answers with a toast rather
        // than a screen.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("贵公司未开启疗休养服务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void convalescenceTileOpensItsHomeWithTheMobile() throws Exception {
        MainActivity main = home();
        // The second user's company has the service on, so the tile opens its home page.
        logIn(main, "13900000002", "654321");
        main.findViewById(R.id.main_business_search_layout).performClick();
        HomePage page = follow(main, HomePage.class);
        // The mobile reaches the page inside the Map passed as the param extra.
        assertEquals("13900000002", ((java.util.Map<?, ?>) page.getIntent().getSerializableExtra("param")).get("mobile"));
    }

    @Test
    public void messageCentreAndCatalogueTilesOpenTheirScreens() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.main_message_layout).performClick();
        ServiceActivity service = follow(main, ServiceActivity.class);
        GridView grid = service.findViewById(R.id.service_query_gridview);
        waitFor(() -> grid.getAdapter() != null);
        // The default category's first tile is 充值缴费.
        assertEquals("充值缴费", ((PictureURI) grid.getAdapter().getItem(0)).getVcTitle());

        service.findViewById(R.id.service_converment).performClick();
        // The wait ends only once the grid's first item changes, which shows that the 便民服务 tiles
        // have loaded.
        waitFor(() -> ((PictureURI) grid.getAdapter().getItem(0)).getVcTitle().equals("常用电话"));
        // The third tile of this category opens the joke list.
        grid.getAdapter().getView(2, null, grid).performClick();
        started(service, JokeListActivity.class);

        service.findViewById(R.id.service_cloud_service).performClick();
        waitFor(() -> ((PictureURI) grid.getAdapter().getItem(0)).getVcTitle().equals("园区网盘"));
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent custom = started(service, WebViewActivity.class);
        // The cloud-service tile opens the web screen with a URL that comes from the server's tile
        // data.
        assertEquals("https://portal.example/disk", custom.getStringExtra("url"));
    }
}
