/*
 * Holds one option of the repair-report drop-down list: its number, name, category such as water
 * or electricity, category name, and edit and delete flags. toString joins every field into one
 * line.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/** 报修下拉框内容类
 * 
 */
public class TroubleTypeDetail implements Serializable {
	/**
	 * vcNo and vcName are plain Strings that are passed through as received. A missing key leaves
	 * either one null.
	 */
	@Expose
	private String vcNo;
	@Expose
	private String vcName;
	@Expose
	private String vcDCClass;	//	“水”，“电”等
	/**
	 * Both bEdit and bDel are primitive booleans, so a reply missing either key yields false.
	 */
	@Expose
	private boolean bEdit;
	@Expose
	private String vcDCName;
	@Expose
	private boolean bDel;
	
	public String getVcNo() {
		return vcNo;
	}
	public void setVcNo(String vcNo) {
		this.vcNo = vcNo;
	}
	public String getVcName() {
		return vcName;
	}
	public void setVcName(String vcName) {
		this.vcName = vcName;
	}
	public String getVcDCClass() {
		return vcDCClass;
	}
	public void setVcDCClass(String vcDCClass) {
		this.vcDCClass = vcDCClass;
	}
	public boolean isbEdit() {
		return bEdit;
	}
	public void setbEdit(boolean bEdit) {
		this.bEdit = bEdit;
	}
	public String getVcDCName() {
		return vcDCName;
	}
	public void setVcDCName(String vcDCName) {
		this.vcDCName = vcDCName;
	}
	public boolean isbDel() {
		return bDel;
	}
	public void setbDel(boolean bDel) {
		this.bDel = bDel;
	}
	
	@Override
	public String toString() {
		return "TroubleTypeDetail [vcNo = " + vcNo + ", vcName = " + vcName
				+ ", vcDCClass = " + vcDCClass + ", bEdit = " + bEdit
				+ ", vcDCName = " + vcDCName + ", bDel = " + bDel + "]";
	}
	
}
