/*
 * Holds one person registered with property management: department, name, phone number and user
 * ID, each with a plain getter and setter.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/** 物业登记的人员类
 * 
 */
public class User implements Serializable {
	@Expose
	private String vcDept1; //部门
	@Expose
	private String vcName; //人名
	@Expose
	private String vcTel; //电话号
	/**
	 * The ID is a String, not a number, so callers compare it as text, and a missing key gives
	 * null.
	 */
	@Expose
	private String nId; //用户ID
	
	public String getnId() {
		return nId;
	}
	public void setnId(String nId) {
		this.nId = nId;
	}
	public String getVcTel() {
		return vcTel;
	}
	public void setVcTel(String vcTel) {
		this.vcTel = vcTel;
	}
	public String getVcName() {
		return vcName;
	}
	public void setVcName(String vcName) {
		this.vcName = vcName;
	}
	public String getVcDept1() {
		return vcDept1;
	}
	public void setVcDept1(String vcDept1) {
		this.vcDept1 = vcDept1;
	}
	
}
