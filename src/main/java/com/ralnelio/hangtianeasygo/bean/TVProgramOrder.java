/*
 * Holds one ordered program entry, with its fee, end time, door and card numbers. The reply may
 * name the program and its ID under either of two keys, so each pair of fields is merged. The
 * getter returns the first field when it is set and otherwise the second, and the setter writes
 * both.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.Date;

/** 预定节目信息类
 * 
 */
public class TVProgramOrder implements Serializable {
	@Expose
	private String vcProgramName;	//节目名称
	@Expose
	private double mFee;	//费用
	@Expose
	private Date dtEnd;	//结束时间
	@Expose
	private String vcProgramId;	//节目ID
	@Expose
	private String vcDoorNo;	//门牌号
	@Expose
	private String vcICNo;	//ic卡号
	@Expose
	private int nID;		//ID

	/**
	 * Alternate keys for the program name and ID. They are read only through the fallback getters
	 * below.
	 */
	@Expose
	private String vcProgram;
	@Expose
	private String vcProgramID;

	/**
	 * Example: a reply carrying only "vcProgram":"News" leaves vcProgramName null, so this returns
	 * "News". If both keys are present, vcProgramName wins.
	 */
	public String getVcProgramName() {
		if( vcProgramName != null ) {
			return vcProgramName;
		} else {
			return vcProgram;
		}
	}
	/**
	 * Writing both fields keeps the two keys equal, so serializing this object emits the same name
	 * under each key.
	 */
	public void setVcProgramName(String vcProgramName) {
		this.vcProgramName = vcProgramName;
		this.vcProgram = vcProgramName;

	}
	public double getmFee() {
		return mFee;
	}
	public void setmFee(double mFee) {
		this.mFee = mFee;
	}
	public Date getDtEnd() {
		return dtEnd;
	}
	public void setDtEnd(Date dtEnd) {
		this.dtEnd = dtEnd;
	}
	public String getVcProgramId() {
		if( vcProgramId != null ) {
			return vcProgramId;
		} else {
			return vcProgramID;
		}
	}
	public void setVcProgramId(String vcProgramId) {
		this.vcProgramId = vcProgramId;
		this.vcProgramID = vcProgramId;
	}
	public String getVcDoorNo() {
		return vcDoorNo;
	}
	public void setVcDoorNo(String vcDoorNo) {
		this.vcDoorNo = vcDoorNo;
	}
	public String getVcICNo() {
		return vcICNo;
	}
	public void setVcICNo(String vcICNo) {
		this.vcICNo = vcICNo;
	}
	public int getnID() {
		return nID;
	}
	public void setnID(int nID) {
		this.nID = nID;
	}
	
}
