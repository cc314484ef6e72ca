/*
 * Holds one person's data as plain fields with getters and setters, and defines equality by id
 * alone so that copies of one person from different lists match in collections. Several facts are
 * held twice under names that differ only in case or spelling (companyid and companyId, deptid and
 * deptId, deptname and deptName, accno and accountNo); each pair is separate and not kept in step.
 * The class declares no serialVersionUID, so Java serialization derives one from its shape, and
 * adding, removing or retyping a field changes it.
 */
package net.my.lib;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in employee (and, in passenger lists, any traveller): as the server sends it and as SpUtil stores it.
 */
public class UserBean implements Serializable, IUserZhiWei {
    /**
     * The only field equals and hashCode use; 0 until set.
     */
    private int id;
    private String userId;
    /**
     * companyid here and companyId below are two separate fields with their own accessors; setting
     * one leaves the other as it was.
     */
    private int companyid;
    private String companycode;
    private String name;
    private String mobile;
    private String email;
    /**
     * deptid and deptname, and deptId and deptName further down, are two separate pairs, one with
     * an int id and one with a String id.
     */
    private int deptid;
    private String deptname;
    /**
     * Read both by getZhiwei and by getZhiWei, the interface method.
     */
    private String zhiwei;
    private String zhiweiname;
    private String level;
    /**
     * Plain int fields, 0 until set.
     */
    private int ifallowbook;
    private int ifapprove;
    private int isApprover;
    private String addcustflage;
    /** "1": may add and edit the company's employees. */
    private String addempflage;
    private String imeicode;
    /**
     * accno and accountNo further down are separate fields; neither setter touches the other.
     */
    private String accno;
    private String emptype;
    private String certtype;
    private String certtypeName;
    private String certno;
    private String certName;
    private String birthday;
    private String guoji;
    private String approveids;
    private String approvenames;
    private int checkStatus;
    /**
     * Plain flags, false until set; none takes part in equals, so two copies of one person may
     * differ in them yet compare equal.
     */
    private boolean linkeType;
    private boolean checked;
    private boolean send;
    private boolean sendEmail;
    private boolean checkBoxPhoneSelected;
    private boolean checkBoxEmailSelected;
    /**
     * The show code, project and cost fields are all Strings, null until set; PSGFragment's checks
     * read itemNumber, itemNumberCode and costId of each passenger.
     */
    private String showCode;
    private String itemCode;
    private String itemNumber;
    private String itemNumberId;
    private String itemNumberCode;
    private String defaultItemNumberId;
    private String costId;
    private String costCode;
    private String costName;
    private String defaultCostId;
    /**
     * Stored and returned as the caller's list, so changes made through either reference are seen
     * by both.
     */
    private List<EmpCompanyListBean> empCompanyList;
    private String costDeptId;
    private String costDeptName;
    private String levelId;
    private String levelName;
    private String deptName;
    private String deptId;
    private String accountNo;
    private int companyId;

    public int getId() {
        return id;
    }

