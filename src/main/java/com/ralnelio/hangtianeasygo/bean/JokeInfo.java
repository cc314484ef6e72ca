package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 笑话：getJoke 返回的 showapi_res_body.contentlist 中的一项。
 */
public class JokeInfo implements Serializable {
	@Expose
	private String title; // 标题
	@Expose
	private String text; // 内容
	@Expose
	private String ct; // 发布时间

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getCt() {
		return ct;
	}
}
