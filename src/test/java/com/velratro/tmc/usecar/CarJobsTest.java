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
    static android.widget.TextView find(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return (android.widget.TextView) root;
        if (root instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.widget.TextView t = find(((android.view.ViewGroup) root).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    @Test
    public void book() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        CarSignIn.travelHome();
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
        android.view.View tab = find(car.getWindow().getDecorView(), "立即用车");
        System.out.println("== tab " + tab.getParent().getClass() + " " + tab.getParent().getParent().getClass());
        ((android.view.View) tab.getParent()).performClick();
        TestBackend.settle();
        com.velratro.tmc.usecar.fragments.base.BaseCarFragment f = null;
        for (androidx.fragment.app.Fragment x : car.getSupportFragmentManager().getFragments())
            if (x instanceof com.velratro.tmc.usecar.fragments.base.BaseCarFragment) { System.out.println("== frag " + ((com.velratro.tmc.usecar.fragments.base.BaseCarFragment) x).selectCode + " " + x.isVisible() + " " + x.getUserVisibleHint()); if (((com.velratro.tmc.usecar.fragments.base.BaseCarFragment) x).selectCode == 1) f = (com.velratro.tmc.usecar.fragments.base.BaseCarFragment) x; }
        System.out.println("== texts " + TestBackend.texts(car));
        place(car, f, R.id.car_location_ll_fragment, "星旅科技大厦", 39.9090, 116.3975);
        place(car, f, R.id.car_leave_place_ll_fragment, "北京南站", 39.8652, 116.3786);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        TestBackend.settle();
        System.out.println("== req " + new com.google.gson.Gson().toJson(f.presenter.bookBookRequest) + " " + new com.google.gson.Gson().toJson(f.presenter.estimatePriceRequest));
        System.out.println("== types " + TestBackend.texts(car) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static void place(UseCarActivity car, com.velratro.tmc.usecar.fragments.base.BaseCarFragment f, int row, String title, double lat, double lng) {
        f.getView().findViewById(row).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult search = shadowOf(car).getNextStartedActivityForResult();
        System.out.println("== search " + search.intent + " " + search.requestCode);
        com.velratro.tmc.usecar.bean.SearchAddressBean s = new com.velratro.tmc.usecar.bean.SearchAddressBean(new com.amap.api.maps.model.LatLng(lat, lng));
        s.setTitle(title);
        s.setDesc("北京市" + title);
        s.setCityDTO(new com.velratro.tmc.usecar.bean.CityDTO(search.intent.getStringExtra("code"), search.intent.getStringExtra("cityname"), true));
        Intent back = new Intent().putExtra("searchWhere", s);
        shadowOf(car).receiveResult(search.intent, 160, back);
        TestBackend.settle();
    }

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
        RecyclerView rows = orders.findViewById(R.id.carOrderRecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = CarSignIn.next(orders);
        TestBackend.settle();
        TestBackend.settle();
        System.out.println("== detail " + TestBackend.texts(detail));
        detail.findViewById(R.id.hotel_book_commit2).performClick();
        Activity cancel = CarSignIn.next(detail);
        TestBackend.settle();
        System.out.println("== cancel " + TestBackend.texts(cancel));
        RecyclerView reasons = cancel.findViewById(R.id.reason_rv);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 4000);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        cancel.findViewById(R.id.submit_btn).performClick();
        TestBackend.settle();
        System.out.println("== cancelled " + cancel.isFinishing() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
