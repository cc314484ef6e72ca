/*
 * Serializable Gson bean for one ride-sharing post, holding sixteen exposed fields, each with a
 * plain getter and setter, and no toString. No @SerializedName is used, so Gson matches JSON keys
 * to the exact field names, and the key for passing stations must be vcPassStasion exactly as
 * spelled. The two times are java.util.Date and depend on the configured Gson date format.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * 搭车信息实体类
 */

public class FreeRideCarInfo implements Serializable {
    @Expose
    private int	rn;
    @Expose
    private String	vcMobile;  // 电话
    @Expose
    private String	vcStartPoint;  // 出发地
    @Expose
    private String	vcEndPoint;    // 终点
    /**
     * Order time and start time are separate Date fields; nothing here checks their order.
     */
    @Expose
    private Date	dtReg;         // 下单时间
    @Expose
    private Date	dtStartTime;   // 出发时间
    @Expose
    private int	nRouteID;        // 线路ID
    /**
     * The setter accepts any int, including zero or negatives; no seat limit is enforced here.
     */
    @Expose
    private int	nPerson;      // 乘坐人数
    /**
     * Stations passed are one string, not a list; any splitting is left to callers.
     */
    @Expose
    private String	vcPassStasion;     // 经过站点
    @Expose
    private String	vcCarType;     // 汽车规格
    @Expose
    private String	vcMessage;     // 留言信息
    @Expose
    private String	vcCarOwner;    // 车主
    @Expose
    private String	vcUserId;      // 用户ID
    @Expose
    private String	vcName;        // 姓名
    /**
     * An absent id leaves 0, as with nRouteID.
     */
    @Expose
    private int	nDemandID;      // 租车Id
    /**
     * Absent in the JSON means false.
     */
    @Expose
    private boolean	bValid;


    public String getVcMessage() {
        return vcMessage;
    }
    public void setVcMessage(String vcMessage) {
        this.vcMessage = vcMessage;
    }

    public int getRn() {
        return rn;
    }
    public void setRn(int rn) {
        this.rn = rn;
    }

    public Date getDtReg() {
        return dtReg;
    }
    public void setDtReg(Date dtReg) {
        this.dtReg = dtReg;
    }

    public String getVcPassStasion() {
        return vcPassStasion;
    }
    public void setVcPassStasion(String vcPassStasion) {
        this.vcPassStasion = vcPassStasion;
    }

    public int getnPerson() {
        return nPerson;
    }
    public void setnPerson(int nPerson) {
        this.nPerson = nPerson;
    }

    public String getVcUserId() {
        return vcUserId;
    }
    public void setVcUserId(String vcUserId) {
        this.vcUserId = vcUserId;
    }

    public String getVcEndPoint() {
        return vcEndPoint;
    }
    public void setVcEndPoint(String vcEndPoint) {
        this.vcEndPoint = vcEndPoint;
    }

    public String getVcStartPoint() {
        return vcStartPoint;
    }
    public void setVcStartPoint(String vcStartPoint) {
        this.vcStartPoint = vcStartPoint;
    }

    public String getVcMobile() {
        return vcMobile;
    }
    public void setVcMobile(String vcMobile) {
        this.vcMobile = vcMobile;
    }

    public Date getDtStartTime() {
        return dtStartTime;
    }
    public void setDtStartTime(Date dtStartTime) {
        this.dtStartTime = dtStartTime;
    }

    public int getnRouteID() {
        return nRouteID;
    }
    public void setnRouteID(int nRouteID) {
        this.nRouteID = nRouteID;
    }

    public String getVcCarType() {
        return vcCarType;
    }
    public void setVcCarType(String vcCarType) {
        this.vcCarType = vcCarType;
    }

    public boolean isbValid() {
        return bValid;
    }
    public void setbValid(boolean bValid) {
        this.bValid = bValid;
    }

    public String getVcCarOwner() {
        return vcCarOwner;
    }
    public void setVcCarOwner(String vcCarOwner) {
        this.vcCarOwner = vcCarOwner;
    }

    public String getVcName() {
        return vcName;
    }
    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public int getnDemandID() {
        return nDemandID;
    }
    public void setnDemandID(int nDemandID) {
        this.nDemandID = nDemandID;
    }

}
