/*
 * Holds the server's answer to an app version check: a result string and a link, both plain text
 * with no parsing here.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/** 获得最新的app版本类
 * 
 */
public class Version implements Serializable {
	@Expose
	private String checkResult;
	@Expose
	private String link;
	
	public String getCheckResult() {
		return checkResult;
	}
	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
}
