/*
 * Represents a confirmed-order result: a ConfirmSuccessBean wraps one ModelBean, which holds order
 * fields and one nested RouteBean with route endpoints, names, times and estimates. All three
 * classes implement Serializable, so the whole tree can go through Java object serialization as
 * long as every field value reachable from it is serializable too. No method computes anything;
 * each getter returns the value or reference last stored.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

//确认下单标识
public class ConfirmSuccessBean implements Serializable {

    private ModelBean model;

    public ModelBean getModel() {
        return model;
    }

    public void setModel(ModelBean model) {
        this.model = model;
    }

    /**
     * ModelBean holds companyid, orderFrom and serviceId as doubles, so String.valueOf on a
     * company id of 1024 gives "1024.0"; cast to int or long before turning them into text.
     */
    public static class ModelBean implements Serializable {

        private String carType;
        private String carInfoTypes;
        private double companyid;
        private String channel;
        private double orderFrom;
        private double serviceId;
        private String estimateId;
        /**
         * Inside ModelBean the simple name RouteBean means its own member class, so this field
         * holds a ConfirmSuccessBean.ModelBean.RouteBean rather than a same-named type from
         * outside.
         */
        private RouteBean route;
        /**
         * modelSign and ewanyuan_token are opaque strings stored unchanged; nothing here builds or
         * checks them.
         */
        private String modelSign;
        private String ewanyuan_token;

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public String getCarInfoTypes() {
            return carInfoTypes;
        }

        public void setCarInfoTypes(String carInfoTypes) {
            this.carInfoTypes = carInfoTypes;
        }

        public double getCompanyid() {
            return companyid;
        }

        public void setCompanyid(double companyid) {
            this.companyid = companyid;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public double getOrderFrom() {
            return orderFrom;
        }

        public void setOrderFrom(double orderFrom) {
            this.orderFrom = orderFrom;
        }

        public double getServiceId() {
            return serviceId;
        }

        public void setServiceId(double serviceId) {
            this.serviceId = serviceId;
        }

        public String getEstimateId() {
            return estimateId;
        }

        public void setEstimateId(String estimateId) {
            this.estimateId = estimateId;
        }

        public RouteBean getRoute() {
            return route;
        }

        public void setRoute(RouteBean route) {
            this.route = route;
        }

        public String getModelSign() {
            return modelSign;
        }

        public void setModelSign(String modelSign) {
            this.modelSign = modelSign;
        }

        public String getEwanyuan_token() {
            return ewanyuan_token;
        }

        public void setEwanyuan_token(String ewanyuan_token) {
            this.ewanyuan_token = ewanyuan_token;
        }

        /**
         * Serializable like its outer classes, and a static member, so a route object needs no
         * ModelBean instance to exist.
         */
        public static class RouteBean implements Serializable {

            /**
             * slng, slat, elng and elat are strings, so any numeric use needs parsing first:
             * Double.parseDouble("30.5") gives 30.5, null throws NullPointerException, and
             * malformed text throws NumberFormatException.
             */
            private String slng;
            private String slat;
            private String elng;
            private String elat;
            private String startName;
            private String startAddress;
            private String endName;
            private String endAddress;
            /**
             * departureTime is text while arriveTime below is an untyped Object, so the two times
             * cannot be compared without first converting both.
             */
            private String departureTime;
            /**
             * edistance, eduration and eprice default to 0.0 and carry no unit or range check
             * here.
             */
            private double edistance;
            private double eduration;
            private double eprice;
            /**
             * epriceDetail and arriveTime are typed Object, and because the class is Serializable,
             * any value put in them must itself be serializable or writing the object out fails
             * with NotSerializableException.
             */
            private Object epriceDetail;
            private Object arriveTime;

            public String getSlng() {
                return slng;
            }

            public void setSlng(String slng) {
                this.slng = slng;
            }

            public String getSlat() {
                return slat;
            }

            public void setSlat(String slat) {
                this.slat = slat;
            }

            public String getElng() {
                return elng;
            }

            public void setElng(String elng) {
                this.elng = elng;
            }

            public String getElat() {
                return elat;
            }

            public void setElat(String elat) {
                this.elat = elat;
            }

            public String getStartName() {
                return startName;
            }

            public void setStartName(String startName) {
                this.startName = startName;
            }

            public String getStartAddress() {
                return startAddress;
            }

            public void setStartAddress(String startAddress) {
                this.startAddress = startAddress;
            }

            public String getEndName() {
                return endName;
            }

            public void setEndName(String endName) {
                this.endName = endName;
            }

            public String getEndAddress() {
                return endAddress;
            }

            public void setEndAddress(String endAddress) {
                this.endAddress = endAddress;
            }

            public double getEdistance() {
                return edistance;
            }

            public void setEdistance(double edistance) {
                this.edistance = edistance;
            }

            public double getEduration() {
                return eduration;
            }

            public void setEduration(double eduration) {
                this.eduration = eduration;
            }

            public double getEprice() {
                return eprice;
            }

            public void setEprice(double eprice) {
                this.eprice = eprice;
            }

            public Object getEpriceDetail() {
                return epriceDetail;
            }

            public void setEpriceDetail(Object epriceDetail) {
                this.epriceDetail = epriceDetail;
            }

            public Object getArriveTime() {
                return arriveTime;
            }

            public void setArriveTime(Object arriveTime) {
                this.arriveTime = arriveTime;
            }

            public String getDepartureTime() {
                return departureTime;
            }

            public void setDepartureTime(String departureTime) {
                this.departureTime = departureTime;
            }
        }
    }
}
