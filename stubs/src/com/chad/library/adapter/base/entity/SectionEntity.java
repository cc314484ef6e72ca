// Stand-in for BRVAH 2.x (com.chad.library), not served by Maven Central: the members this app calls.
package com.chad.library.adapter.base.entity;

/** A list item that is either a section header (isHeader, header) or a row holding t. */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
