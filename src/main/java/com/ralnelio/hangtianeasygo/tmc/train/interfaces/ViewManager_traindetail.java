/*
 * Detail view contract that receives a TrainDetailAdapter and a call to make its views visible.
 */
package com.ralnelio.hangtianeasygo.tmc.train.interfaces;

import com.ralnelio.hangtianeasygo.tmc.adapter.TrainDetailAdapter;

public interface ViewManager_traindetail {

    void setadapter(TrainDetailAdapter adapter);

    void setViewsVisible();

}
