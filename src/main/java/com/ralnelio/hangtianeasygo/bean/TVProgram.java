/*
 * Holds one television program subscription record read from a server JSON reply, with one private
 * field per reply key and a plain getter and setter for each. Every field is marked @Expose, so a
 * Gson instance built to skip unexposed fields still maps all of them. No accessor checks or
 * converts a value.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/** 由HTTP请求返回的电视节目信息封装类
 * 
 */
public class TVProgram implements Serializable {
	/**
	 * Gson parses Date fields like this one with its own date handling, so the reply's date text
	 * must match the format that Gson instance expects.
	 */
	@Expose
	private Date dtReg;	//开始购买时间
	@Expose
	private String vcChargeStyle; //计费方式
	@Expose
	private Date dtBeginDate;
	@Expose
	private String vcStbNo;	//收费卡号
	@Expose
	private String vcProgramName;	//节目名称
	@Expose
	private String vcMemo1;
	@Expose
	private String vcMemo2;	//结束日期
	@Expose
	private String vcMemo3;	//是否自动续费：1-是，0-否
	@Expose
	private String vcICNo;	//智能卡号
	/**
	 * Unlike dtBeginDate, the end date is kept as the raw String from the reply, so callers parse
	 * or display it themselves.
	 */
	@Expose
	private String dtEndDate;	//结束日期
	@Expose
	private String vcDoorNo;	//单元门号
	@Expose
	private String vcTel;	//电话
	@Expose
	private String vcProgramID;
	/**
	 * A primitive int, so a reply without this key leaves it 0 rather than null.
	 */
	@Expose
	private int nID;
	public Date getDtReg() {
		return dtReg;
	}
	public void setDtReg(Date dtReg) {
		this.dtReg = dtReg;
	}
	public String getVcChargeStyle() {
		return vcChargeStyle;
	}
	public void setVcChargeStyle(String vcChargeStyle) {
		this.vcChargeStyle = vcChargeStyle;
	}
	public Date getDtBeginDate() {
		return dtBeginDate;
	}
	public void setDtBeginDate(Date dtBeginDate) {
		this.dtBeginDate = dtBeginDate;
	}
	public String getVcStbNo() {
		return vcStbNo;
	}
	public void setVcStbNo(String vcStbNo) {
		this.vcStbNo = vcStbNo;
	}
	public String getVcProgramName() {
		return vcProgramName;
	}
	public void setVcProgramName(String vcProgramName) {
		this.vcProgramName = vcProgramName;
	}
	public String getVcMemo1() {
		return vcMemo1;
	}
	public void setVcMemo1(String vcMemo1) {
		this.vcMemo1 = vcMemo1;
	}
	public String getVcMemo2() {
		return vcMemo2;
	}
	public void setVcMemo2(String vcMemo2) {
		this.vcMemo2 = vcMemo2;
	}
	public String getVcMemo3() {
		return vcMemo3;
	}
	public void setVcMemo3(String vcMemo3) {
		this.vcMemo3 = vcMemo3;
	}
	public String getVcICNo() {
		return vcICNo;
	}
	public void setVcICNo(String vcICNo) {
		this.vcICNo = vcICNo;
	}
	public String getDtEndDate() {
		return dtEndDate;
	}
	public void setDtEndDate(String dtEndDate) {
		this.dtEndDate = dtEndDate;
	}
	public String getVcDoorNo() {
		return vcDoorNo;
	}
	public void setVcDoorNo(String vcDoorNo) {
		this.vcDoorNo = vcDoorNo;
	}
	public String getVcTel() {
		return vcTel;
	}
	public void setVcTel(String vcTel) {
		this.vcTel = vcTel;
	}
	public String getVcProgramID() {
		return vcProgramID;
	}
	public void setVcProgramID(String vcProgramID) {
		this.vcProgramID = vcProgramID;
	}
	public int getnID() {
		return nID;
	}
	public void setnID(int nID) {
		this.nID = nID;
	}
	
}
