package com.ralnelio.hangtianeasygo.tmc.plane.interfaces;

public interface IPassenger {
    int getIdI(); // 旅客Id
    String getNameI(); // 旅客姓名
    String getBxName(); // 旅客报销名称

    String getCernoType(); // 旅客证件类型
    String getCernoI(); // 旅客证件号

    /**
     * Reserved-passenger text, which goes with the getIfBaoliu flag below.
     */
    String getBaoliuMage(); // 保留文本

    boolean getIfBaoliu(); // 是否为保留旅客

}
