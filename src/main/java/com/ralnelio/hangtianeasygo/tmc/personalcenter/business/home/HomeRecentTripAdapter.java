/*
 * Shows recent trips in a multi-type list, with one layout per trip kind. The delegate registered
 * in the constructor maps each bean's order type to a view type, and the library inflates the
 * layout registered for it. convert then fills that layout from the bean's nested ResultBean,
 * using the same view type to choose the branch. Plane, train, hotel and car rows each read a
 * different set of ResultBean fields.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.home;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.bean.HomeRecentTripBean;

import java.util.List;

public class HomeRecentTripAdapter extends BaseQuickAdapter<HomeRecentTripBean.ListBean, BaseViewHolder> {

    /**
     * View type ids; order type codes 1 to 3 map to the first three, and every other code falls
     * into CAR.
     */
    public static final int PLANE = 1;//飞机票
    public static final int TRAIN = 2;//火车票
    public static final int HOTEL = 3;//酒店
    public static final int CAR = 4;//其他

    public HomeRecentTripAdapter(@Nullable List<HomeRecentTripBean.ListBean> data) {
        super(data);
        // Must be set before registerItemType below, since getMultiTypeDelegate() returns this
        // instance; for example, order type 2 yields TRAIN and order type 7 yields CAR.
        setMultiTypeDelegate(new MultiTypeDelegate<HomeRecentTripBean.ListBean>() {
            @Override
            protected int getItemType(HomeRecentTripBean.ListBean souce) {
                if (souce.getOrderType() == 1) return PLANE;
                if (souce.getOrderType() == 2) return TRAIN;
                if (souce.getOrderType() == 3) return HOTEL;
                return CAR;
            }
        });
        // Each view type needs a registered layout or the library cannot inflate the row; all four
        // values the delegate can return are covered here.
        getMultiTypeDelegate().registerItemType(PLANE,R.layout.item_rv_home_plane_ticket)
                .registerItemType(TRAIN,R.layout.item_rv_home_train_ticket)
                .registerItemType(HOTEL,R.layout.item_rv_home_hotle_ticket)
                .registerItemType(CAR,R.layout.item_rv_home_car_ticket);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecentTripBean.ListBean item) {
        // Branches on the view type the delegate chose, so the view ids set here always belong to
        // the inflated layout.
        switch (helper.getItemViewType()) {
            case PLANE:
                // getResult() is used without a check, so every list item must carry a ResultBean.
                HomeRecentTripBean.ListBean.ResultBean resultBean = item.getResult();
                helper.setText(R.id.item_home_plane_ticket_title_tv, resultBean.getOrderType());
                helper.setText(R.id.item_home_plane_ticket_time_tv, "起飞:  " + resultBean.getDeptdate());

                helper.setText(R.id.item_plane_ticket_start_ad_tv, resultBean.getOrgcityname());
                // Airport name and terminal are joined with no separator, as are carrier and
                // flight name on the next line.
                helper.setText(R.id.item_plane_ticket_start_ad_info_tv, resultBean.getOrgname() + resultBean.getDeptterm());
                helper.setText(R.id.item_plane_ticket_num_tv, resultBean.getCarriername() + resultBean.getBusName());
                helper.setText(R.id.item_plane_ticket_end_ad_tv, resultBean.getDstcityname());
                helper.setText(R.id.item_plane_ticket_end_ad_info_tv, resultBean.getArriname() + resultBean.getArriterm());
                break;
            case TRAIN:
                HomeRecentTripBean.ListBean.ResultBean resultBean1 = item.getResult();
                // Train rows use a fixed title instead of the result's order type text.
                helper.setText(R.id.item_home_train_ticket_title_tv, "火车票");
                helper.setText(R.id.item_home_train_ticket_time_tv, "出发:  " + resultBean1.getDeptdate());

                helper.setText(R.id.item_train_ticket_start_ad_tv, resultBean1.getOrgcityname());
                helper.setText(R.id.item_train_ticket_start_ad_info_tv, resultBean1.getOrgname());
                helper.setText(R.id.item_train_ticket_num_tv, resultBean1.getBusName());
                helper.setText(R.id.item_train_ticket_end_ad_tv, resultBean1.getDstcityname());
                helper.setText(R.id.item_train_ticket_end_ad_info_tv, resultBean1.getArriname());
                break;
            case HOTEL:
                HomeRecentTripBean.ListBean.ResultBean resultBean2 = item.getResult();
                helper.setText(R.id.item_home_hotel_ticket_title_tv, resultBean2.getOrderType());
                // Check-in and check-out strings are parsed to millis with TimeUtils' default
                // pattern and reformatted as yyyy-MM-dd, which drops any time of day.
                helper.setText(R.id.item_home_hotel_ticket_time_tv, "入住:  " + TimeUtils.millis2String(TimeUtils.string2Millis(resultBean2.getDeptdate()), "yyyy-MM-dd") +
                        " 至 " + TimeUtils.millis2String(TimeUtils.string2Millis(resultBean2.getArridate()), "yyyy-MM-dd"));
                helper.setText(R.id.item_home_hotel_name_title_tv, resultBean2.getBusName());
                // Appending an empty string turns the address into a String for setText.
                helper.setText(R.id.item_home_hotel_ticket_ad_tv, resultBean2.getHotelAddress() + "");
                break;
            case CAR:
                HomeRecentTripBean.ListBean.ResultBean resultBean3 = item.getResult();
                helper.setText(R.id.item_home_car_ticket_title_tv,resultBean3.getOrderType());
                helper.setText(R.id.item_home_car_ticket_time_tv, "出发:  " + resultBean3.getDeptdate());
                helper.setText(R.id.item_car_ticket_start_ad_tv, resultBean3.getOrgname());

                // Distance is a plain concatenation; for example, 12.5 is shown as 全程12.5km.
                helper.setText(R.id.item_car_ticket_start_ad_info_tv, "全程"+resultBean3.getEdistance()+"km");
                // A null or empty bus name becomes an empty string, so setText gets a blank value
                // instead of null.
                helper.setText(R.id.item_car_ticket_num_tv, StringUtils.isEmpty(resultBean3.getBusName())?"":resultBean3.getBusName());
                helper.setText(R.id.item_car_ticket_end_ad_tv, resultBean3.getArriname());
                break;
        }
    }
}
