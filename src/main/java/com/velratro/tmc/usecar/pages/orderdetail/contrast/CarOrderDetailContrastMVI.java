package com.velratro.tmc.usecar.pages.orderdetail.contrast;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderStatus;

/** Contract of the order detail screen (MVI): the presenter pushes whole states to render. */
public class CarOrderDetailContrastMVI {
    public interface V extends IView {
        void render(CarOrderStatus status);
    }

    public interface P {
        void getOrderDetail(String orderNo);

        void getCarWaitInfo(String orderNo);
    }
}
