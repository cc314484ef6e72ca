/*
 * Holds one generated reimbursement line for a selected person: ticket and flight details, prices,
 * the reimbursing person, a push flag and a subsidy object. Each accessor only reads or writes its
 * own field, so related values such as the separate date, time and date-time strings, or the
 * numeric and display amounts, are never kept consistent here and whoever fills the object must
 * set each one. Accessors follow two naming styles, which matters to any accessor-based mapper.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

/**
 * ReimReturnInfoBean 类
 * 选择人员后 生成报销单数据
 */
public class ReimReturnInfoBean {
    private int id;
    /**
     * The accessors isIfPush and setIfPush map to the property ifPush, which matches the field.
     */
    private boolean ifPush; // 是否符合推送
    private int khCompanyId; // 客户ID
    private String tProType; // 订单类型
    private String tTicketType; // 出票地
    private String tPiaoZhengType; // 票证类型
    private String tPiaoHao; // 票证号码
    private String tCode; // 航空公司ID
    private String tCodeDes; // 航空公司
    private String tRouteName; // 行程类型
    private String tAirline; // 航班号
    /**
     * Date, time and combined date-time are three independent strings; setting tDeptDate does not
     * update tDeptDateTime, and the same holds for the arrival trio below.
     */
    private String tDeptDate; //起飞日期
    private String tDeptTime; // 起飞时间
    private String tDeptDateTime; // 起飞日期时间
    private String tArriveDate; //到达日期
    private String tArriveTime; // 到达时间
    private String tArriveDateTime; // 到达日期时间
    /**
     * Prices use double, so sums of amounts can carry binary rounding error, for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double tTicketPrice; // 票价
    private String tDisDes; // 详情
    private double sJiesuanAmount; // 结算价(实付)
    private double tpKehuAmount; // 机票支出
    /**
     * A string kept beside sJiesuanAmount; setSJiesuanAmount leaves it unchanged, so the shown
     * value can differ from the stored number unless both are set.
     */
    private String viewAmount; // 显示结算价(实付)
    /**
     * An int here and in ReimReturnBean, but a String in CommitBsBean.BxEmpsBean.
     */
    private int baoxiaorenid; //报销人
    private String baoxiaorenName;
    private boolean containSystemOrder; // 包含系统代预定的订单
    /**
     * The accessors are getSubSidy and setSubSidy, while CommitBsBean names the same type's
     * accessors getSubsidy and setSubsidy.
     */
    private SubSidyBean subSidy;

    public boolean isIfPush() {
        return ifPush;
    }

    public void setIfPush(boolean ifPush) {
        this.ifPush = ifPush;
    }

    public int getBaoxiaorenid() {
        return baoxiaorenid;
    }

    public void setBaoxiaorenid(int baoxiaorenid) {
        this.baoxiaorenid = baoxiaorenid;
    }

    public String getBaoxiaorenName() {
        return baoxiaorenName;
    }

    public void setBaoxiaorenName(String baoxiaorenName) {
        this.baoxiaorenName = baoxiaorenName;
    }

    public boolean isContainSystemOrder() {
        return containSystemOrder;
    }

    public void setContainSystemOrder(boolean containSystemOrder) {
        this.containSystemOrder = containSystemOrder;
    }

    public SubSidyBean getSubSidy() {
        return subSidy;
    }

    public void setSubSidy(SubSidyBean subSidy) {
        this.subSidy = subSidy;
    }

    /**
     * These four fields are declared after some accessors but belong to the same record; their
     * accessors keep the lowercase t (gettOrgName), so the JavaBeans property name stays tOrgName.
     */
    private String tOrgName;//出发城市名
    private String tArriveName;//到达城市名
    private String tCarrierName;//承运公司名
    /**
     * Integer, unlike the double ticket price and amounts, so it cannot hold a fractional fee and
     * is widened to double when mixed with them.
     */
    private int tAirportTax;//机建燃油费用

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getKhCompanyId() {
        return khCompanyId;
    }

    public void setKhCompanyId(int khCompanyId) {
        this.khCompanyId = khCompanyId;
    }

    /**
     * Here the t is capitalised; since the first two letters after get are both upper case,
     * JavaBeans introspection keeps the property name TProType, unlike the field tProType, so
     * accessor-based and field-based mappers use different keys.
     */
    public String getTProType() {
        return tProType;
    }

    public void setTProType(String tProType) {
        this.tProType = tProType;
    }

    public String getTTicketType() {
        return tTicketType;
    }

    public void setTTicketType(String tTicketType) {
        this.tTicketType = tTicketType;
    }

    public String getTPiaoZhengType() {
        return tPiaoZhengType;
    }

    public void setTPiaoZhengType(String tPiaoZhengType) {
        this.tPiaoZhengType = tPiaoZhengType;
    }

    public String getTPiaoHao() {
        return tPiaoHao;
    }

    public void setTPiaoHao(String tPiaoHao) {
        this.tPiaoHao = tPiaoHao;
    }

    public String getTCode() {
        return tCode;
    }

    public void setTCode(String tCode) {
        this.tCode = tCode;
    }

    public String getTCodeDes() {
        return tCodeDes;
    }

    public void setTCodeDes(String tCodeDes) {
        this.tCodeDes = tCodeDes;
    }

    public String getTRouteName() {
        return tRouteName;
    }

    public void setTRouteName(String tRouteName) {
        this.tRouteName = tRouteName;
    }

    public String getTAirline() {
        return tAirline;
    }

    public void setTAirline(String tAirline) {
        this.tAirline = tAirline;
    }

    public String getTDeptDate() {
        return tDeptDate;
    }

    public void setTDeptDate(String tDeptDate) {
        this.tDeptDate = tDeptDate;
    }

    public String getTDeptTime() {
        return tDeptTime;
    }

    public void setTDeptTime(String tDeptTime) {
        this.tDeptTime = tDeptTime;
    }

    public String getTDeptDateTime() {
        return tDeptDateTime;
    }

    public void setTDeptDateTime(String tDeptDateTime) {
        this.tDeptDateTime = tDeptDateTime;
    }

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

    public String getTArriveDateTime() {
        return tArriveDateTime;
    }

    public void setTArriveDateTime(String tArriveDateTime) {
        this.tArriveDateTime = tArriveDateTime;
    }

    public double getTTicketPrice() {
        return tTicketPrice;
    }

    public void setTTicketPrice(double tTicketPrice) {
        this.tTicketPrice = tTicketPrice;
    }

    public String getTDisDes() {
        return tDisDes;
    }

    public void setTDisDes(String tDisDes) {
        this.tDisDes = tDisDes;
    }

    /**
     * Likewise sJiesuanAmount yields the property name SJiesuanAmount.
     */
    public double getSJiesuanAmount() {
        return sJiesuanAmount;
    }

    public void setSJiesuanAmount(double sJiesuanAmount) {
        this.sJiesuanAmount = sJiesuanAmount;
    }

    public double getTpKehuAmount() {
        return tpKehuAmount;
    }

    public void setTpKehuAmount(double tpKehuAmount) {
        this.tpKehuAmount = tpKehuAmount;
    }

    public String getViewAmount() {
        return viewAmount;
    }

    public void setViewAmount(String viewAmount) {
        this.viewAmount = viewAmount;
    }
}
