/*
 * Carries a hotel booking as plain fields with get/set pairs and no logic: each setter stores its
 * argument as given and each getter hands back the stored value, so nothing is validated, trimmed,
 * converted or copied on the way. Several fields have only a setter here, so they can be filled in
 * for the booking but not read back through this class. Boxed Integer and Double fields start as
 * null, while the primitive int, double and boolean fields start at 0, 0.0 and false, so on those
 * an unset value looks the same as a real zero or false.
 */
package com.velratro.tmc.common.bean.newModel;

import com.velratro.tmc.hotel.bean.newbean.OrderApproval;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** A hotel booking's terms (getNewHotelBookInit) and, filled in by the booker, the booking sent to getNewHotelBookConfirm. */
public class BookModel implements Serializable {
    private String appRuleName;
    private String apprStatus;
    /**
     * Holds the very list passed to setApprovedReqs, so later changes the caller makes to that
     * list show here too; ApproveReasonDialogUtil.getApprovalsed filters a list of this type down
     * to the approvers whose status is not 0.
     */
    private List<OrderApproval> approvedReqs;
    private String apprule;
    /**
     * Boxed, so it stays null until set; unboxing it into a double while it is null throws
     * NullPointerException.
     */
    private Double averageDaily;
    private String bookRule;
    private String breakfast;
    private String bruleType;
    private String capcity;
    private String chargeMode;
    /**
     * Check-in and check-out are plain strings; no date format and no order between the two is
     * enforced here, so whatever the caller sets is stored as it is.
     */
    private String checkIn;
    private String checkOut;
    private String companyName;
    private String costCode;
    private String costName;
    /**
     * The map given to setContact is kept by reference, not copied, and may be null.
     */
    private Map<String, String> contact;
    /**
     * Primitive double, like guaranteeRate, overRate, total and totalRate, so each reads 0.0 when
     * never set and cannot be told apart from a real zero amount.
     */
    private double coverCharge;
    /**
     * createBy, createDepId and creater are three separate fields; setting one leaves the others
     * untouched.
     */
    private String createBy;
    private String createDepId;
    private String creater;
    private String currency;
    private String currentalloment;
    private String custOrderNo;
    private String customerIPAddress;
    private String customerNo;
    private String customerType;
    /**
     * One entry per traveller; each CustomerReqModel names its room through getMappring, so two
     * travellers whose mappring is 1 are in the same first room.
     */
    private List<CustomerReqModel> customersModel;
    private String earliestCheckTime;
    /**
     * Boxed like start and startTime, so null here means not set rather than 0.
     */
    private Integer endTime;
    private String extend;
    private String feeType;
    private String guaranteeCost;
    private double guaranteeRate;
    /**
     * Rule ids are held as one String each, as are prepayRuleIds and valueAddIds; any separator
     * inside such a string is not split or checked here.
     */
    private String guaranteeRuleIds;
    private String guaranteeType;
    private String hotelNo;
    private String instantConfirmation;
    private String invoice;
    private String invoiceMode;
    private String invoiceType;
    private String invoiceTypeDesc;
    /**
     * Written through setIsApproved and read by no getter here; starts false until set.
     */
    private boolean isApproved;
    private String isDomc;
    /**
     * Read through getIsGuarantee and written through setIsGuarantee; starts false until set.
     */
    private boolean isGuarantee;
    private String isPltform;
    private String itemCode;
    private String itemName;
    private String language;
    private String latestCheckTime;
    /**
     * maxDays, minAmount and minDays are boxed Integers, so null means not set; comparing one of
     * them with an int while it is null unboxes it and throws NullPointerException.
     */
    private Integer maxDays;
    private Integer minAmount;
    private Integer minDays;
    private String note;
    private String orderSource;
    private String overItem;
    private String overMsg;
    private String overMsgId;
    private double overRate;
    private String paymentType;
    private String planCode;
    private String planName;
    private String plandId;
    private String platform;
    private String prepayRuleIds;
    private String rateUnit;
    /**
     * One NightlyRateReq per night, each with a date string and a rate; its getPrice returns that
     * same rate, so the hotel bottom bar and getRate see one value. The list set here is kept as
     * given, not copied.
     */
    private List<NightlyRateReq> rates;
    private String refundRule;
    private String refundType;
    private String remark;
    private String requestId;
    /**
     * Primitive int, so an unset room count reads 0 rather than null.
     */
    private int roomCount;
    private String roomNo;
    private String roomTypeId;
    private String settlement;
    private String signature;
    private String source;
    private Integer start;
    private Integer startTime;
    private String supply;
    private String toApproveder;
    /**
     * total and totalRate are set on their own; nothing here works either out from rates or
     * roomCount, so rates of 300.0 and 320.0 still leave total at 0.0 until setTotal is called.
     */
    private double total;
    private double totalRate;
    private String travelNo;
    private String travelReason;
    private String valueAddIds;
    /**
     * Independent of valueAddIds: setting this list does not change the id string, nor the other
     * way round.
     */
    private List<String> valueAdds;
    private String violateApruleRule;

