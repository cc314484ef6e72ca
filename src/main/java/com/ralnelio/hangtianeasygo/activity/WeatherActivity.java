/*
 * Shows current weather and a seven-day forecast for the device location. onCreate calls
 * initializeGPS. gpsHandlerResultData receives a Location in msg.obj, stores longitude and
 * latitude as strings, shows a progress dialog and starts LoadDataThread. That thread fetches the
 * weather into the inherited result map and posts a message. httpHandlerResultData then checks
 * showapi_res_code and fills the header views and the forecast list from showapi_res_body.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.WeatherAdapter;
import com.ralnelio.hangtianeasygo.bean.OtherDayWeather;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.utils.image.loader.UrlImageLoader;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.ralnelio.hangtianeasygo.view.slist.ListViewForScrollView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

@ViewInject(R.layout.activity_weather)
public class WeatherActivity extends BaseActivity {

    @ViewInject(R.id.title)
    private TextView title;

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;

    @ViewInject(R.id.weather_city)
    private TextView cityTextView;

    @ViewInject(R.id.weather_area)
    private TextView areaTextView;

    @ViewInject(R.id.weather_temperature)
    private TextView temperatureTextView;

    @ViewInject(R.id.weather_weather_pic)
    private ImageView picImageView;

    @ViewInject(R.id.weather_weather)
    private TextView weatherTextView;

    @ViewInject(R.id.weather_temperature_icon)
    private TextView temperatureIconTextView;

    @ViewInject(R.id.weather_wind)
    private TextView windTextView;

    @ViewInject(R.id.weather_aqi)
    private TextView apiTextView;

    @ViewInject(R.id.weather_primary_pollutant)
    private TextView primaryPollutantTextView;

    @ViewInject(R.id.weather_otherday_list)
    private ListViewForScrollView weatherList;

    private WeatherAdapter weatherAdapter;
    /**
     * Set from the location before LoadDataThread starts, and read by that thread.
     */
    private String lng;
    private String lat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        title.setText("天气预报");
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.VISIBLE);
        topLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initializeGPS();
    }

    @Override
    protected void gpsHandlerResultData(Message msg) {
        // The coordinates are stored before the worker starts, so the request sees them.
        Location obj = (Location) msg.obj;
        initializeLongitudeAndLatitude(obj);
        DialogShow.showRoundProcessDialog(WeatherActivity.this);
        Thread thread = new Thread(new LoadDataThread());
        thread.start();
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        JSONObject resultObj = result.get("result");
        if (null == resultObj) {
            Toast.makeText(WeatherActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // showapi_res_code 0 means success; any other value shows showapi_res_error and leaves the
        // views unchanged.
        if (0 != resultObj.optInt("showapi_res_code")) {
            Toast.makeText(WeatherActivity.this, resultObj.optString("showapi_res_error"), Toast.LENGTH_SHORT).show();
            return;
        }

        JSONObject showApiResBody = resultObj.optJSONObject("showapi_res_body");

        List<OtherDayWeather> otherDayWeathers = new ArrayList<OtherDayWeather>();
        // Forecast days come from keys f1 through f7 in that order, so the adapter always gets
        // seven entries.
        for (int i = 1; i <= 7; i++) {
            otherDayWeathers.add(getOtherDayWeather(showApiResBody.optJSONObject("f" + i)));
        }
        weatherAdapter = new WeatherAdapter(this, otherDayWeathers);
        weatherList.setAdapter(weatherAdapter);

        // From cityInfo, c5 fills the city view and c3 fills the area view.
        JSONObject topDayWeather = showApiResBody.optJSONObject("cityInfo");
        cityTextView.setText(topDayWeather.optString("c5"));
        areaTextView.setText(topDayWeather.optString("c3"));

        // topDayWeather is reused: first for cityInfo, then for now, then for now's aqiDetail.
        topDayWeather = showApiResBody.optJSONObject("now");
        temperatureTextView.setText(topDayWeather.optString("temperature"));

        UrlImageLoader.displayImage(topDayWeather.optString("weather_pic"), picImageView);

        weatherTextView.setText(topDayWeather.optString("weather"));
        temperatureIconTextView.setText("℃");
        // Direction and power are joined by two spaces, e.g. "NE" and "3" give "NE  3".
        windTextView.setText(topDayWeather.optString("wind_direction") + "  " + topDayWeather.optString("wind_power"));

        topDayWeather = topDayWeather.optJSONObject("aqiDetail");
        apiTextView.setText(topDayWeather.optString("quality"));
        primaryPollutantTextView.setText("主要污染物：" + topDayWeather.optString("primary_pollutant"));
    }

    /**
     * 获取天气信息
     */
    private OtherDayWeather getOtherDayWeather(JSONObject jsonObject) {
        // An unparsable day is logged and leaves the date null; optString gives an empty string
        // for any absent field.
        Date day = null;
        try {
            day = DateFormatUtils.parseDate(jsonObject.optString("day"), "yyyyMMdd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String day_air_temperature = jsonObject.optString("day_air_temperature");
        String day_weather = jsonObject.optString("day_weather");
        String night_air_temperature = jsonObject.optString("night_air_temperature");

        OtherDayWeather otherDayWeather = new OtherDayWeather(day, day_air_temperature, day_weather, night_air_temperature);
        return otherDayWeather;
    }

    /**
     * 设置经纬度
     */
    private void initializeLongitudeAndLatitude(Location obj) {
        // Doubles become plain strings, e.g. 116.4 becomes "116.4", as the weather request
        // expects.
        lng = String.valueOf(obj.getLongitude());
        lat = String.valueOf(obj.getLatitude());
    }

    private class LoadDataThread implements Runnable {

        @Override
        public void run() {
            // Blocking call on the worker thread; the message carries no what, since this screen
            // makes only one kind of request.
            result = HttpDataService.getWeatherInfo(lng, lat);

            Message msg = httpHandler.obtainMessage();
            msg.sendToTarget();
        }

    }
}
