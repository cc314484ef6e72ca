package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A car order as the server prepares it for booking (the company, the booker and travellers, the
 * service, price, cost centre, project, approval and policy details).
 */
public class TaxiOrderCreateRequest implements Serializable {
    Long companyid;
    String companycode;
    String companyname;
    String channel;
    Integer orderFrom;
    Integer serviceId;
    String estimateId;
    Long costid;
    String costname;
    Double totalprice;
    String opusername;
    Long opuserid;
    String tjusername;
    String tjcertno;
    String tjmobile;
    Long tjempid;
    Long tjdeptid;
    String tjdeptname;
    Long approveid;
    String payType;
    String caigouPayType;
    Long proid;
    String proname;
    String showCode;
    String chailvitem;
    String shenqingno;
    Integer weibeiflag;
    String wbreason;
    String bookpolicy;
    String remark;
    Integer ifnotify;
    Boolean includeUPlus;
    List<Object> approves;
    List<Object> passenger;
    TaxiOrderRoute route;
    Object payment;
}
