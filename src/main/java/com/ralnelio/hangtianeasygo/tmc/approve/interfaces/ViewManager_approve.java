/*
 * Callback that refreshes an approval screen from train order detail.
 */
package com.ralnelio.hangtianeasygo.tmc.approve.interfaces;

import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainOrderDetailBean;

public interface ViewManager_approve  {

    void updateViews(TrainOrderDetailBean bean);

}
