/*
 * Fills the shared approval screen for a hotel order and sends its decision to the hotel approval
 * call. getData asks for the order detail with the order number and tag wappro, signing the
 * request JSON, and turns the reply into the status line and a multi-line summary; submit forwards
 * the base class's decision JSON unchanged.
 */
package com.velratro.tmc.approve;

import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetail;
import com.velratro.tmc.hotel.bean.newbean.HotelOrderDetailRoot;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.RetrofitUtil;

/**
 * The approval of a hotel order, by its number: the order as the approver sees it (tag "wappro").
 */
public class HotelApproveActivity extends BaseApproveActivity {

    @Override
    protected int getTitleId() {
        return R.string.pc_approve_hotel;
    }

    @Override
    protected void getData() {
        // The same JSON string is both sent and signed, so it must not change between the two.
        String json = AppUtils.getJson(new Request.Builder().setOrderNo(orderNo).setTag("wappro").build());
        RxRetrofitManager.getInstance().setTag("getNewHotelOrderDetail").getApiService()
                .getNewHotelOrderDetail(json, "xinglvand", CommonRequestParams.getSign(json))
                .compose(RxTransformer.transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelOrderDetailRoot>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelOrderDetailRoot> response) {
                        HotelOrderDetail d = response.getData() == null ? null : response.getData().getOrderDetail();
                        // A reply without data or without an order detail leaves the screen as
                        // laid out, with no message.
                        if (d == null) {
                            return;
                        }
                        // The summary reads hotel name, then check-in 至 check-out, then the guests
                        // each followed by a space, then the total with two decimals.
                        StringBuilder b = new StringBuilder(d.getHotelName()).append("\n")
                                .append(d.getCheckIn()).append(" 至 ").append(d.getCheckOut()).append("\n入住人：");
                        if (d.getCustomers() != null) {
                            for (HotelOrderDetail.Customer c : d.getCustomers()) b.append(c.getUname()).append(" ");
                        }
                        b.append("\n订单总额：¥").append(AppUtils.keepNSecimal(String.valueOf(d.getTotalPriceTure()), 2));
                        show(d.getOrderStatus(), b);
                    }
                });
    }

    @Override
    protected void submit(String json, RetrofitUtil.OnResponse onResponse) {
        RetrofitUtil.doHotelCommitApprove(context, json, null, onResponse);
    }
}