    public String getAppRuleName() {
        return appRuleName;
    }

    public void setAppRuleName(String appRuleName) {
        this.appRuleName = appRuleName;
    }

    public String getApprStatus() {
        return apprStatus;
    }

    public void setApprStatus(String apprStatus) {
        this.apprStatus = apprStatus;
    }

    public List<OrderApproval> getApprovedReqs() {
        return approvedReqs;
    }

    public void setApprovedReqs(List<OrderApproval> approvedReqs) {
        this.approvedReqs = approvedReqs;
    }

    public void setApprule(String apprule) {
        this.apprule = apprule;
    }

    /**
     * Returns null when setAverageDaily was never called or was given null.
     */
    public Double getAverageDaily() {
        return averageDaily;
    }

    public void setAverageDaily(Double averageDaily) {
        this.averageDaily = averageDaily;
    }

    public String getBookRule() {
        return bookRule;
    }

    public void setBookRule(String bookRule) {
        this.bookRule = bookRule;
    }

    public String getBreakfast() {
        return breakfast;
    }

    public void setBreakfast(String breakfast) {
        this.breakfast = breakfast;
    }

    public String getBruleType() {
        return bruleType;
    }

    public void setBruleType(String bruleType) {
        this.bruleType = bruleType;
    }

    public String getCapcity() {
        return capcity;
    }

    public void setCapcity(String capcity) {
        this.capcity = capcity;
    }

    public String getChargeMode() {
        return chargeMode;
    }

