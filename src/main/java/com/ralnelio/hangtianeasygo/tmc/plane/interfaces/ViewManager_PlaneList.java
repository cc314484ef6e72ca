package com.ralnelio.hangtianeasygo.tmc.plane.interfaces;

/**
 * View callbacks for the plane list; the filter state has separate set and clear calls.
 */
public interface ViewManager_PlaneList {
    void setEmptyViews(); // 相应的界面上没有数据，界面展示问题
    void freshTitle(); // 界面上的title 刷新
    void setNoCheckFiltedStates(); // 筛选状态置为未选中
    void setIsCheckFiltedStates(); // 筛选状态置为选中
    void setFreshMdatas(); // 刷新列表数据
}