    /** One person, whichever list or screen the copy came from: the pickers tick, untick and merge travellers by id. */
    @Override
    public boolean equals(Object o) {
        // Equal when the other object is a UserBean, or a subclass, with the same id; every other
        // field is ignored. Two beans whose id was never set both hold 0 and so compare equal:
        // adding both to a HashSet keeps one.
        return o == this || o instanceof UserBean && ((UserBean) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returns id so that equal beans hash alike, as HashMap and HashSet need.
        return id;
    }

    /**
     * Changing id on a bean already in a hash-based set or map moves it to another bucket, so
     * lookups there no longer find it.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    /**
     * Shown as the row title in PSGFragment's passenger list; a null name shows as empty text.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Shown under the name in the same passenger row.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getDeptid() {
        return deptid;
    }

    public void setDeptid(int deptid) {
        this.deptid = deptid;
    }

    public String getDeptname() {
        return deptname;
    }

    public void setDeptname(String deptname) {
        this.deptname = deptname;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public String getZhiweiname() {
        return zhiweiname;
    }

    public void setZhiweiname(String zhiweiname) {
        this.zhiweiname = zhiweiname;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getIfallowbook() {
        return ifallowbook;
    }

    public void setIfallowbook(int ifallowbook) {
        this.ifallowbook = ifallowbook;
    }

    public int getIfapprove() {
        return ifapprove;
    }

    public void setIfapprove(int ifapprove) {
        this.ifapprove = ifapprove;
    }

    public String getAddempflage() {
        return addempflage;
    }

    public void setAddempflage(String addempflage) {
        this.addempflage = addempflage;
    }

    public int getIsApprover() {
        return isApprover;
    }

    public void setIsApprover(int isApprover) {
        this.isApprover = isApprover;
    }

    public String getAddcustflage() {
        return addcustflage;
    }

    public void setAddcustflage(String addcustflage) {
        this.addcustflage = addcustflage;
    }

    public String getImeicode() {
        return imeicode;
    }

    public void setImeicode(String imeicode) {
        this.imeicode = imeicode;
    }

    public String getAccno() {
        return accno;
    }

    public void setAccno(String accno) {
        this.accno = accno;
    }

    public String getEmptype() {
        return emptype;
    }

    public void setEmptype(String emptype) {
        this.emptype = emptype;
    }

    public String getCerttype() {
        return certtype;
    }

    public void setCerttype(String certtype) {
        this.certtype = certtype;
    }

    public String getCerttypeName() {
        return certtypeName;
    }

    public void setCerttypeName(String certtypeName) {
        this.certtypeName = certtypeName;
    }

    public String getCertno() {
        return certno;
    }

    public void setCertno(String certno) {
        this.certno = certno;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    /**
     * Kept as the string it was given; nothing here parses it.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGuoji() {
        return guoji;
    }

    public void setGuoji(String guoji) {
        this.guoji = guoji;
    }

    public String getApproveids() {
        return approveids;
    }

    public void setApproveids(String approveids) {
        this.approveids = approveids;
    }

    public String getApprovenames() {
        return approvenames;
    }

    public void setApprovenames(String approvenames) {
        this.approvenames = approvenames;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public boolean isLinkeType() {
        return linkeType;
    }

    public void setLinkeType(boolean linkeType) {
        this.linkeType = linkeType;
    }

    /**
     * Not part of equals, so ticking one copy leaves other copies of the same person unticked
     * although they compare equal.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSend() {
        return send;
    }

    public void setSend(boolean send) {
        this.send = send;
    }

    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    public boolean isCheckBoxPhoneSelected() {
        return checkBoxPhoneSelected;
    }

    public void setCheckBoxPhoneSelected(boolean checkBoxPhoneSelected) {
        this.checkBoxPhoneSelected = checkBoxPhoneSelected;
    }

    public boolean isCheckBoxEmailSelected() {
        return checkBoxEmailSelected;
    }

    public void setCheckBoxEmailSelected(boolean checkBoxEmailSelected) {
        this.checkBoxEmailSelected = checkBoxEmailSelected;
    }

    public String getShowCode() {
        return showCode;
    }

    public void setShowCode(String showCode) {
        this.showCode = showCode;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * Read by checkProjectCenter when a project is required.
     */
    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getItemNumberId() {
        return itemNumberId;
    }

    public void setItemNumberId(String itemNumberId) {
        this.itemNumberId = itemNumberId;
    }

    /**
     * The field checkBiKe reads when the show-code switch is set.
     */
    public String getItemNumberCode() {
        return itemNumberCode;
    }

    public void setItemNumberCode(String itemNumberCode) {
        this.itemNumberCode = itemNumberCode;
    }

    /**
     * Held apart from itemNumberId; setting one does not set the other.
     */
    public String getDefaultItemNumberId() {
        return defaultItemNumberId;
    }

    public void setDefaultItemNumberId(String defaultItemNumberId) {
        this.defaultItemNumberId = defaultItemNumberId;
    }

    /**
     * checkCostCenter fails a passenger whose cost id NiceUtil.isEmpty reports empty.
     */
    public String getCostId() {
        return costId;
    }

    public void setCostId(String costId) {
        this.costId = costId;
    }

    public String getCostCode() {
        return costCode;
    }

    public void setCostCode(String costCode) {
        this.costCode = costCode;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    /**
     * Held apart from costId; setting one does not set the other.
     */
    public String getDefaultCostId() {
        return defaultCostId;
    }

    public void setDefaultCostId(String defaultCostId) {
        this.defaultCostId = defaultCostId;
    }

    /**
     * Gives back the stored list, not a copy; null until set.
     */
    public List<EmpCompanyListBean> getEmpCompanyList() {
        return empCompanyList;
    }

    public void setEmpCompanyList(List<EmpCompanyListBean> empCompanyList) {
        this.empCompanyList = empCompanyList;
    }

    public String getCostDeptId() {
        return costDeptId;
    }

    public void setCostDeptId(String costDeptId) {
        this.costDeptId = costDeptId;
    }

    public String getCostDeptName() {
        return costDeptName;
    }

    public void setCostDeptName(String costDeptName) {
        this.costDeptName = costDeptName;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    /**
     * Separate from getDeptname above, which reads deptname.
     */
    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * A String, unlike the int returned by getDeptid.
     */
    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    /**
     * Separate from getAccno.
     */
    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * Separate from getCompanyid above; the two can hold different values.
     */
    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    /**
     * Implements IUserZhiWei; a change made through setZhiwei shows here too.
     */
    @Override
    public String getZhiWei() {
        return zhiwei;
    }

    /** One company the employee belongs to (a user may switch between them). */
    public static class EmpCompanyListBean implements Serializable {
        /**
         * This nested bean does not override equals, so two entries compare equal only when they
         * are the same object, unlike UserBean.
         */
        private int empid;
        private int companyid;
        private String name;
        private String simpname;
        private String bianhao;
        private int deptid;
        private String deptname;
        private String zhiwei;
        private String level;
        private int ifallowbook;
        private int ifapprove;
        private String addcustflage;
        /**
         * False until set; nothing in this class keeps at most one entry of a list selected.
         */
        private boolean select;

        public int getEmpid() {
            return empid;
        }

        public void setEmpid(int empid) {
            this.empid = empid;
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

        public String getSimpname() {
            return simpname;
        }

        public void setSimpname(String simpname) {
            this.simpname = simpname;
        }

        public String getBianhao() {
            return bianhao;
        }

        public void setBianhao(String bianhao) {
            this.bianhao = bianhao;
        }

        public int getDeptid() {
            return deptid;
        }

        public void setDeptid(int deptid) {
            this.deptid = deptid;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }

        public String getZhiwei() {
            return zhiwei;
        }

        public void setZhiwei(String zhiwei) {
            this.zhiwei = zhiwei;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public int getIfallowbook() {
            return ifallowbook;
        }

        public void setIfallowbook(int ifallowbook) {
            this.ifallowbook = ifallowbook;
        }

        public int getIfapprove() {
            return ifapprove;
        }

        public void setIfapprove(int ifapprove) {
            this.ifapprove = ifapprove;
        }

        public String getAddcustflage() {
            return addcustflage;
        }

        public void setAddcustflage(String addcustflage) {
            this.addcustflage = addcustflage;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
