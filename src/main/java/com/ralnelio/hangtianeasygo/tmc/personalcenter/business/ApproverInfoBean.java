/*
 * Holds the parsed detail of one approval form: budget figures, a second travel record, the form
 * itself, and its lists of approvers and employees. Every class here is a plain data holder whose
 * getters and setters only read or assign one field, with no validation and no derived values.
 * ApprovesBean is the row type that ApproverInfoAdapter binds, reading getName() for the label and
 * getStatus() for the icon. Primitive fields read 0 when never set and reference fields read null,
 * so only reference fields let a caller see that a value was absent.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import java.util.List;

/**
 * The nested types are static, so each can be constructed and filled on its own without an
 * ApproverInfoBean instance.
 */
public class ApproverInfoBean {

    /**
     * Stored as an int that defaults to 0, whereas the nested budget classes keep their allowance
     * values as String, so any arithmetic across them needs a parse step first.
     */
    private int allowance;
    /**
     * Each of these object fields stays null until set, so a chained read such as
     * getBudgetModify().getBudgetName() must check the outer value first.
     */
    private BudgetModifyBean budgetModify;
    /**
     * viewStatusId and viewStatusName are independent fields; setting one never updates the other,
     * so callers must keep the pair consistent themselves.
     */
    private int viewStatusId;
    private String viewStatusName;
    private CrmAppformYanqiBean crmAppformYanqi;
    private CrmAppformBean crmAppform;
    private BudgetInfoBean budgetInfo;
    private BudgetProjectBean budgetProject;

    public int getAllowance() {
        return allowance;
    }

    public void setAllowance(int allowance) {
        this.allowance = allowance;
    }

    /**
     * The accessor pair is named budgetInfoBean while the field is budgetInfo, so mapping by
     * property name and mapping by field name see different keys for the same value.
     */
    public BudgetInfoBean getBudgetInfoBean() {
        return budgetInfo;
    }

    public void setBudgetInfoBean(BudgetInfoBean budgetInfo) {
        this.budgetInfo = budgetInfo;
    }

    public BudgetProjectBean getBudgetProject() {
        return budgetProject;
    }

    public void setBudgetProject(BudgetProjectBean budgetProject) {
        this.budgetProject = budgetProject;
    }

    public BudgetModifyBean getBudgetModify() {
        return budgetModify;
    }

    public void setBudgetModify(BudgetModifyBean budgetModify) {
        this.budgetModify = budgetModify;
    }

    public int getViewStatusId() {
        return viewStatusId;
    }

    public void setViewStatusId(int viewStatusId) {
        this.viewStatusId = viewStatusId;
    }

    public String getViewStatusName() {
        return viewStatusName;
    }

    public void setViewStatusName(String viewStatusName) {
        this.viewStatusName = viewStatusName;
    }

    public CrmAppformYanqiBean getCrmAppformYanqi() {
        return crmAppformYanqi;
    }

    public void setCrmAppformYanqi(CrmAppformYanqiBean crmAppformYanqi) {
        this.crmAppformYanqi = crmAppformYanqi;
    }

    public CrmAppformBean getCrmAppform() {
        return crmAppform;
    }

    public void setCrmAppform(CrmAppformBean crmAppform) {
        this.crmAppform = crmAppform;
    }

    /**
     * All five fields are Strings, so amounts such as budgetAmount and budgetTotal are kept
     * exactly as assigned and must be parsed before comparison; "10" and "10.00" are unequal
     * strings.
     */
    public static class BudgetProjectBean {

        private String budgetAllowance;
        private String budgetAmount;
        private String budgetId;
        private String budgetName;
        private String budgetTotal;


        public String getBudgetAllowance() {
            return budgetAllowance;
        }

        public void setBudgetAllowance(String budgetAllowance) {
            this.budgetAllowance = budgetAllowance;
        }

        public String getBudgetAmount() {
            return budgetAmount;
        }

        public void setBudgetAmount(String budgetAmount) {
            this.budgetAmount = budgetAmount;
        }

        public String getBudgetTotal() {
            return budgetTotal;
        }

        public void setBudgetTotal(String budgetTotal) {
            this.budgetTotal = budgetTotal;
        }


        public String getBudgetName() {
            return budgetName;
        }

        public void setBudgetName(String budgetName) {
            this.budgetName = budgetName;
        }

        public String getBudgetId() {
            return budgetId;
        }

        public void setBudgetId(String budgetId) {
            this.budgetId = budgetId;
        }


    }

    /**
     * Carries the same five fields as BudgetProjectBean plus budgetReason, but the two classes
     * share no supertype, so values move between them only by copying each getter into the
     * matching setter.
     */
    public static class BudgetModifyBean {

