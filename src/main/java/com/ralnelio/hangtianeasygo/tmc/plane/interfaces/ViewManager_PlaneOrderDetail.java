/*
 * Callback interface that order-detail logic uses to update the screen that shows an order's
 * details.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.interfaces;

public interface ViewManager_PlaneOrderDetail {
    void setViewState(); // 界面状态控制
    void updateViews(); // 刷新界面
    void refreshCompleted(); // 界面上的刷新控制
    void jumpApplyNoPage(String apply); // 跳转申请单页面
    void updateDescribleinfo(String describleinfo); // 更新描述信息
}
