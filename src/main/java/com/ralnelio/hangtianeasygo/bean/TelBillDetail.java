/*
 * Holds one call record from a telephone usage query: start and end times, extension, state,
 * caller and called numbers, cost and account. Gson fills it from the server reply. Apart from
 * plain accessors, it adds only toString, which prints every field.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/** 电话使用查询返回值信息类
 * 
 */
public class TelBillDetail implements Serializable {
	@Expose
	private Date dtBegin;	//开始时间
	/**
	 * Kept as text separate from dtBegin and dtEnd. Nothing here derives it from them or checks
	 * its format.
	 */
	@Expose
	private String vcHhnnss;	//时间
	@Expose
	private String vcTel;	//电话号，即分机号
	@Expose
	private String vcState;	//类型
	@Expose
	private String vcCaller;	//主叫
	@Expose
	private String vcCalled;	//被叫
	@Expose
	private String vcCalledAddr;
	/**
	 * The cost arrives and is kept as a String, so any sum or comparison needs the caller to parse
	 * it into a number first.
	 */
	@Expose
	private String mTotal;	//费用
	@Expose
	private String vcAccNo;	//ID
	@Expose
	private Date dtEnd;	//结束时间
	
	public Date getDtBegin() {
		return dtBegin;
	}
	public void setDtBegin(Date dtBegin) {
		this.dtBegin = dtBegin;
	}
	public String getVcHhnnss() {
		return vcHhnnss;
	}
	public void setVcHhnnss(String vcHhnnss) {
		this.vcHhnnss = vcHhnnss;
	}
	public String getVcTel() {
		return vcTel;
	}
	public void setVcTel(String vcTel) {
		this.vcTel = vcTel;
	}
	public String getVcState() {
		return vcState;
	}
	public void setVcState(String vcState) {
		this.vcState = vcState;
	}
	public String getVcCaller() {
		return vcCaller;
	}
	public void setVcCaller(String vcCaller) {
		this.vcCaller = vcCaller;
	}
	public String getVcCalled() {
		return vcCalled;
	}
	public void setVcCalled(String vcCalled) {
		this.vcCalled = vcCalled;
	}
	public String getVcCalledAddr() {
		return vcCalledAddr;
	}
	public void setVcCalledAddr(String vcCalledAddr) {
		this.vcCalledAddr = vcCalledAddr;
	}
	public String getmTotal() {
		return mTotal;
	}
	public void setmTotal(String mTotal) {
		this.mTotal = mTotal;
	}
	public String getVcAccNo() {
		return vcAccNo;
	}
	public void setVcAccNo(String vcAccNo) {
		this.vcAccNo = vcAccNo;
	}
	public Date getDtEnd() {
		return dtEnd;
	}
	public void setDtEnd(Date dtEnd) {
		this.dtEnd = dtEnd;
	}
	/**
	 * String concatenation prints null fields as "null" and Date fields through Date.toString, so
	 * this never throws on missing values.
	 */
	@Override
	public String toString() {
		return "TelBillDetail [dtBegin = " + dtBegin + ", vcHhnnss = "
				+ vcHhnnss + ", vcTel = " + vcTel + ", vcState = " + vcState
				+ ", vcCaller = " + vcCaller + ", vcCalled = " + vcCalled
				+ ", vcCalledAddr = " + vcCalledAddr + ", mTotal = " + mTotal
				+ ", vcAccNo = " + vcAccNo + ", dtEnd = " + dtEnd + "]";
	}
	
}
