package com.ralnelio.hangtianeasygo.bean;

/**
 * 故障申报的图片格子：ADD 是"添加图片"占位格（uri 为 null），NEW 是已选图片（uri 为 "file://" + 路径）。
 */
public class PictureLoader {
	public enum Type {
		ADD, NEW
	}

	private String uri;
	private Type type;

	public PictureLoader(String uri, Type type) {
		this.uri = uri;
		this.type = type;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public Type getType() {
		return type;
	}
}
