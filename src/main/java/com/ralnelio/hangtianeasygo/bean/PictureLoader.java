package com.ralnelio.hangtianeasygo.bean;

/**
 * One cell of a repair report's photo grid: a picked photo (NEW, with its "file://" uri) or the
 * trailing "add a photo" cell (ADD, no uri).
 */
public class PictureLoader {

    public enum Type {ADD, NEW}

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
