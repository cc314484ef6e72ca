/*
 * Serializable Gson bean for one content node of the early education section. Per the field
 * comments, nPid holds the parent node's nId and bLeaf marks a leaf, so a tree can be assembled by
 * matching them. dtReg is kept as a raw string.
 */
package com.ralnelio.hangtianeasygo.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 早幼教实体类
 */

public class EarlyChildhoodEducation  implements Serializable{
    @Expose
    private String vcName;      // 名称
    @Expose
    private String vcContent;   // 内容
    @Expose
    private String dtReg;       // 时间
    @Expose
    private String vcPicUrl;    // 图片
    @Expose
    private String vcUrl;       // URL
    /**
     * Sort key only; nothing in this class sorts, and an absent value leaves 0.
     */
    @Expose
    private int nOrders;        // 排序
    @Expose
    private int	nId;            // 标识
    @Expose
    private String vcMemo;      // 简介
    /**
     * A missing bLeaf in the JSON leaves false, so such a node reads as not being a leaf.
     */
    @Expose
    private boolean bLeaf;      // 是否为叶结点
    /**
     * An absent parent id also leaves 0, indistinguishable from a parent whose id is 0.
     */
    @Expose
    private int nPid;           // 父节点标识
    @Expose
    private String vcBgUrl;     // 背景



    public String getVcName() {
        return vcName;
    }
    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public String getVcContent() {
        return vcContent;
    }
    public void setVcContent(String vcContent) {
        this.vcContent = vcContent;
    }

    public String getDtReg() {
        return dtReg;
    }
    public void setDtReg(String dtReg) {
        this.dtReg = dtReg;
    }

    public String getVcPicUrl() {
        return vcPicUrl;
    }
    public void setVcPicUrl(String vcPicUrl) {
        this.vcPicUrl = vcPicUrl;
    }

    public String getVcUrl() {
        return vcUrl;
    }
    public void setVcUrl(String vcUrl) {
        this.vcUrl = vcUrl;
    }

    public int getnOrders() {
        return nOrders;
    }
    public void setnOrders(int nOrders) {
        this.nOrders = nOrders;
    }

    public int getnId() {
        return nId;
    }
    public void setnId(int nId) {
        this.nId = nId;
    }

    public String getVcMemo() {
        return vcMemo;
    }
    public void setVcMemo(String vcMemo) {
        this.vcMemo = vcMemo;
    }

    public boolean isbLeaf() {
        return bLeaf;
    }
    public void setbLeaf(boolean bLeaf) {
        this.bLeaf = bLeaf;
    }

    public int getnPid() {
        return nPid;
    }
    public void setnPid(int nPid) {
        this.nPid = nPid;
    }

    public String getVcBgUrl() {
        return vcBgUrl;
    }

    public void setVcBgUrl(String vcBgUrl) {
        this.vcBgUrl = vcBgUrl;
    }

}
