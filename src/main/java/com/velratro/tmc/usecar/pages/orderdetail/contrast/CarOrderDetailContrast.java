package com.velratro.tmc.usecar.pages.orderdetail.contrast;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.usecar.bean.TaxiOrderDetail;

/**
 * Contract between the car order screens (detail, detail with map) and their presenter: V shows
 * the order, the waiting message and the end of an approval; P loads, polls and approves.
 */
public class CarOrderDetailContrast {
    public interface V extends IView {
        void getOrderDetailSueccess(TaxiOrderDetail orderDetail);

        void getOrderDetailFail();

        void getMsgSuccess(String msg);

        void approvalSuccess();
    }

    public interface P {
        void getOrderDetail(String orderNo);

        void getCarWaitInfo(String orderNo);

        void approvalAdopt();

        void approvalVeto();
    }
}
