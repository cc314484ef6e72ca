/*
 * Wraps a list of vehicle fuel-card records, each holding plate, id, master card and fuel card
 * numbers, a fuel balance, an update time and a selection flag. Both the outer class and
 * CarListBean implement Serializable. Java serialization of the outer object writes every list
 * element and throws NotSerializableException for one that is not serializable. Accessors are
 * plain getters and setters with no checks.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;
import java.util.List;

public class FuleCardListBean implements Serializable {


    private List<CarListBean> carList;

    public List<CarListBean> getCarList() {
        return carList;
    }

    public void setCarList(List<CarListBean> carList) {
        this.carList = carList;
    }

    public static class CarListBean implements Serializable {
        /**
         * Not in the sample keys and starts false. The isSelect and setSelect pair exposes it as
         * the bean property select.
         */
        private boolean isSelect;
        /**
         * carLicenseNo : string
         * idNo : string
         * masterCardNo : string
         * fuelBalance : 0
         * fuelCardNo : string
         */

        private String carLicenseNo;
        private String idNo;
        private String masterCardNo;
        private int fuelBalance;
        private String fuelCardNo;
        /**
         * Held as a long, unlike the int fields, so values beyond 2147483647 fit. It is also not
         * among the sample keys.
         */
        private long updateTime;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getCarLicenseNo() {
            return carLicenseNo;
        }

        public void setCarLicenseNo(String carLicenseNo) {
            this.carLicenseNo = carLicenseNo;
        }

        public String getFuelCardNo() {
            return fuelCardNo;
        }

        public void setFuelCardNo(String fuelCardNo) {
            this.fuelCardNo = fuelCardNo;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
        public int getFuelBalance() {
            return fuelBalance;
        }

        public void setFuelBalance(int fuelBalance) {
            this.fuelBalance = fuelBalance;
        }
        public String getIdNo() {
            return idNo;
        }

        public void setIdNo(String idNo) {
            this.idNo = idNo;
        }
        public String getMasterCardNo() {
            return masterCardNo;
        }

        public void setMasterCardNo(String masterCardNo) {
            this.masterCardNo = masterCardNo;
        }
    }


}
