/*
 * Carries the parameters of one call. A Builder fills a single instance field by field, and the
 * getters and the few plain setters let a presenter read and change it afterwards. Fields marked
 * transient hold screen state, which Gson leaves out of serialized JSON by default; the remaining
 * fields form the body. PHotelDetail builds one from its intent and keeps it as the stay: it
 * copies hotelNo, checkIn, checkOut and customerNo into the map it posts, and it changes the dates
 * when the calendar answers.
 */
package com.velratro.tmc.net.bean;

import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.plane.bean.RequestCreatePlaneOrder;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;

import net.my.lib.UserBean;

import java.util.List;

/**
 * The JSON body of a library call, built field by field; fields left unset are not sent.
 */
public class Request {
    private String loginuserid;
    private String cid;
    private String keyWord;
    /**
     * Integer rather than int, so a Request built without setCurrentIndex keeps null here, and
     * Gson omits nulls by default.
     */
    private Integer currentIndex;
    private String employeeid;
    private String departmentid;
    private String orderNo;
    private String signature;
    private String createBy;
    private String customerNo;
    private String tag;
    private com.velratro.tmc.common.bean.newModel.CreditCardReq creditCard;

    /**
     * Writes straight into the one Request created with the Builder. build therefore returns that
     * same object every time, and a setter called after build still changes it.
     */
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

        /**
         * The int is boxed into currentIndex, so once this is called even 0 is serialized as a
         * value.
         */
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

        // Hotel screens' members.
        public Builder setCreditCard(com.velratro.tmc.common.bean.newModel.CreditCardReq creditCard) {
            request.creditCard = creditCard;
            return this;
        }

        public Builder setTag(String tag) {
            request.tag = tag;
            return this;
        }

        public Builder setHotelNo(String hotelNo) {
            request.hotelNo = hotelNo;
            return this;
        }

        public Builder setCheckIn(String checkIn) {
            request.checkIn = checkIn;
            return this;
        }

        public Builder setCheckOut(String checkOut) {
            request.checkOut = checkOut;
            return this;
        }

        public Builder setMinCheckIn(String minCheckIn) {
            request.minCheckIn = minCheckIn;
            return this;
        }

        public Builder setBusinessbook(String businessbook) {
            request.businessbook = businessbook;
            return this;
        }

        public Builder setFromTripApply(boolean fromTripApply) {
            request.fromTripApply = fromTripApply;
            return this;
        }

        public Builder setRouteBean(TripRouteMergeBean routeBean) {
            request.routeBean = routeBean;
            return this;
        }

        public Builder setTripApproveBean(CrmAppform.ItemsModel tripApproveBean) {
            request.tripApproveBean = tripApproveBean;
            return this;
        }

        /**
         * Transient, so the list never reaches the body. PHotelDetail.getPolicy falls back to the
         * stored traveller list when this is null or empty.
         */
        public Builder setStandardTripPsgs(List<UserBean> standardTripPsgs) {
            request.standardTripPsgs = standardTripPsgs;
            return this;
        }

        public Builder setUsers(List<RequestCreatePlaneOrder.PsgBean> users) {
            request.users = users;
            return this;
        }

        public Builder setRoutes(List<RequestCreatePlaneOrder.Route> routes) {
            request.routes = routes;
            return this;
        }

        /**
         * Makes no checks or copies. Unset fields stay null (false for fromTripApply), and lists
         * are held by reference, so later changes to them show here.
         */
        public Request build() {
            return request;
        }
    }

    // Hotel screens' members.
    // The stay searched (sent), and the screen's own state kept beside it (transient: never sent).
    private String hotelNo;
    private String checkIn;
    private String checkOut;
    private String cityCode;
    private transient String minCheckIn;
    private transient String businessbook;
    /**
     * A primitive, so it reads false unless set, and transient, so it is never serialized.
     */
    private transient boolean fromTripApply;
    private transient TripRouteMergeBean routeBean;
    private transient CrmAppform.ItemsModel tripApproveBean;
    private transient List<UserBean> standardTripPsgs;

    /**
     * Plain setters exist only for keyWord, cityCode, checkIn and checkOut.
     * PHotelDetail.receiveCld uses the two date setters to change the stay in place.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * cityCode has no Builder setter, so this is the only way to fill it.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getHotelNo() {
        return hotelNo;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public void setCheckIn(String checkIn) {
        this.checkIn = checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public void setCheckOut(String checkOut) {
        this.checkOut = checkOut;
    }

    /** The earliest check-in day the date picker offers. */
    public String getMinCheckIn() {
        return minCheckIn;
    }

    /** The company's setting "businessbook": "0" when it books only from trip applications. */
    public String getBusinessbook() {
        return businessbook;
    }

    public boolean isFromTripApply() {
        return fromTripApply;
    }

    public TripRouteMergeBean getRouteBean() {
        return routeBean;
    }

    public CrmAppform.ItemsModel getTripApproveBean() {
        return tripApproveBean;
    }

    public List<UserBean> getStandardTripPsgs() {
        return standardTripPsgs;
    }

    // Flight screens' members: the travellers and legs of a booking checked for repeat orders.
    private List<RequestCreatePlaneOrder.PsgBean> users;
    /**
     * users and routes have Builder setters but no getters, so they are only ever read when the
     * object is serialized.
     */
    private List<RequestCreatePlaneOrder.Route> routes;
}
