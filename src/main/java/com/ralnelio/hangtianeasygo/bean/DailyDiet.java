/*
 * Serializable Gson bean for one day's meal plan. The five meal getters turn the raw comma- or
 * space-separated text into one item per line and return an empty string for null. The setters
 * store text unchanged and toString prints the raw stored values, so a set followed by a get does
 * not return the same string.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/**
 * 每日配餐 实体类
 */

public class DailyDiet implements Serializable{
    @Expose
    private int	nId;                // 编号
    @Expose
    private String	vcBreakfast;    // 早餐
    @Expose
    private String	vcSnack;        // 早加
    @Expose
    private String	vcLunch;        // 午餐
    @Expose
    private String	vcAfternoonSnack;       // 午点
    @Expose
    private String	vcSupper;               // 晚餐
    @Expose
    private Date	dtSupply;               // 配餐日期
    @Expose
    private Date	dtRegist;               // 登记时间



    public int getnId() {
        return nId;
    }
    public void setnId(int nId) {
        this.nId = nId;
    }

    /**
     * replaceAll treats "[, ]" as a regex character class and replaces each ASCII comma and each
     * space with a newline. For example, "rice,egg milk" becomes "rice\negg\nmilk", while "rice,
     * egg" becomes "rice\n\negg" with a blank line between the items. A full-width comma is not
     * matched.
     */
    public String getVcBreakfast() {
        String str = null;
        if(vcBreakfast != null ) {
            str = vcBreakfast.replaceAll("[, ]", "\n");
        }else {
            return "";
        }
        return str;
    }
    public void setVcBreakfast(String vcBreakfast) {
        this.vcBreakfast = vcBreakfast;
    }

    /**
     * Same conversion as getVcBreakfast: commas and spaces become newlines, and null becomes an
     * empty string.
     */
    public String getVcSnack() {
        String str = null;
        if(vcSnack != null ) {
            str = vcSnack.replaceAll("[, ]", "\n");
        }else {
            return "";
        }
        return str;
    }
    public void setVcSnack(String vcSnack) {
        this.vcSnack = vcSnack;
    }

    /**
     * Same comma and space to newline rule; null yields an empty string.
     */
    public String getVcLunch() {
        String str = null;
        if(vcLunch != null ) {
            str = vcLunch.replaceAll("[, ]", "\n");
        }else {
            return "";
        }
        return str;
    }
    public void setVcLunch(String vcLunch) {
        this.vcLunch = vcLunch;
    }

    /**
     * Same comma and space to newline rule; null yields an empty string.
     */
    public String getVcAfternoonSnack() {
        String str = null;
        if(vcAfternoonSnack != null ) {
            str = vcAfternoonSnack.replaceAll("[, ]", "\n");
        }else {
            return "";
        }
        return str;
    }
    public void setVcAfternoonSnack(String vcAfternoonSnack) {
        this.vcAfternoonSnack = vcAfternoonSnack;
    }

    /**
     * Same comma and space to newline rule; null yields an empty string.
     */
    public String getVcSupper() {
        String str = null;
        if(vcSupper != null ) {
            str = vcSupper.replaceAll("[, ]", "\n");
        }else {
            return "";
        }
        return str;
    }
    public void setVcSupper(String vcSupper) {
        this.vcSupper = vcSupper;
    }

    public Date getDtSupply() {
        return dtSupply;
    }
    public void setDtSupply(Date dtSupply) {
        this.dtSupply = dtSupply;
    }

    public Date getDtRegist() {
        return dtRegist;
    }
    public void setDtRegist(Date dtRegist) {
        this.dtRegist = dtRegist;
    }

    @Override
    public String toString() {
        return "DailyDiet [nId = " + nId + ", vcBreakfast = " + vcBreakfast
                +	", vcSnack = " + vcSnack + ", vcLunch = " + vcLunch + ", "
                +	"vcAfternoonSnack = " + vcAfternoonSnack + ", vcSupper = "
                +	vcSupper + ", dtSupply = " + dtSupply + ", dtRegist = "
                + dtRegist + "]";
    }
}
