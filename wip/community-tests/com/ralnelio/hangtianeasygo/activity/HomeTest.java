package com.ralnelio.hangtianeasygo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1, 12-15, 20: the home screen's restriction line, news, banner, 云采 and the service catalogue. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends CommunityScreenTest {

    private MainActivity home() throws Exception {
        MainActivity main = open(MainActivity.class, null);
        waitFor(() -> ((ViewPager) main.findViewById(R.id.guidePages)).getAdapter() != null);
        return main;
    }

    @Test
    public void homeShowsTheRestrictionAndTheNews() throws Exception {
        MainActivity main = home();
        assertTrue(text(main, R.id.main_limit_line_status).startsWith("今日限号："));
        ListAdapter news = ((ListView) main.findViewById(R.id.activity_main_top_news_list)).getAdapter();
        assertEquals("园区供暖调试通知", ((PictureURI) news.getItem(0)).getVcTitle());

        main.findViewById(R.id.main_limit_line).performClick();
        LimitLineActivity limit = follow(main, LimitLineActivity.class);
        waitFor(() -> ((ListView) limit.findViewById(R.id.limit_line_list_view)).getAdapter() != null);
        assertEquals(7, ((ListView) limit.findViewById(R.id.limit_line_list_view)).getAdapter().getCount());
    }

    @Test
    public void newsAndBannerOpenTheirPages() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.activity_main_top_news_more).performClick();
        AreaNewsListActivity list = follow(main, AreaNewsListActivity.class);
        ListView listView = list.findViewById(R.id.activity_area_news_list_view);
        waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 2);
        // the first row after the list's pull-to-refresh header
        listView.getAdapter().getView(1, null, listView).performClick();
        PictureWebActivity page = follow(list, PictureWebActivity.class);
        assertEquals("园区供暖调试通知", text(page, R.id.title));

        ViewPager banner = main.findViewById(R.id.guidePages);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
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
    public void catalogueTilesOpenTheirScreens() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.servic_button).performClick();
        ServiceActivity service = follow(main, ServiceActivity.class);
        android.widget.GridView grid = service.findViewById(R.id.service_query_gridview);
        waitFor(() -> grid.getAdapter() != null);
        // the first category: travel
        assertEquals("万源差旅", ((PictureURI) grid.getAdapter().getItem(0)).getVcTitle());

        service.findViewById(R.id.service_converment).performClick();
        waitFor(() -> grid.getAdapter() != null && ((PictureURI) grid.getAdapter().getItem(0)).getVcTitle().equals("常用电话"));
        grid.getAdapter().getView(2, null, grid).performClick();
        started(service, JokeListActivity.class);

        service.findViewById(R.id.service_cloud_service).performClick();
        waitFor(() -> ((PictureURI) grid.getAdapter().getItem(0)).getVcTitle().equals("园区网盘"));
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent custom = started(service, WebViewActivity.class);
        assertEquals("https://portal.example/disk", custom.getStringExtra("url"));
    }
}
