/*
 * Plain mutable bean for a customer's service fee settings: customer number, ticket type, take
 * way, six reserve amounts split into day and night groups, charge scale, a cap switch with its
 * amount, a fee rule string and an account type. No accessor validates or converts anything; each
 * getter returns exactly what its setter stored.
 */
package net.my.lib;

public class CrmCompanyServiceFee {
  private String customerNo;
  private String ticketType;
  /**
   * Boxed Integer, so it stays null until set and unboxing it unset throws a NullPointerException;
   * the same holds for whetherCap and accountType.
   */
  private Integer takeWay;
  /**
   * The double fields default to 0.0 when never set, so an unset amount cannot be told apart from
   * a real zero.
   */
  private double aidReserve;
  private double pcReserve;
  private double appReserve;
  private double nightAidReserve;
  private double nightPcReserve;
  private double nightAppReserve;
  private double chargeScale;
  private Integer whetherCap;
  /**
   * Stored independently of whetherCap; nothing here ties the amount to the switch.
   */
  private double capAmount;
  private String feeRule;
  private Integer accountType;

  public String getCustomerNo() {
    return customerNo;
  }

  public void setCustomerNo(String customerNo) {
    this.customerNo = customerNo;
  }

  public String getTicketType() {
    return ticketType;
  }

  public void setTicketType(String ticketType) {
    this.ticketType = ticketType;
  }

  public Integer getTakeWay() {
    return takeWay;
  }

  public void setTakeWay(Integer takeWay) {
    this.takeWay = takeWay;
  }

  public double getAidReserve() {
    return aidReserve;
  }

  public void setAidReserve(double aidReserve) {
    this.aidReserve = aidReserve;
  }

  public double getPcReserve() {
    return pcReserve;
  }

  public void setPcReserve(double pcReserve) {
    this.pcReserve = pcReserve;
  }

  public double getAppReserve() {
    return appReserve;
  }

  public void setAppReserve(double appReserve) {
    this.appReserve = appReserve;
  }

  public double getNightAidReserve() {
    return nightAidReserve;
  }

  public void setNightAidReserve(double nightAidReserve) {
    this.nightAidReserve = nightAidReserve;
  }

  public double getNightPcReserve() {
    return nightPcReserve;
  }

  public void setNightPcReserve(double nightPcReserve) {
    this.nightPcReserve = nightPcReserve;
  }

  public double getNightAppReserve() {
    return nightAppReserve;
  }

  public void setNightAppReserve(double nightAppReserve) {
    this.nightAppReserve = nightAppReserve;
  }

  public double getChargeScale() {
    return chargeScale;
  }

  public void setChargeScale(double chargeScale) {
    this.chargeScale = chargeScale;
  }

  public Integer getWhetherCap() {
    return whetherCap;
  }

  public void setWhetherCap(Integer whetherCap) {
    this.whetherCap = whetherCap;
  }

  public double getCapAmount() {
    return capAmount;
  }

  public void setCapAmount(double capAmount) {
    this.capAmount = capAmount;
  }

  public String getFeeRule() {
    return feeRule;
  }

  public void setFeeRule(String feeRule) {
    this.feeRule = feeRule;
  }

  public Integer getAccountType() {
    return accountType;
  }

  public void setAccountType(Integer accountType) {
    this.accountType = accountType;
  }
}
