package com.ralnelio.hangtianeasygo.tmc.personalcenter.interfaces;

/**
 * @Describe: 用户根据类型刷新数据接口
 */
public interface FreshByTypeFragment {

    /**
     *  设置审批状态，刷新数据
     * @param approvalStatus
     */
    void setTypeAndFresh(String approvalStatus);
}
