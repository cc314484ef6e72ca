// Stand-in for BRVAH 2.x (com.chad.library), not served by Maven Central: the members this app calls.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
