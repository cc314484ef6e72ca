/*
 * UsersBean is one person on a train order. It holds idsType, userIds, userName, userPhone,
 * piaohao, trainBox and seatNo as text, plus the ints gaiqianstatus and tuipiaostatus, which are 0
 * when unset. The outer class holds no fields.
 */
package com.ralnelio.hangtianeasygo.tmc.train.bean;

import java.io.Serializable;

public class TrainOrderDetailBean implements Serializable {

    public static class UsersBean implements Serializable {
        private int gaiqianstatus;
        private String idsType;
        /**
         * Unlike the other fields, checked has a setter and starts false. As a non-transient
         * field, it is kept when the object is serialized and restored.
         */
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
        private String piaohao;
        private String seatNo;
        private String trainBox;
        private int tuipiaostatus;
        private String userIds;
        private String userName;
        private String userPhone;

        public int getGaiqianstatus() {
            return gaiqianstatus;
        }

        public String getIdsType() {
            return idsType;
        }

        public String getPiaohao() {
            return piaohao;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public String getTrainBox() {
            return trainBox;
        }

        public int getTuipiaostatus() {
            return tuipiaostatus;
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
