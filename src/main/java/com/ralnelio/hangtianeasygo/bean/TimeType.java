/*
 * Holds one time-type label for phone statistics. It has no setter, so dtType is set by
 * deserialization rather than by callers.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/** 电话统计项的时间类型
 * 
 */
public class TimeType implements Serializable {
	@Expose
	private String dtType; //时间类型

	public String getDtType() {
		return dtType;
	}

	@Override
	public String toString() {
		return "TimeType [dtType = " + dtType + "]";
	}
}
