/*
 * Public-field Gson holder for one row of the business search list. Unlike BusinessSearchDetail,
 * its order time dtReg is a plain string and there are no accessors.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

/**
 * 业务查询实体类
 */

public class BusinessSearchNewDetail {
    @Expose
    public int	nId;// 编号
    @Expose
    public String	vcJobType;// 业务
    @Expose
    public String	vcCurDept;// 所在分部
    @Expose
    public String	vcTel;// 电话
    @Expose
    public String	vcName;// 姓名
    @Expose
    public String	vcAddr;// 地址
    @Expose
    public String	dtReg;// 下单时间
    @Expose
    public String	vcJobStatus;// 代送状态
}
