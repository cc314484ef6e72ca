package com.velratro.tmc.usecar.pages.cancelreason;

import android.content.Intent;

import com.velratro.tmc.base.mvp.IView;
import com.velratro.tmc.usecar.bean.StaticCancelReasonDTO;

import java.util.ArrayList;

/**
 * Contract between the cancel-reason page and its presenter: V shows the reasons and closes on a
 * cancel, P loads the reasons and keeps the chosen one.
 */
public class CancelReasonContrast {
    public interface V extends IView {
        void onCancelReasonResult(ArrayList<StaticCancelReasonDTO> resultDataBeans);

        void onCancelOrder(String orderStatus);
    }

    public interface P {
        void getCancelReason();

        void setreasonId(int reasonId);

        void changeReason(String reason);

        void initData(Intent intent);
    }
}
