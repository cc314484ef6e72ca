/*
 * UsersBean carries a person's seven text values: idsType, userIds, userName, userPhone,
 * newPiaohao, trainBox and seatNo. They are private with getters only, so they can be filled only
 * by reflective deserialization; the outer class holds no fields.
 */
package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;

public class AlterDetailBean implements Serializable {

    public static class UsersBean implements Serializable {
        private String idsType;
        private String newPiaohao;
        private String seatNo;
        private String trainBox;
        private String userIds;
        private String userName;
        private String userPhone;

        public String getIdsType() {
            return idsType;
        }

        public String getNewPiaohao() {
            return newPiaohao;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getTrainBox() {
            return trainBox;
        }

        public String getUserIds() {
            return userIds;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

    }
}
