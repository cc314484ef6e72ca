package com.velratro.tmc.usecar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnelio.hangtianeasygo.TestBackend;
import com.velratro.tmc.R;
import com.velratro.tmc.usecar.activity.CarCityListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarJobsTest {
    @Test
    public void probe() {
        Activity travel = CarSignIn.travelHome();
        UseCarActivity car = Robolectric.buildActivity(UseCarActivity.class).setup().get();
        TestBackend.settle();
        car.findViewById(R.id.car_index_change_city_tv).performClick();
        Intent pick = shadowOf(car).getNextStartedActivity();
        CarCityListActivity cities = Robolectric.buildActivity(CarCityListActivity.class, pick).setup().get();
        TestBackend.settle();
        RecyclerView list = cities.findViewById(R.id.car_city_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(car).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        TestBackend.settle();
        System.out.println("== car " + TestBackend.texts(car));
        car.findViewById(R.id.my_trip_btn).performClick();
        Activity orders = CarSignIn.next(car);
        TestBackend.settle();
        System.out.println("== orders " + TestBackend.texts(orders));
    }
}
