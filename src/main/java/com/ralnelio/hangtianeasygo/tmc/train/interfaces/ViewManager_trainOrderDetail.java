/*
 * Order-detail view contract that works in two directions. Setters and no-argument visibility
 * toggles push the order bean, the passenger and approval adapters, the project and the wei reason
 * into the view. Getters return the name, reason, wei-bei reason, project and cost centers and
 * show code.
 */
package com.ralnelio.hangtianeasygo.tmc.train.interfaces;

import com.ralnelio.hangtianeasygo.tmc.adapter.ApproveStateAdapter;
import com.ralnelio.hangtianeasygo.tmc.adapter.ChoseApproveLevelAdapter;
import com.ralnelio.hangtianeasygo.tmc.adapter.TrainOrderDetailPsgAdapter;
import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainOrderDetailBean;

public interface ViewManager_trainOrderDetail {

    void setProject(String project);

    void setWeiReason(String reason);

    void showWeiPopup();

    /**
     * The order bean and both list adapters arrive in one call, so the view can fill the order
     * data and both lists together.
     */
    void updateViews(TrainOrderDetailBean data,
                     TrainOrderDetailPsgAdapter adapter,
                     ApproveStateAdapter approveStateAdapter);

    void setWeiReasonVisibility();

    void setApproveVisibility();

    void setAdapter(ChoseApproveLevelAdapter adapter);

    String getName();

    String getReasonStr();

    String getWeiBeiReason();

    String getProjeCenter();

    String getCostCenter();

    /**
     * These two pair with setApproveVisibility and setWeiReasonVisibility. None of the four takes
     * an argument, so the method chosen alone fixes the resulting state.
     */
    void setApproveVisibilityGone();

    void setWeiReasonVisibilityGone();

    /**
     * This setter alone returns a boolean, so callers get a result back from the visibility
     * change.
     */
    boolean setShowCodeVisible();

    String getShowCode();

    void refreshCompleted();

    void setVisibility(TrainOrderDetailBean data);

    void jumpApplyNoPage(String applyNo);

    void setShowOrGone(String status);

}