        private String budgetId;
        private String budgetAmount;
        private String budgetAllowance;
        /**
         * Present only in this class and null until set; BudgetProjectBean has nothing to receive
         * it when values are copied across.
         */
        private String budgetReason;
        private String budgetTotal;
        private String budgetName;

        public String getBudgetAmount() {
            return budgetAmount;
        }

        public void setBudgetAmount(String budgetAmount) {
            this.budgetAmount = budgetAmount;
        }

        public String getBudgetAllowance() {
            return budgetAllowance;
        }

        public void setBudgetAllowance(String budgetAllowance) {
            this.budgetAllowance = budgetAllowance;
        }

        public String getBudgetTotal() {
            return budgetTotal;
        }

        public void setBudgetTotal(String budgetTotal) {
            this.budgetTotal = budgetTotal;
        }

        public String getBudgetReason() {
            return budgetReason;
        }

        public void setBudgetReason(String budgetReason) {
            this.budgetReason = budgetReason;
        }

        public String getBudgetName() {
            return budgetName;
        }

        public void setBudgetName(String budgetName) {
            this.budgetName = budgetName;
        }

        public String getBudgetId() {
            return budgetId;
        }

        public void setBudgetId(String budgetId) {
            this.budgetId = budgetId;
        }
    }

    /**
     * Unlike the two budget classes above, the amounts here are ints, so they default to 0 and
     * hold whole numbers only.
     */
    public static class BudgetInfoBean {

        private String budgetName;
        private int availableAmount;
        private int totalAmount;
        /**
         * Kept as a String, and nothing here computes it from availableAmount and totalAmount, so
         * it can disagree with them.
         */
        private String warningRate;

        public String getBudgetName() {
            return budgetName;
        }

        public void setBudgetName(String budgetName) {
            this.budgetName = budgetName;
        }

        public int getAvailableAmount() {
            return availableAmount;
        }

        public void setAvailableAmount(int availableAmount) {
            this.availableAmount = availableAmount;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getWarningRate() {
            return warningRate;
        }

        public void setWarningRate(String warningRate) {
            this.warningRate = warningRate;
        }
    }

    /**
     * Keeps travelstart and travelend as Strings, while CrmAppformBean keeps its fields of the
     * same names as longs, so the two pairs cannot be compared without converting one form.
     */
    public static class CrmAppformYanqiBean {

        private String approvalno;
        private String companyid;
        /**
         * Stored separately from the two dates, and no code here derives it from them, so a count
         * of 3 can sit beside dates that span a different number of days.
         */
        private int traveldays;
        private String travelstart;
        private String travelend;
        private String yanqi_reason;

        public String getTravelstart() {
            return travelstart;
        }

        public void setTravelstart(String travelstart) {
            this.travelstart = travelstart;
        }

        public String getApprovalno() {
            return approvalno;
        }

        public void setApprovalno(String approvalno) {
            this.approvalno = approvalno;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getTravelend() {
            return travelend;
        }

        public void setTravelend(String travelend) {
            this.travelend = travelend;
        }

        /**
         * The accessor keeps the underscore of its field, so property-based mapping also sees the
         * key yanqi_reason.
         */
        public String getYanqi_reason() {
            return yanqi_reason;
        }

        public void setYanqi_reason(String yanqi_reason) {
            this.yanqi_reason = yanqi_reason;
        }

        public int getTraveldays() {
            return traveldays;
        }

        public void setTraveldays(int traveldays) {
            this.traveldays = traveldays;
        }
    }

    /**
     * The form record. It holds scalar details beside four lists, and only approves and
     * appFormEmpList have concrete element types.
     */
    public static class CrmAppformBean {

        private String path;
        private int orderFrom;
        private int id;
        private int traveldays;
        private String approvalno;
        private String empname;
        /**
         * createtime, travelend, travelstart and approvaltime are longs that default to 0 when
         * absent. This class never converts or compares them.
         */
        private long createtime;
        private String matterno;
        private long travelend;
        private String travelreason;
        private int approveid;
        private long travelstart;
        /**
         * Typed as Object here, while AppFormEmpListBean declares a field of the same name as an
         * int, so a value read here must be type-checked before any cast.
         */
        private Object baoxiaostatus;
        private String budgetfee;
        private String crmApproveName;
        private String companyname;
        private long approvaltime;
        private String targetwhere;
        /**
         * approvestatus and status are separate ints. Neither is updated from the other or from
         * the approver entries' own status values.
         */
        private int approvestatus;
        private String approvalempno;
        private String remark;
        private String approvalempname;
        private int employeeid;
        private int status;
        private int companyid;
        /**
         * Wildcard lists accept any element objects, and readers get no element type, so each item
         * must be checked and cast before use.
         */
        private List<?> appformHotels;
        /**
         * When this list is passed to ApproverInfoAdapter, its order becomes the row order: index
         * 0 hides the upper connector and the last index hides the lower ones.
         */
        private List<ApprovesBean> approves;
        private List<AppFormEmpListBean> appFormEmpList;
        private List<?> appformTravels;
        private String crmProjectName;
        /**
         * beginwhere, stopwhere and targetwhere are free Strings with no shared type or check
         * tying them together.
         */
        private String beginwhere;
        private String stopwhere;
        private String traveltype;
        private String companycode;

