/*
 * Holds one selectable server entry: a display name, its base url, a position number and an
 * isUsing flag that marks the entry in use. DebugUrlViewBinder reads these fields to draw a card
 * and flips isUsing when a card is tapped.
 */
package com.ralnelio.hangtianeasygo.tmc.ui.model;

public class DebugUrl {
    private String name;
    private String url;
    private int posetion;

    @Override
    public String toString() {
        return "DebugUrl{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", isUsing=" + isUsing +
                '}';
    }

    public DebugUrl(String url) {
        this.url = url;
    }

    public DebugUrl(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public DebugUrl(String url, String name, boolean isUsing) {
        this.url = url;
        this.name = name;
        this.isUsing = isUsing;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUsing() {
        return isUsing;
    }

    public void setUsing(boolean using) {
        isUsing = using;
    }

    /**
     * Starts as false, so entries built with the one- or two-argument constructors begin
     * unselected.
     */
    private boolean isUsing = false;

    public int getPosetion() {
        return posetion;
    }

    public void setPosetion(int posetion) {
        this.posetion = posetion;
    }
}
