/*
 * Shows the fare breakdown for one car type from a PricesBean passed in the intent, and closes
 * when the close icon is tapped. initData reads the bean and the service id, initView binds the
 * views, and setViews labels and fills the rows. For service 2 it relabels the rows and hides the
 * long-distance row.
 */
package com.ralnelio.hangtianeasygo.tmc.car;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarTypeListBean;

public class CarPricesDetailActivity extends BaseActivity{
    private TextView tvYuGuPrice;
    private TextView tvQiBuPrice;
    private TextView tvSLPrice;
    private TextView tvLCPrice;
    private TextView tvYunTuPrice;
    private TextView tvLeavePrice;
    /**
     * Comes from the pricebean extra and may be null; the row labels are set either way, but the
     * price fields are filled only when it is present.
     */
    private CarTypeListBean.PricesBean bean;
    private ImageView ivClose;
    /**
     * Must be present in the intent, because setViews calls equals on it, which throws
     * NullPointerException on null.
     */
    private String serviceId;
    private LinearLayout llYuanTu;
    private TextView tvQiBu; //起步价
    private TextView tvSL; //时长
    private TextView tvLC; //里程
    private TextView tvYuanTu; //远途费
    private TextView tvLeave; //超离价
    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_prices_detail;
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        bean = (CarTypeListBean.PricesBean)intent.getSerializableExtra("pricebean");
        serviceId = intent.getStringExtra("serviceId");
    }

    @Override
    protected void initView() {

        tvYuGuPrice = findViewById(R.id.tv_price);
        tvQiBuPrice =  findViewById(R.id.tv_qibu_price);

        tvSLPrice = findViewById(R.id.tv_shichang_price);
        tvLCPrice =  findViewById(R.id.tv_licheng_price);
        tvYunTuPrice =  findViewById(R.id.tv_yuntu_price);
        tvLeavePrice =  findViewById(R.id.tv_leave_price);

        tvQiBu =  findViewById(R.id.tv_qibu);
        tvSL =  findViewById(R.id.tv_shichang);
        tvLC =  findViewById(R.id.tv_licheng);
        tvYuanTu =  findViewById(R.id.tv_yuntu);
        tvLeave =  findViewById(R.id.tv_leave);

        llYuanTu = findViewById(R.id.ll_yuantu);
        ivClose = findViewById(R.id.iv_car_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void setViews() {
        // Service 2 uses package price, overtime fee and extra-mileage labels; every other id uses
        // the start price, duration fee and mileage fee labels.
        if (serviceId.equals("2")){
            tvQiBu.setText("套餐价");
            tvSL.setText("超时费");
            tvLC.setText("超里程费");
        } else{
            tvQiBu.setText("起步价");
            tvSL.setText("时长费");
            tvLC.setText("里程费");
        }
        if (bean != null){
            // Each amount is shown through String.valueOf, with no currency sign or number
            // formatting.
            tvYuGuPrice.setText(String.valueOf(bean.getPrice())) ;
            tvQiBuPrice.setText(String.valueOf(bean.getStartPrice())) ;

            tvSLPrice.setText(String.valueOf(bean.getTimePrice())) ;
            tvLCPrice.setText(String.valueOf(bean.getKilometrePrice())) ;
            // The long-distance row is hidden for service 2 and filled otherwise; the out-of-city
            // price is set in both cases.
            if (serviceId.equals("2")){
                llYuanTu.setVisibility(View.GONE);
            } else{
                llYuanTu.setVisibility(View.VISIBLE);
                tvYunTuPrice.setText(String.valueOf(bean.getLongDistancePrice())) ;
            }
            tvLeavePrice.setText(String.valueOf(bean.getOutCityPrice())) ;
        }
    }
}
