/*
 * Holds a user's account details from the server: package, balance, account type and number, a
 * memo and a charge card number. Field declarations are interleaved with the accessors, and that
 * order does not affect how Gson maps them. toString prints all six fields.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/** 用户信息封装类
 * 
 */
public class UserInfo implements Serializable {
	/**
	 * With Gson's default naming, the JSON key is the field name itself, so the capitalised name
	 * Package is what the reply must carry. The setter's packageName is only a parameter name.
	 */
	@Expose
	private String Package; //所用套餐
	
	/**
	 * The balance is kept as a String, so arithmetic needs parsing by the caller.
	 */
	@Expose
	private String mBalance; //账户余额
	public String getVcDetailType() {
		return vcDetailType;
	}
	public void setVcDetailType(String vcDetailType) {
		this.vcDetailType = vcDetailType;
	}
	public String getVcDetailNO() {
		return vcDetailNO;
	}
	public void setVcDetailNO(String vcDetailNO) {
		this.vcDetailNO = vcDetailNO;
	}
	@Expose
	private String vcDetailType; //账户类型
	@Expose
	private String vcDetailNO; //账号，字段名对应的服务器的数据是vcDetailNO，而不是vcDetailNo（这个NO是大写的，切记）
	public String getPackage() {
		return Package;
	}
	public void setPackage(String packageName) {
		this.Package = packageName;
	}
	public String getVcMemo() {
		return vcMemo;
	}
	public void setVcMemo(String vcMemo) {
		this.vcMemo = vcMemo;
	}
	public String getmBalance() {
		return mBalance;
	}
	public void setmBalance(String mBalance) {
		this.mBalance = mBalance;
	}
	public String getVcStbNo() {
		return vcStbNo;
	}
	public void setVcStbNo(String vcStbNo) {
		this.vcStbNo = vcStbNo;
	}
	@Expose
	private String vcMemo; //登陆网页用的密码
	@Expose
	private String vcStbNo; //收费卡号：机顶盒号、数字电视卡号、数据网络卡号、语音：分机号
	@Override
	public String toString() {
		return "UserInfo [vcDetailType = " + vcDetailType
				+ ", vcDetailNO = " + vcDetailNO + ", Package = "
				+ Package + ", vcMemo = " + vcMemo + ", mBalance = " + mBalance
				+ ", vcStbNo = " + vcStbNo + "]";
	}
	
}
