/*
 * Car order response: nRes holds an int and objects a list of ObjectsBean order records, each a
 * flat set of public fields read directly by callers.
 */
package com.ralnelio.hangtianeasygo.bean;

import java.util.List;

public class CarsOrderInfo {

    public int nRes;
    public List<ObjectsBean> objects;


    public static class ObjectsBean {

        public String vcCarNo;
        public String vcApplyUserName;
        public String vcApplyUserId;
        public int nSeatNum;
        public String vcCarType;
        public int nStatus;
        public String dtBeginTime;
        public String dtApplyTime;
        public String dtEndTime;
        public String vcBeginAddress;
        public String vcEndAddress;
        public int nGoBack;
        public String vcId;
        /**
         * Coordinates arrive as strings and must be parsed before numeric use; all times in this
         * record are strings too.
         */
        public String vcLat;
        public String vcLon;
        public String vcDriverName;
        public String vcDriverId;
        public String vcRefuse;
    }
}
