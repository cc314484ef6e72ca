/*
 * Confirm-view contract: receives an order detail bean to show, can jump to an apply-number page,
 * and can finish.
 */
package com.ralnelio.hangtianeasygo.tmc.train.interfaces;

import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainOrderDetailBean;

public interface ViewManager_trainAlterConfirm {

    void jumpApplyNoPage(String applyNo);

    void updateCard(TrainOrderDetailBean data);

    void finish();

}
