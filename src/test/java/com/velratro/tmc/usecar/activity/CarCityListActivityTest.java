/*
 * Robolectric test of the car city picker. A LibraryStandIn is created before the test and stopped
 * after it. The test sets up the activity, waits until the list's adapter holds the two cities,
 * and lays the list out so row views exist. It then taps the second row and checks the result
 * code, plus the CityDTO and name in the result intent.
 */
package com.velratro.tmc.usecar.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.velratro.tmc.LibraryStandIn;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.R;
import com.velratro.tmc.usecar.bean.CityDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Booking a car starts in a city: the stand-in's car cities are listed, and the one tapped is handed back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class CarCityListActivityTest {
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
    public void aTappedCityIsHandedBack() throws Exception {
        CarCityListActivity activity = Robolectric.setupActivity(CarCityListActivity.class);
        RecyclerView list = activity.findViewById(R.id.car_city_rv);
        // The cities arrive after setup. Waiting on the adapter count avoids reading an empty or
        // null adapter.
        LibraryStandIn.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        // Without measure and layout, RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        list.layout(0, 0, 1080, 1920);

        // Position 1 is the city expected to come back as code 310100, 上海.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals(CarCityListActivity.RESULT_CITY, shadowOf(activity).getResultCode());
        CityDTO city = (CityDTO) shadowOf(activity).getResultIntent().getSerializableExtra(CarCityListActivity.RESULT_LOCATION);
        assertEquals("310100", city.getCode());
        assertEquals("上海", shadowOf(activity).getResultIntent().getStringExtra("name"));
    }
}
