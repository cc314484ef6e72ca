/*
 * Holds one telephone account entry from an account query: its type, its charge card number and
 * whether it can be used.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/** 电话账户查询返回值信息类
 * 
 */
public class TeleInfo implements Serializable {
	@Expose
	private String vcDetailType; //账户类型
	@Expose
	private String vcDetailNo; //收费卡号
	/**
	 * A primitive boolean, so a reply lacking this key reads as false, meaning not usable.
	 */
	@Expose
	private boolean bValid; //该账号是否能使用
	public String getVcDetailType() {
		return vcDetailType;
	}
	public void setVcDetailType(String vcDetailType) {
		this.vcDetailType = vcDetailType;
	}
	public String getVcDetailNo() {
		return vcDetailNo;
	}
	public void setVcDetailNo(String vcDetailNo) {
		this.vcDetailNo = vcDetailNo;
	}
	public boolean isbValid() {
		return bValid;
	}
	public void setbValid(boolean bValid) {
		this.bValid = bValid;
	}
}
