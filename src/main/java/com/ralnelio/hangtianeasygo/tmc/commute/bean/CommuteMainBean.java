/*
 * Wraps a single user score record: the outer bean holds only a UserScoreInfoBean reference, and
 * the nested bean stores identity, image, fuel-card and score fields set one by one through
 * setters. Nothing is computed or validated here, and each getter returns the value last stored.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

public class CommuteMainBean {

    private UserScoreInfoBean userScoreInfo;

    public UserScoreInfoBean getUserScoreInfo() {
        return userScoreInfo;
    }

    public void setUserScoreInfo(UserScoreInfoBean userScoreInfo) {
        this.userScoreInfo = userScoreInfo;
    }

    /**
     * Static nested class, so it can be created and filled on its own and then passed to
     * setUserScoreInfo.
     */
    public static class UserScoreInfoBean {

        private int empId;
        private String empName;
        private String headImg;

        /**
         * Expiry is kept twice, as this string and as the long expireScoreDate below; the class
         * never derives one from the other, so both must be set for them to agree.
         */
        private String expireDateStr;

        /**
         * existFuelCard is a String rather than a boolean, so any text, or null, can be stored.
         */
        private String existFuelCard;


        /**
         * The four scores are separate ints that default to 0, and no relation between them, such
         * as usedMonthScore not exceeding monthScore, is enforced.
         */
        private int  balanceScore;
        private int  monthScore;
        private int  usedMonthScore;
        private int  expireScore;
        private long expireScoreDate;

        public String getExpireDateStr() {
            return expireDateStr;
        }

        public void setExpireDateStr(String expireDateStr) {
            this.expireDateStr = expireDateStr;
        }

        public String getExistFuelCard() {
            return existFuelCard;
        }

        public void setExistFuelCard(String existFuelCard) {
            this.existFuelCard = existFuelCard;
        }

        public int getEmpId() {
            return empId;
        }

        public void setEmpId(int empId) {
            this.empId = empId;
        }

        public String getEmpName() {
            return empName;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getBalanceScore() {
            return balanceScore;
        }

        public void setBalanceScore(int balanceScore) {
            this.balanceScore = balanceScore;
        }

        public int getMonthScore() {
            return monthScore;
        }

        public void setMonthScore(int monthScore) {
            this.monthScore = monthScore;
        }

        public int getUsedMonthScore() {
            return usedMonthScore;
        }

        public void setUsedMonthScore(int usedMonthScore) {
            this.usedMonthScore = usedMonthScore;
        }

        public int getExpireScore() {
            return expireScore;
        }

        public void setExpireScore(int expireScore) {
            this.expireScore = expireScore;
        }

        public long getExpireScoreDate() {
            return expireScoreDate;
        }

        public void setExpireScoreDate(long expireScoreDate) {
            this.expireScoreDate = expireScoreDate;
        }
    }
}
