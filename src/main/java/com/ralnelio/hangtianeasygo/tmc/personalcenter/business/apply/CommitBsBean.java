/*
 * Holds a reimbursement submission: one approval number and cid plus a list of BxEmpsBean entries,
 * one per reimbursed person, each carrying a name, reason texts, a subsidy object and flags. The
 * class only stores values, and every accessor reads or writes its own field without checks, so
 * nulls and empty lists pass through unchanged.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import java.util.List;

public class CommitBsBean {
    private String approvalno;
    private String cid;
    /**
     * Stays null until setBxEmpsBeans is called; the setter keeps the reference it is given, so
     * later changes the caller makes to that list show through here.
     */
    private List<BxEmpsBean> bxEmpsBeans;

    public String getApprovalno() {
        return approvalno;
    }

    public void setApprovalno(String approvalno) {
        this.approvalno = approvalno;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public List<BxEmpsBean> getBxEmpsBeans() {
        return bxEmpsBeans;
    }

    public void setBxEmpsBeans(List<BxEmpsBean> bxEmpsBeans) {
        this.bxEmpsBeans = bxEmpsBeans;
    }

    public static class BxEmpsBean {
        private String baoxiaorenid;
        /**
         * The accessors for this field are isHaveInfo and setHaveInfo, so accessor-based mapping
         * sees a property named haveInfo while field-based mapping sees isHaveInfo.
         */
        private boolean isHaveInfo;
        private boolean containSystemOrder;
        /**
         * Same split as isHaveInfo: the accessors expose this field as showSubsidu.
         */
        private boolean isShowSubsidu;
        private String name;
        private int id;
        /**
         * Same type as the subSidy field of ReimReturnInfoBean, though the accessor names differ
         * in case (getSubsidy here, getSubSidy there).
         */
        private SubSidyBean subsidy;

        private int linke;
        private String bxreason;
        private String specialBxReason;
        private String specialBxDesc;

        public String getSpecialBxReason() {
            return specialBxReason;
        }

        public void setSpecialBxReason(String specialBxReason) {
            this.specialBxReason = specialBxReason;
        }

        public String getSpecialBxDesc() {
            return specialBxDesc;
        }

        public void setSpecialBxDesc(String specialBxDesc) {
            this.specialBxDesc = specialBxDesc;
        }

        public boolean isShowSubsidu() {
            return isShowSubsidu;
        }

        public void setShowSubsidu(boolean showSubsidu) {
            isShowSubsidu = showSubsidu;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isContainSystemOrder() {
            return containSystemOrder;
        }

        public void setContainSystemOrder(boolean containSystemOrder) {
            this.containSystemOrder = containSystemOrder;
        }

        public SubSidyBean getSubsidy() {
            return subsidy;
        }

        public void setSubsidy(SubSidyBean subsidy) {
            this.subsidy = subsidy;
        }

        public int getLinke() {
            return linke;
        }

        public void setLinke(int linke) {
            this.linke = linke;
        }

        public String getBxreason() {
            return bxreason;
        }

        public void setBxreason(String bxreason) {
            this.bxreason = bxreason;
        }

        public boolean isHaveInfo() {
            return isHaveInfo;
        }

        public void setHaveInfo(boolean haveInfo) {
            isHaveInfo = haveInfo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Typed String here, whereas ReimReturnBean and ReimbursApplyPersonBean hold baoxiaorenid
         * as int, so copying between them needs a conversion.
         */
        public String getBaoxiaorenid() {
            return baoxiaorenid;
        }

        public void setBaoxiaorenid(String baoxiaorenid) {
            this.baoxiaorenid = baoxiaorenid;
        }
    }
}
