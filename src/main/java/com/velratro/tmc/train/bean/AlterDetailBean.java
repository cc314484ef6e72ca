/*
 * Holds one change order as received: gqorderno and orderno, a status and its name, creation time,
 * contact, two amounts, the ride before and after, and the passengers. Both rides use
 * TrainOrderDetailBean.RouteBean, the ride type of the order detail bean. The class and its nested
 * UsersBean implement Serializable so the whole object can go into an Intent extra or Bundle.
 * Every field type it holds must stay serializable, or writing it fails at run time.
 */
package com.velratro.tmc.train.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A train change (改签) order: its state, the old and the new ride, and the passengers with their new tickets. */
public class AlterDetailBean implements Serializable {
    private String gqorderno;
    private String orderno;
    /**
     * The raw status and its display name are separate fields, just as the order detail page tests
     * orderStatus while showing orderStatusName.
     */
    private String status;
    private String statusName;
    private String createTime;
    private String linkName;
    private String linkPhone;
    /**
     * Primitive doubles default to 0.0 when never set, so a missing amount reads as zero rather
     * than as absent.
     */
    private double totalPriceTure;
    private double gqprice;
    /**
     * Route fields stay null until set; a reader must check them before drawing either ride.
     */
    private TrainOrderDetailBean.RouteBean oldRoute;
    private TrainOrderDetailBean.RouteBean newRoute;
    /**
     * Null when never set; code that loops over it must check first, as the order page's
     * passengers method does with its own user list.
     */
    private List<UsersBean> users;

    public String getGqorderno() {
        return gqorderno;
    }

    public void setGqorderno(String gqorderno) {
        this.gqorderno = gqorderno;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public double getTotalPriceTure() {
        return totalPriceTure;
    }

    public void setTotalPriceTure(double totalPriceTure) {
        this.totalPriceTure = totalPriceTure;
    }

    public double getGqprice() {
        return gqprice;
    }

    public void setGqprice(double gqprice) {
        this.gqprice = gqprice;
    }

    public TrainOrderDetailBean.RouteBean getOldRoute() {
        return oldRoute;
    }

    public void setOldRoute(TrainOrderDetailBean.RouteBean oldRoute) {
        this.oldRoute = oldRoute;
    }

    public TrainOrderDetailBean.RouteBean getNewRoute() {
        return newRoute;
    }

    public void setNewRoute(TrainOrderDetailBean.RouteBean newRoute) {
        this.newRoute = newRoute;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }

    /**
     * One passenger of the change order; it must implement Serializable too, because serializing
     * the outer bean writes each element of the users list.
     */
    public static class UsersBean implements Serializable {
        private String userName;
        private String userIds;
        private String idsType;
        private String userPhone;
        private String newPiaohao;
        private String seatNo;
        private String trainBox;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserIds() {
            return userIds;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }

        public String getIdsType() {
            return idsType;
        }

        public void setIdsType(String idsType) {
            this.idsType = idsType;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getNewPiaohao() {
            return newPiaohao;
        }

        public void setNewPiaohao(String newPiaohao) {
            this.newPiaohao = newPiaohao;
        }

        public String getSeatNo() {
            return seatNo;
        }

        public void setSeatNo(String seatNo) {
            this.seatNo = seatNo;
        }

        public String getTrainBox() {
            return trainBox;
        }

        public void setTrainBox(String trainBox) {
            this.trainBox = trainBox;
        }
    }
}