        public String getBeginwhere() {
            return beginwhere;
        }

        public void setBeginwhere(String beginwhere) {
            this.beginwhere = beginwhere;
        }

        public String getStopwhere() {
            return stopwhere;
        }

        public void setStopwhere(String stopwhere) {
            this.stopwhere = stopwhere;
        }

        public String getTraveltype() {
            return traveltype;
        }

        public void setTraveltype(String traveltype) {
            this.traveltype = traveltype;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getCrmProjectName() {
            return crmProjectName;
        }

        public void setCrmProjectName(String crmProjectName) {
            this.crmProjectName = crmProjectName;
        }

        public int getApprovestatus() {
            return approvestatus;
        }

        public void setApprovestatus(int approvestatus) {
            this.approvestatus = approvestatus;
        }

        public String getApprovalempno() {
            return approvalempno;
        }

        public void setApprovalempno(String approvalempno) {
            this.approvalempno = approvalempno;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getApprovalempname() {
            return approvalempname;
        }

        public void setApprovalempname(String approvalempname) {
            this.approvalempname = approvalempname;
        }

        public int getEmployeeid() {
            return employeeid;
        }

        public void setEmployeeid(int employeeid) {
            this.employeeid = employeeid;
        }

        public int getCompanyid() {
            return companyid;
        }

        public void setCompanyid(int companyid) {
            this.companyid = companyid;
        }

        public String getCompanycode() {
            return companycode;
        }

        public void setCompanycode(String companycode) {
            this.companycode = companycode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTraveldays() {
            return traveldays;
        }

        public void setTraveldays(int traveldays) {
            this.traveldays = traveldays;
        }

        public String getApprovalno() {
            return approvalno;
        }

        public void setApprovalno(String approvalno) {
            this.approvalno = approvalno;
        }

        public String getEmpname() {
            return empname;
        }

        public void setEmpname(String empname) {
            this.empname = empname;
        }

        public long getCreatetime() {
            return createtime;
        }

        public void setCreatetime(long createtime) {
            this.createtime = createtime;
        }

        public String getMatterno() {
            return matterno;
        }

        public void setMatterno(String matterno) {
            this.matterno = matterno;
        }

        public long getTravelend() {
            return travelend;
        }

        public void setTravelend(long travelend) {
            this.travelend = travelend;
        }

        public String getTravelreason() {
            return travelreason;
        }

        public void setTravelreason(String travelreason) {
            this.travelreason = travelreason;
        }

        public int getApproveid() {
            return approveid;
        }

        public void setApproveid(int approveid) {
            this.approveid = approveid;
        }

        public long getTravelstart() {
            return travelstart;
        }

        public void setTravelstart(long travelstart) {
            this.travelstart = travelstart;
        }

        public Object getBaoxiaostatus() {
            return baoxiaostatus;
        }

        public void setBaoxiaostatus(Object baoxiaostatus) {
            this.baoxiaostatus = baoxiaostatus;
        }

        public String getBudgetfee() {
            return budgetfee;
        }

        public void setBudgetfee(String budgetfee) {
            this.budgetfee = budgetfee;
        }

        public String getCrmApproveName() {
            return crmApproveName;
        }

        public void setCrmApproveName(String crmApproveName) {
            this.crmApproveName = crmApproveName;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public long getApprovaltime() {
            return approvaltime;
        }

        public void setApprovaltime(long approvaltime) {
            this.approvaltime = approvaltime;
        }

        public int getOrderFrom() {
            return orderFrom;
        }

        public void setOrderFrom(int orderFrom) {
            this.orderFrom = orderFrom;
        }

        public String getTargetwhere() {
            return targetwhere;
        }

        public void setTargetwhere(String targetwhere) {
            this.targetwhere = targetwhere;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<?> getAppformHotels() {
            return appformHotels;
        }

        public void setAppformHotels(List<?> appformHotels) {
            this.appformHotels = appformHotels;
        }

        /**
         * Returns the stored reference itself, so adding or removing items through it changes this
         * bean's list.
         */
        public List<ApprovesBean> getApproves() {
            return approves;
        }

        /**
         * Stores the given reference without copying, null included, so later changes to the
         * caller's list show up here.
         */
        public void setApproves(List<ApprovesBean> approves) {
            this.approves = approves;
        }

        public List<AppFormEmpListBean> getAppFormEmpList() {
            return appFormEmpList;
        }

        public void setAppFormEmpList(List<AppFormEmpListBean> appFormEmpList) {
            this.appFormEmpList = appFormEmpList;
        }

        public List<?> getAppformTravels() {
            return appformTravels;
        }

        public void setAppformTravels(List<?> appformTravels) {
            this.appformTravels = appformTravels;
        }

        /**
         * One approver entry. The adapter reads status to pick an icon: 2 and 0 each have their
         * own icon and every other value shares a third. Because an unset int is 0, an entry that
         * never received a status shows the status-0 icon.
         */
        public static class ApprovesBean {

            /**
             * isinert, approvetime and foujueyuanyin are typed Object, so they hold whatever was
             * assigned. approvetime, unlike createtime beside it, is not a long.
             */
            private Object isinert;
            private Object approvetime;
            private int approvetimes;
            private int companyid;
            private long createtime;
            private String deptname;
            private String email;
            private int employeeid;
            private Object foujueyuanyin;
            private int id;
            /**
             * Held as received; nothing here sorts the approves list by level, so list order alone
             * decides row order.
             */
            private int level;
            private String mobile;
            /**
             * The adapter calls contains("/") on this value, so it must be non-null before the
             * entry is bound.
             */
            private String name;
            /**
             * Independent of status below; the adapter reads only status, so opstatus has no
             * effect on the shown icon.
             */
            private int opstatus;
            private String orderno;
            private int status;

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            public String getOrderno() {
                return orderno;
            }

            public void setOrderno(String orderno) {
                this.orderno = orderno;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public Object getFoujueyuanyin() {
                return foujueyuanyin;
            }

            public void setFoujueyuanyin(Object foujueyuanyin) {
                this.foujueyuanyin = foujueyuanyin;
            }

            public int getEmployeeid() {
                return employeeid;
            }

            public void setEmployeeid(int employeeid) {
                this.employeeid = employeeid;
            }

            public Object getApprovetime() {
                return approvetime;
            }

            public void setApprovetime(Object approvetime) {
                this.approvetime = approvetime;
            }

            public String getDeptname() {
                return deptname;
            }

            public void setDeptname(String deptname) {
                this.deptname = deptname;
            }

            public int getApprovetimes() {
                return approvetimes;
            }

            public void setApprovetimes(int approvetimes) {
                this.approvetimes = approvetimes;
            }

            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOpstatus() {
                return opstatus;
            }

            public void setOpstatus(int opstatus) {
                this.opstatus = opstatus;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public Object getIsinert() {
                return isinert;
            }

            public void setIsinert(Object isinert) {
                this.isinert = isinert;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * One employee on the form. Its fields are declared in two groups, with approvalno,
         * baoxiaorenName, baoxiaorenid and certNoMask after some accessors. Java resolves fields
         * regardless of position, so getApprovalno() above still reads the later field.
         */
        public static class AppFormEmpListBean {

            /**
             * An int here, defaulting to 0 when absent, unlike the Object-typed field of the same
             * name in CrmAppformBean.
             */
            private int baoxiaostatus;
            private int companyid;
            private long createtime;
            private int employeeid;
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getApprovalno() {
                return approvalno;
            }

            public void setApprovalno(String approvalno) {
                this.approvalno = approvalno;
            }

            public int getCompanyid() {
                return companyid;
            }

            public void setCompanyid(int companyid) {
                this.companyid = companyid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the stored string as is; this class applies no masking or formatting of its
             * own.
             */
            public String getCertNoMask() {
                return certNoMask;
            }

            public void setCertNoMask(String certNoMask) {
                this.certNoMask = certNoMask;
            }

            /**
             * These reference fields read null until set; the two Object-typed ones hold whatever
             * value was assigned.
             */
            private String approvalno;
            private Object baoxiaorenName;
            private Object baoxiaorenid;

            private String certNoMask;

            public int getEmployeeid() {
                return employeeid;
            }

            public void setEmployeeid(int employeeid) {
                this.employeeid = employeeid;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }

            /**
             * Typed Object, so callers must check the runtime type before treating it as a number
             * or a string.
             */
            public Object getBaoxiaorenid() {
                return baoxiaorenid;
            }

            public void setBaoxiaorenid(Object baoxiaorenid) {
                this.baoxiaorenid = baoxiaorenid;
            }

            public int getBaoxiaostatus() {
                return baoxiaostatus;
            }

            public void setBaoxiaostatus(int baoxiaostatus) {
                this.baoxiaostatus = baoxiaostatus;
            }

            /**
             * Also typed Object rather than String, so it needs a type check before any string
             * handling.
             */
            public Object getBaoxiaorenName() {
                return baoxiaorenName;
            }

            public void setBaoxiaorenName(Object baoxiaorenName) {
                this.baoxiaorenName = baoxiaorenName;
            }
        }
    }
}
