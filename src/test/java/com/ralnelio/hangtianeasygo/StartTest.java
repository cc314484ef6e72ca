package com.ralnelio.hangtianeasygo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ralnelio.hangtianeasygo.activity.MainActivity;
import com.ralnelio.hangtianeasygo.activity.WelcomeActivity;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.service.HttpDataService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The start: the welcome guide on the first run, straight on later, and the home screen's data. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static final String[] LICENCE = {"1和6", "2和7", "3和8", "4和9", "5和0", "不限行", "不限行"};

    @Before
    public void backend() {
        TestBackend.start();
    }

    @Test
    public void theFirstRunShowsTheGuideWhoseStartButtonOpensTheHome() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // With no count stored in the preferences, the guide stays up and starts nothing until its
        // button is pressed.
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
        welcome.findViewById(R.id.start).performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void aLaterRunGoesStraightToTheHome() {
        // Storing a count of 1 before the screen is built marks a later run, so setup alone starts
        // the home.
        RuntimeEnvironment.getApplication().getSharedPreferences("count", Context.MODE_PRIVATE).edit().putInt("count", 1).commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void theHomeShowsTheRestrictionLineAndTheNewsOfTheStandIn() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home loads its data on background calls, so the looper is drained before the views
        // are read.
        TestBackend.settle();
        // Calendar gives Sunday 1 through Saturday 7; adding 5 modulo 7 maps Monday (2) to 0 and
        // Sunday (1) to 6, so Saturday (7) lands on 5 and the weekend takes the last two entries
        // of LICENCE.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        assertEquals("今日限号：" + LICENCE[today], ((TextView) home.findViewById(R.id.main_limit_line_status)).getText().toString());
        ListView news = home.findViewById(R.id.activity_main_top_news_list);
        assertEquals(3, news.getAdapter().getCount());
        assertEquals("园区供暖调试通知", ((PictureURI) news.getAdapter().getItem(0)).getVcTitle());
    }

    @Test
    public void withTheStandInUnreachableTheHomeShowsTheNetworkErrorToast() {
        // Port 1 on the local machine, where nothing is expected to answer, so the home's request
        // fails.
        HttpDataService.setServer("http://127.0.0.1:1/");
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.settle();
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
    }
}
