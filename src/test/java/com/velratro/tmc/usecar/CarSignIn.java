package com.velratro.tmc.usecar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnelio.hangtianeasygo.TestBackend;
import com.ralnelio.hangtianeasygo.activity.MainActivity;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.velratro.tmc.R;
import com.velratro.tmc.usecar.activity.CarCityListActivity;

import org.robolectric.Robolectric;

/**
 * The car tests' start: the launcher's home, the community sign-in of 13800000001 (the tile asks for it),
 * then the home's business-travel tile, whose sign-in chain stores the travel user (employee 1001 of
 * company 101) and the company settings on its way to the travel home.
 */
public class CarSignIn {
    /** Signs in as the app does and returns the travel home the tile opened. */
    public static Activity travelHome() {
        TestBackend.start();
        SinoUtils.LOGIN_IN_STATUS = false; // a fresh start (the flag outlives the tests before)
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.settle();
        home.findViewById(com.ralnelio.hangtianeasygo.R.id.main_travel_layout).performClick();
        Activity login = next(home);
        ((EditText) login.findViewById(com.ralnelio.hangtianeasygo.R.id.username)).setText("13800000001");
        ((EditText) login.findViewById(com.ralnelio.hangtianeasygo.R.id.pass)).setText("123456");
        login.findViewById(com.ralnelio.hangtianeasygo.R.id.login).performClick();
        TestBackend.settle();
        home.findViewById(com.ralnelio.hangtianeasygo.R.id.main_travel_layout).performClick();
        TestBackend.settle();
        Activity travel = next(home);
        TestBackend.settle();
        return travel;
    }

    /** After the sign-in, the car home (its only entry is the library's list of screens) with 北京 picked as the city. */
    public static UseCarActivity carHome() {
        travelHome();
        UseCarActivity car = Robolectric.buildActivity(UseCarActivity.class).setup().get();
        TestBackend.settle();
        car.findViewById(R.id.car_index_change_city_tv).performClick();
        Intent pick = shadowOf(car).getNextStartedActivity();
        CarCityListActivity cities = Robolectric.buildActivity(CarCityListActivity.class, pick).setup().get();
        TestBackend.settle();
        row(cities.findViewById(R.id.car_city_rv), 0).performClick();
        shadowOf(car).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        TestBackend.settle();
        return car;
    }

    /** The screen that {@code from} started last, set up. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) shadowOf(next).getIntentClass(), next).setup().get();
    }

    /** Row {@code i} of a list, laid out. */
    public static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first text field under {@code root}. */
    public static EditText field(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText t = field(((ViewGroup) root).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The first shown view under {@code root} with exactly {@code text}. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A car order as the stand-in holds it. */
    public static JsonObject order(String orderNo) throws java.io.IOException {
        return ask("getTaxiOrderDetail", orderNo);
    }

    /** The stand-in's answer (its data) to {@code path} for an order. */
    public static JsonObject ask(String path, String orderNo) throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(TestBackend.start().url() + "lib/" + path)
                .post(new okhttp3.FormBody.Builder().add("json", "{\"orderNo\":\"" + orderNo + "\"}").build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }
}
