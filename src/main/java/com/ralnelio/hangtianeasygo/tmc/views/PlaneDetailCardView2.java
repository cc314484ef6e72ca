/*
 * A flight-detail card that inflates its layout into itself, binds every child view once in init,
 * and then works as a thin text holder: each setter writes straight into a TextView and each
 * getter reads back whatever text is currently shown. The refund-and-change link does nothing
 * until one of the setTuigaiqian overloads runs; that call makes the link visible and attaches a
 * click listener that opens PlanTuiGaiQianActivity with the flight data as extras. The
 * shared-flight row and the leg badge change their visibility according to the values passed in.
 */
package com.ralnelio.hangtianeasygo.tmc.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.plane.activity.PlanTuiGaiQianActivity;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneListBean;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.RoutesBean;

public class PlaneDetailCardView2 extends FrameLayout {

    private Context context;

    private TextView date0,date1,time0,time1,port0,port1,costtime,tuigaiqian,flightName,food,shareFlightName;
    private View share_ll;
    private TextView wf_logo;

    public PlaneDetailCardView2(@NonNull Context context) {
        // Passes a null AttributeSet, so both constructors end up in init and the child views are
        // bound before any setter can run.
        this(context, null);
    }

    public PlaneDetailCardView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot set to true, the inflated views become children of this FrameLayout,
        // which is what lets the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_plane_detail_card2, this, true);
        // Each id must exist in layout_plane_detail_card2. Otherwise the field is null and any
        // later getter or setter for it throws NullPointerException.
        date0 = findViewById(R.id.plane_detail2_date0);
        date1 = findViewById(R.id.plane_detail2_date1);
        time0 = findViewById(R.id.plane_detail2_time0);
        time1 = findViewById(R.id.plane_detail2_time1);
        port0 = findViewById(R.id.plane_detail2_port0);
        port1 = findViewById(R.id.plane_detail2_port1);
        costtime = findViewById(R.id.plane_detail2_costtime);
        tuigaiqian = findViewById(R.id.plane_detail2_tuigaiqian);
        flightName = findViewById(R.id.plane_detail2_flight_name);
        food = findViewById(R.id.plane_detail2_food);
        shareFlightName = findViewById(R.id.plane_detail2_share_flight_name);
        share_ll = findViewById(R.id.plane_detail2_share_ll);
        wf_logo = findViewById(R.id.plane_detail2_wf_logo);
    }

    public String getDate0() {
        // Returns the displayed text, not a stored value. If nothing has been set, the result is
        // whatever text the layout gives this view.
        return date0.getText().toString();
    }

    public void setDate0(String date0) {
        this.date0.setText(date0);
    }

    public String getDate1() {
        return date1.getText().toString();
    }

    public void setDate1(String date1) {
        this.date1.setText(date1);
    }

    public String getTime0() {
        return time0.getText().toString();
    }

    public void setTime0(String time0) {
        this.time0.setText(time0);
    }

    public String getTime1() {
        return time1.getText().toString();
    }

    public void setTime1(String time1) {
        this.time1.setText(time1);
    }

    public String getPort0() {
        return port0.getText().toString();
    }

    public void setPort0(String port0) {
        this.port0.setText(port0);
    }

    public String getPort1() {
        return port1.getText().toString();
    }

    public void setPort1(String port1) {
        this.port1.setText(port1);
    }

    public String getCosttime() {
        return costtime.getText().toString();
    }

    public void setCosttime(String costtime) {
        this.costtime.setText(costtime);
    }

    public String getTuigaiqian() {
        return tuigaiqian.getText().toString();
    }

    public void setTuigaiqian(Context context,PlaneListBean mBean,PlaneListBean.CangweisBean cwBean) {
        // Calling this again replaces the listener, so a click always sends the beans from the
        // latest call. The Context is captured too and is the one used to start the activity.
        tuigaiqian.setVisibility(VISIBLE);
        tuigaiqian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlanTuiGaiQianActivity.class);
                // The beans go into the Intent as objects under the keys "cangweiBean" and
                // "mBean". The receiving activity has to read them with these same keys.
                intent.putExtra("cangweiBean",cwBean);
                intent.putExtra("mBean",mBean);
                context.startActivity(intent);
            }
        });

    }

    public void setTuigaiqian(Context context, RoutesBean routesBean) {
        tuigaiqian.setVisibility(VISIBLE);
        tuigaiqian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PlanTuiGaiQianActivity.class);
                // Unlike the bean overload, the route is turned into a JSON string with the
                // application-wide gson, so the receiver gets a String under "routesBean" and must
                // parse it back.
                intent.putExtra("routesBean",MobileBussinessApplication.gson.toJson(routesBean));
                context.startActivity(intent);
            }
        });
    }

    public String getFlightName() {
        return flightName.getText().toString();
    }

    public void setFlightName(String flightName) {
        this.flightName.setText(flightName);
    }

    public String getFood() {
        return food.getText().toString();
    }

    public void setFood(String food) {
        this.food.setText(food);
    }

    public String getShareFlightName() {
        return shareFlightName.getText().toString();
    }

    public void setShareFlightName(String shareFlightName) {

        // isEmpty is true for both null and "", and either one hides the whole shared-flight row.
        // The old text stays in the view, so getShareFlightName can still return an earlier value
        // while the row is hidden.
        if(TextUtils.isEmpty(shareFlightName)){
            share_ll.setVisibility(GONE);
        }else{
            share_ll.setVisibility(VISIBLE);
            this.shareFlightName.setText(shareFlightName);
        }

    }

    // 0 marks the outbound leg, anything else the return leg
    public void setWf_logo(int type){
        wf_logo.setVisibility(VISIBLE);
        // For example, type 0 gives "去" on appTheme1, while 1, -1 or any other value gives "返" on
        // appTheme2.
        wf_logo.setText(type == 0 ? "去" : "返");
        wf_logo.setBackgroundResource(type == 0 ? R.color.appTheme1 : R.color.appTheme2);
    }
}
