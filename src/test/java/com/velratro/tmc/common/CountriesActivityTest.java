package com.velratro.tmc.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.velratro.tmc.LibraryStandIn;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.common.bean.County;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A certificate's country: the stand-in's countries in pinyin order; a search by pinyin finds one to hand back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CountriesActivityTest {
    private LibraryStandIn standIn;

    @Before
    public void start() throws Exception {
        standIn = new LibraryStandIn();
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void aCountryFoundByPinyinIsHandedBack() throws Exception {
        CountriesActivity activity = Robolectric.setupActivity(CountriesActivity.class);
        ListView list = activity.findViewById(R.id.hotel_city_list_lv);
        LibraryStandIn.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("澳大利亚", ((County) list.getAdapter().getItem(0)).getCountryNameCn());

        ((EditText) activity.findViewById(R.id.et_cityList_search)).setText("ri");
        // Read straight after setText with no wait, so the filter must apply during the text
        // change; one country matches.
        assertEquals(1, list.getAdapter().getCount());
        // Position 0 of the narrowed adapter, so the pick is the match and not the first country
        // of the full list.
        list.performItemClick(null, 0, 0);

        assertEquals(68, shadowOf(activity).getResultCode());
        // The result intent holds a Bundle under bundle whose Serializable under county is the
        // picked country.
        County picked = (County) shadowOf(activity).getResultIntent().getBundleExtra("bundle").getSerializable("county");
        assertEquals("日本", picked.getCountryNameCn());
    }
}
