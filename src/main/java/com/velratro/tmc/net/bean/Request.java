package com.velratro.tmc.net.bean;

/**
 * The JSON body of a library call, built field by field; fields left unset are not sent.
 */
public class Request {
    private String loginuserid;
    private String cid;
    private String keyWord;
    private Integer currentIndex;
    private String employeeid;
    private String departmentid;
    private String orderNo;
    private String signature;
    private String createBy;
    private String customerNo;

    public static class Builder {
        private final Request request = new Request();

        public Builder setLoginuserid(String loginuserid) {
            request.loginuserid = loginuserid;
            return this;
        }

        public Builder setCid(String cid) {
            request.cid = cid;
            return this;
        }

        public Builder setKeyWord(String keyWord) {
            request.keyWord = keyWord;
            return this;
        }

        public Builder setCurrentIndex(int currentIndex) {
            request.currentIndex = currentIndex;
            return this;
        }

        public Builder setEmployeeid(String employeeid) {
            request.employeeid = employeeid;
            return this;
        }

        public Builder setDepartmentid(String departmentid) {
            request.departmentid = departmentid;
            return this;
        }

        public Builder setOrderNo(String orderNo) {
            request.orderNo = orderNo;
            return this;
        }

        public Builder setSignature(String signature) {
            request.signature = signature;
            return this;
        }

        public Builder setCreateBy(String createBy) {
            request.createBy = createBy;
            return this;
        }

        public Builder setCustomerNo(String customerNo) {
            request.customerNo = customerNo;
            return this;
        }

        public Request build() {
            return request;
        }
    }
}
