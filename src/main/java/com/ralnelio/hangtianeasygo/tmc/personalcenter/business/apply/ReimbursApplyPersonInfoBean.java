/*
 * Holds one row of a reimbursement application list: selection and display flags, the
 * reimbursement record's identifiers and status, an optional subsidy, and flight-ticket details
 * with their prices. As an AbstractExpandableItem and MultiItemEntity, an instance can be placed
 * in the library's multi-type expandable adapters. There, getLevel and getItemType both return the
 * constant 1, so every instance shares one depth and one row layout. All state is plain fields set
 * and read through accessors; nothing is computed or validated here.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReimbursApplyPersonInfoBean extends AbstractExpandableItem implements MultiItemEntity {
    /**
     * Selection flag for this row; as a primitive it starts false, so a newly built or filled row
     * counts as unselected until setIfPush(true) is called.
     */
    private boolean ifPush;//是否选中了 默认没有选中

    public boolean isIfPush() {
        return ifPush;
    }

    public void setIfPush(boolean ifPush) {
        this.ifPush = ifPush;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private  String  name;
    /**
     * Starts false, so the subsidy part stays hidden unless a caller turns it on; this flag does
     * not depend on whether subSidy is set.
     */
    private boolean isShowSubsidu = false;//是否显示补贴

    /**
     * Primitive, so it reads false when never assigned.
     */
    private boolean containSystemOrder  ;//是否 包含系统订单
    /**
     * Subsidy details for this row; null until setSubSidy is called, so readers must allow for a
     * missing subsidy.
     */
    private SubSidyBean subSidy;

    public boolean isContainSystemOrder() {
        return containSystemOrder;
    }

    public void setContainSystemOrder(boolean containSystemOrder) {
        this.containSystemOrder = containSystemOrder;
    }

    public boolean isShowSubsidu() {
        return isShowSubsidu;
    }

    public void setShowSubsidu(boolean showSubsidu) {
        isShowSubsidu = showSubsidu;
    }

    public SubSidyBean getSubSidy() {
        return subSidy;
    }

    public void setSubSidy(SubSidyBean subSidy) {
        this.subSidy = subSidy;
    }

    public int getBaoxiaostatus() {
        return baoxiaostatus;
    }

    public void setBaoxiaostatus(int baoxiaostatus) {
        this.baoxiaostatus = baoxiaostatus;
    }

    /**
     * Reimbursement status kept as a raw int; it is 0 when never assigned, and this class gives no
     * meaning to any value.
     */
    private int baoxiaostatus;//报销状态


    public String gettCarrierName() {
        return tCarrierName;
    }

    public void settCarrierName(String tCarrierName) {
        this.tCarrierName = tCarrierName;
    }

    public int gettAirportTax() {
        return tAirportTax;
    }

    public void settAirportTax(int tAirportTax) {
        this.tAirportTax = tAirportTax;
    }

    public String gettOrgName() {
        return tOrgName;
    }

    public void settOrgName(String tOrgName) {
        this.tOrgName = tOrgName;
    }

    public String gettArriveName() {
        return tArriveName;
    }

    public void settArriveName(String tArriveName) {
        this.tArriveName = tArriveName;
    }

    //机票订单字段
    private String tCarrierName;
    /**
     * Airport tax is an int while the ticket price and settlement amounts are doubles, so only
     * whole amounts fit here; a value such as 50.5 cannot be stored.
     */
    private int tAirportTax;
    private String tOrgName;
    private String tArriveName;



    private int subId;

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }

    /**
     * Unlike the other fields, approvalno is public, so callers can write it directly as well as
     * through setApprovalno.
     */
    public String  approvalno;//报销单号
    private int id;//	报销流水ID

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private int khCompanyId;//: 	客户所属公司ID用于区分多客户公司使用
    public int getKhCompanyId() {
        return khCompanyId;
    }

    public void setKhCompanyId(int khCompanyId) {
        this.khCompanyId = khCompanyId;
    }

    /**
     * 产品类型 Flight 机票 Hotel 酒店 Train 火车票 Other 其他
     */
    private String tProType;

    /**
     * Getters from here on spell the prefix getT..., while the flight getters above use gett...;
     * callers must use each accessor name exactly as declared.
     */
    public String getTProType() {
        return tProType;
    }

    public void setTProType(String tProType) {
        this.tProType = tProType;
    }


    /**
     * 机票类型
     */
    private String tTicketType;

    public String getTTicketType() {
        return tTicketType;
    }

    public void setTTicketType(String tTicketType) {
        this.tTicketType = tTicketType;
    }

    /**
     * 票种类型(航空公司飞机票 、 民航行程单(电子发票) ）
     */
    private String tPiaoZhengType;

    public String getTPiaoZhengType() {
        return tPiaoZhengType;
    }

    public void setTPiaoZhengType(String tPiaoZhengType) {
        this.tPiaoZhengType = tPiaoZhengType;
    }

    /**
     * 票证号: 机票票证号
     */
    private String tPiaoHao;

    public String getTPiaoHao() {
        return tPiaoHao;
    }

    public void setTPiaoHao(String tPiaoHao) {
        this.tPiaoHao = tPiaoHao;
    }

    private String tCode;// 航司两字代码

    public String getTCode() {
        return tCode;
    }

    public void setTCode(String tCode) {
        this.tCode = tCode;
    }

    private String tCodeDes; // 航司名称

    public String getTCodeDes() {
        return tCodeDes;
    }

    public void setTCodeDes(String tCodeDes) {
        this.tCodeDes = tCodeDes;
    }

    private String tRouteName;// 航段

    public String getTRouteName() {
        return tRouteName;
    }

    public void setTRouteName(String tRouteName) {
        this.tRouteName = tRouteName;
    }

    private String tAirline;// 航班号

    public String getTAirline() {
        return tAirline;
    }

    public void setTAirline(String tAirline) {
        this.tAirline = tAirline;
    }

    private String tDeptDate;// 出发日期

    public String getTDeptDate() {
        return tDeptDate;
    }

    public void setTDeptDate(String tDeptDate) {
        this.tDeptDate = tDeptDate;
    }

    private String tDeptTime;// 出发时间
    public String getTDeptTime() {
        return tDeptTime;
    }

    public void setTDeptTime(String tDeptTime) {
        this.tDeptTime = tDeptTime;
    }

    private String tDeptDateTime;// 起飞日期时间
    public String getTDeptDateTime() {
        return tDeptDateTime;
    }

    public void setTDeptDateTime(String tDeptDateTime) {
        this.tDeptDateTime = tDeptDateTime;
    }

    private String tArriveDate;// 到达日期

    public String getTArriveDate() {
        return tArriveDate;
    }

    public void setTArriveDate(String tArriveDate) {
        this.tArriveDate = tArriveDate;
    }

    public String getTArriveTime() {
        return tArriveTime;
    }

    public void setTArriveTime(String tArriveTime) {
        this.tArriveTime = tArriveTime;
    }

    private String tArriveTime;// 到达时间

    public String getTArriveDateTime() {
        return tArriveDateTime;
    }

    public void setTArriveDateTime(String tArriveDateTime) {
        this.tArriveDateTime = tArriveDateTime;
    }

    private String tArriveDateTime;// 降落日期时间

    public double getTTicketPrice() {
        return tTicketPrice;
    }

    public void setTTicketPrice(double tTicketPrice) {
        this.tTicketPrice = tTicketPrice;
    }

    private double tTicketPrice;// 票价

    public String getTDisDes() {
        return tDisDes;
    }

    public void setTDisDes(String tDisDes) {
        this.tDisDes = tDisDes;
    }

    private String tDisDes;// 折扣

    public double getSJiesuanAmount() {
        return sJiesuanAmount;
    }

    public void setSJiesuanAmount(double sJiesuanAmount) {
        this.sJiesuanAmount = sJiesuanAmount;
    }

    private double sJiesuanAmount;// 供应商结算价|销售价|采购价

    public double getTpKehuAmount() {
        return tpKehuAmount;
    }

    public void setTpKehuAmount(double tpKehuAmount) {
        this.tpKehuAmount = tpKehuAmount;
    }

    private double tpKehuAmount;// 客户结算价|销售价|采购价

    public String getViewAmount() {
        return viewAmount;
    }

    public void setViewAmount(String viewAmount) {
        this.viewAmount = viewAmount;
    }

    /**
     * The numeric prices are doubles, and viewAmount is a separate String that nothing here
     * derives from them, so setting a price does not change the shown text.
     */
    private String viewAmount;// 显示金额


    @Override
    public int getLevel() {
        // The library reads this level when expanding and collapsing; returning a constant puts
        // every instance at the same depth, whatever its content.
        return 1;
    }

    @Override
    public int getItemType() {
        // Fixed view type 1: a multi-type adapter picks the layout registered for type 1 for every
        // instance, so one layout serves flight, hotel, train and other rows alike.
        return 1;
    }
}
