/*
 * Serializable response holding nRes, boss and an objects block. That block has time-window
 * strings, car-type name lists, per-type count lists for the _bz and _sh groups, and a refuse
 * string list.
 */
package com.ralnelio.hangtianeasygo.bean;

import java.io.Serializable;
import java.util.List;

public class CheckUserInfo implements Serializable{

    public int nRes;
    public int boss;
    public ObjectsBean objects;

    /**
     * Every nested type implements Serializable too, because Java serialization of the outer
     * object fails with NotSerializableException on any non-serializable member.
     */
    public static class ObjectsBean implements Serializable {

        public String beginTime;
        public String endTime;
        public List<String> carType_bz;
        public List<String> carType_sh;
        public List<CarNumBean> carNum_bz;
        public List<CarNumBean> carNum_sh;
        public List<String> refuse;

        public static class CarNumBean implements Serializable {

            public String vcCarType;
            public int nCount;
            public int used;
        }
    }
}
