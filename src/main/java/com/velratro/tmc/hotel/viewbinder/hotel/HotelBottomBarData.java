/*
 * Holds the amounts, labels and flags that the bottom-bar and price-detail binders show for one
 * booking. type defaults to "HOTEL" and decides which branch each binder takes. setType("TAXI")
 * switches both binders to their taxi rules. The accessors only get and set, with no checks or
 * derived values, so callers must fill the fields before the item is bound.
 */
package com.velratro.tmc.hotel.viewbinder.hotel;

import com.liubo.filterbar.FilterBarItem;

import java.util.ArrayList;

public class HotelBottomBarData extends FilterBarItem {
    /**
     * Both binders compare this against "HOTEL" and "TAXI". Any other value skips their
     * type-specific text.
     */
    private String type = "HOTEL";
    /**
     * The detail view shows this amount in priceTv, while the bottom bar shows price.
     */
    private double barePrice;
    private String barPriceDesc;
    private double price;
    /**
     * Shown under the price in the detail view, and passed with the price to StringUtil for the
     * taxi bottom bar.
     */
    private String priceDesc;
    /**
     * Shown with two decimals in the detail view's fuwufee row, which is visible only when
     * isShowFuwuFee is true.
     */
    private double fuwufee;
    /**
     * Shown in both views. isShowGuarantee controls whether it is visible.
     */
    private double guaranteePrice;
    private String statusDsc = "详情";
    /**
     * The cancellation amount. The detail view shows the cancel row only when it is above 0.
     */
    private double cancelPrice;
    private boolean isShowCancel;
    private boolean isBook;
    /**
     * Label of the first bottom-bar button. It starts as null, and the bar hides the button while
     * it is empty.
     */
    private String nextName;
    /**
     * Starts as an empty string rather than null, so the second button's label has a non-null
     * default.
     */
    private String next2Name = "";
    /**
     * These fields are package-private, so code in this package can set them directly without the
     * setters.
     */
    boolean isApprove;
    boolean isShowFuwuFee;
    /**
     * Multiplies each per-night price line and fills the room count in the detail view's room
     * summary.
     */
    int roomNub;
    private boolean isShowGuarantee = false;
    /**
     * The hotel detail binder walks this list and uses its size as the night count, so it must be
     * set before a HOTEL item is bound there.
     */
    private ArrayList<? extends HotelNightData> nights;

    /**
     * Each night supplies a date and a price. A price of 0 produces no price text for that night.
     */
    public interface HotelNightData {
        double getPrice();

        String getDate();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatusDsc() {
        return statusDsc;
    }

    public void setStatusDsc(String statusDsc) {
        this.statusDsc = statusDsc;
    }

    public double getCancelPrice() {
        return cancelPrice;
    }

    public void setCancelPrice(double cancelPrice) {
        this.cancelPrice = cancelPrice;
    }

    public boolean isShowCancel() {
        return isShowCancel;
    }

    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    public boolean isBook() {
        return isBook;
    }

    public void setBook(boolean book) {
        isBook = book;
    }

    public boolean isApprove() {
        return isApprove;
    }

    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public String getNext2Name() {
        return next2Name;
    }

    public void setNext2Name(String next2Name) {
        this.next2Name = next2Name;
    }

    public String getNextName() {
        return nextName;
    }

    public void setNextName(String nextName) {
        this.nextName = nextName;
    }

    public double getBarePrice() {
        return barePrice;
    }

    public void setBarePrice(double barePrice) {
        this.barePrice = barePrice;
    }

    public String getBarPriceDesc() {
        return barPriceDesc;
    }

    public void setBarPriceDesc(String barPriceDesc) {
        this.barPriceDesc = barPriceDesc;
    }

    public ArrayList<? extends HotelNightData> getNights() {
        return nights;
    }

    public void setNights(ArrayList<? extends HotelNightData> nights) {
        this.nights = nights;
    }

    public boolean isShowFuwuFee() {
        return isShowFuwuFee;
    }

    public void setShowFuwuFee(boolean showFuwuFee) {
        isShowFuwuFee = showFuwuFee;
    }

    public int getRoomNub() {
        return roomNub;
    }

    public void setRoomNub(int roomNub) {
        this.roomNub = roomNub;
    }

    public boolean isShowGuarantee() {
        return isShowGuarantee;
    }

    public void setShowGuarantee(boolean showGuarantee) {
        isShowGuarantee = showGuarantee;
    }

    public double getGuaranteePrice() {
        return guaranteePrice;
    }

    public void setGuaranteePrice(double guaranteePrice) {
        this.guaranteePrice = guaranteePrice;
    }

    public double getFuwufee() {
        return fuwufee;
    }

    public void setFuwufee(double fuwufee) {
        this.fuwufee = fuwufee;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }
}