    public void setChargeMode(String chargeMode) {
        this.chargeMode = chargeMode;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public void setContact(Map<String, String> contact) {
        this.contact = contact;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    public void setCoverCharge(double coverCharge) {
        this.coverCharge = coverCharge;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateDepId(String createDepId) {
        this.createDepId = createDepId;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrentalloment() {
        return currentalloment;
    }

    public void setCurrentalloment(String currentalloment) {
        this.currentalloment = currentalloment;
    }

    public String getCustOrderNo() {
        return custOrderNo;
    }

    public void setCustOrderNo(String custOrderNo) {
        this.custOrderNo = custOrderNo;
    }

    public String getCustomerIPAddress() {
        return customerIPAddress;
    }

    public void setCustomerIPAddress(String customerIPAddress) {
        this.customerIPAddress = customerIPAddress;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * Returns the stored list itself, so adding or removing travellers through it changes this
     * booking.
     */
    public List<CustomerReqModel> getCustomersModel() {
        return customersModel;
    }

    public void setCustomersModel(List<CustomerReqModel> customersModel) {
        this.customersModel = customersModel;
    }

    public String getEarliestCheckTime() {
        return earliestCheckTime;
    }

    public void setEarliestCheckTime(String earliestCheckTime) {
        this.earliestCheckTime = earliestCheckTime;
    }

    public Integer getEndTime() {
        return endTime;
    }

    public void setEndTime(Integer endTime) {
        this.endTime = endTime;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getGuaranteeCost() {
        return guaranteeCost;
    }

    public void setGuaranteeCost(String guaranteeCost) {
        this.guaranteeCost = guaranteeCost;
    }

    public void setGuaranteeRate(double guaranteeRate) {
        this.guaranteeRate = guaranteeRate;
    }

    public String getGuaranteeRuleIds() {
        return guaranteeRuleIds;
    }

    public void setGuaranteeRuleIds(String guaranteeRuleIds) {
        this.guaranteeRuleIds = guaranteeRuleIds;
    }

    public String getGuaranteeType() {
        return guaranteeType;
    }

    public void setGuaranteeType(String guaranteeType) {
        this.guaranteeType = guaranteeType;
    }

    public String getHotelNo() {
        return hotelNo;
    }

    public void setHotelNo(String hotelNo) {
        this.hotelNo = hotelNo;
    }

    public String getInstantConfirmation() {
        return instantConfirmation;
    }

    public void setInstantConfirmation(String instantConfirmation) {
        this.instantConfirmation = instantConfirmation;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getInvoiceMode() {
        return invoiceMode;
    }

    public void setInvoiceMode(String invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTypeDesc() {
        return invoiceTypeDesc;
    }

    public void setIsApproved(boolean isApproved) {
        this.isApproved = isApproved;
    }

    public String getIsDomc() {
        return isDomc;
    }

    public void setIsDomc(String isDomc) {
        this.isDomc = isDomc;
    }

    /**
     * Returns the primitive field, so a booking that was never set reads false here.
     */
    public boolean getIsGuarantee() {
        return isGuarantee;
    }

    public void setIsGuarantee(boolean isGuarantee) {
        this.isGuarantee = isGuarantee;
    }

    public String getIsPltform() {
        return isPltform;
    }

    public void setIsPltform(String isPltform) {
        this.isPltform = isPltform;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatestCheckTime(String latestCheckTime) {
        this.latestCheckTime = latestCheckTime;
    }

    public Integer getMaxDays() {
        return maxDays;
    }

    public void setMaxDays(Integer maxDays) {
        this.maxDays = maxDays;
    }

    public Integer getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Integer minAmount) {
        this.minAmount = minAmount;
    }

    public Integer getMinDays() {
        return minDays;
    }

    public void setMinDays(Integer minDays) {
        this.minDays = minDays;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public void setOverItem(String overItem) {
        this.overItem = overItem;
    }

    public void setOverMsg(String overMsg) {
        this.overMsg = overMsg;
    }

    public void setOverMsgId(String overMsgId) {
        this.overMsgId = overMsgId;
    }

    public void setOverRate(double overRate) {
        this.overRate = overRate;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlandId() {
        return plandId;
    }

    public void setPlandId(String plandId) {
        this.plandId = plandId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPrepayRuleIds() {
        return prepayRuleIds;
    }

    public void setPrepayRuleIds(String prepayRuleIds) {
        this.prepayRuleIds = prepayRuleIds;
    }

    public String getRateUnit() {
        return rateUnit;
    }

    public void setRateUnit(String rateUnit) {
        this.rateUnit = rateUnit;
    }

    /**
     * Returns the stored list itself; editing it changes the nights of this booking.
     */
    public List<NightlyRateReq> getRates() {
        return rates;
    }

    public void setRates(List<NightlyRateReq> rates) {
        this.rates = rates;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getRoomTypeId() {
        return roomTypeId;
    }

    public void setRoomTypeId(String roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getStartTime() {
        return startTime;
    }

    public void setStartTime(Integer startTime) {
        this.startTime = startTime;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getToApproveder() {
        return toApproveder;
    }

    public void setToApproveder(String toApproveder) {
        this.toApproveder = toApproveder;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public void setTotalRate(double totalRate) {
        this.totalRate = totalRate;
    }

    public void setTravelNo(String travelNo) {
        this.travelNo = travelNo;
    }

    public void setTravelReason(String travelReason) {
        this.travelReason = travelReason;
    }

    public String getValueAddIds() {
        return valueAddIds;
    }

    public void setValueAddIds(String valueAddIds) {
        this.valueAddIds = valueAddIds;
    }

    public void setValueAdds(List<String> valueAdds) {
        this.valueAdds = valueAdds;
    }

    public void setViolateApruleRule(String violateApruleRule) {
        this.violateApruleRule = violateApruleRule;
    }
}
