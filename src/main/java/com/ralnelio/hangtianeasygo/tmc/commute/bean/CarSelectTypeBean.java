/*
 * Carries a vehicle-type choice result as a tree of mutable beans. The top level holds distance,
 * duration, a content string and a list of car groups. Each group holds its display fields, a
 * selection flag and a list of price entries, and each price entry holds one priced offer with its
 * fee parts. No method computes or checks anything, and every getter returns the value or
 * reference last stored, so a change to a returned list shows in the bean. The nested classes are
 * static, so a group or price entry can be built without an outer instance.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.util.List;

//车型选择
public class CarSelectTypeBean {

    /**
     * Both are plain doubles with no unit or range enforced here; unset, they read as 0.0, which
     * cannot be told apart from a real zero.
     */
    private double distance;
    private double duration;
    private String content;
    /**
     * Null until setCarGroups is called, so callers iterating it must handle null as well as an
     * empty list.
     */
    private List<CarGroupsBean> carGroups;

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing groups through it edits
     * this bean.
     */
    public List<CarGroupsBean> getCarGroups() {
        return carGroups;
    }

    public void setCarGroups(List<CarGroupsBean> carGroups) {
        this.carGroups = carGroups;
    }

    /**
     * One selectable vehicle group; isSelected is the only field given a starting value, false, so
     * a new group begins unselected.
     */
    public static class CarGroupsBean {

        /**
         * Whole-number identifiers and sort keys are held as doubles, so an id of 7 reads back as
         * 7.0 and String.valueOf(getId()) gives "7.0", not "7"; convert with (int) or Math.round
         * before building text or map keys.
         */
        private double id;
        private String nameCn;
        private String nameEn;
        private String descCn;
        private String descEn;
        private String image;
        private double sort;
        private String seat;
        private String code;
        private String cityCode;
        private boolean isSelected = false;
        private boolean dataStatus;
        /**
         * Declared as Object, so it holds whatever was assigned, and code that reads it must check
         * the runtime type before casting.
         */
        private Object adapters;
        /**
         * Null until set; like carGroups, its getter hands back the stored list itself.
         */
        private List<PricesBean> prices;

        /**
         * The accessor pair is named for a property called selected, while the field is named
         * isSelected. Tools that go through getters and setters and tools that read fields
         * directly therefore see different names for the same flag.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public double getId() {
            return id;
        }

        public void setId(double id) {
            this.id = id;
        }

        public String getNameCn() {
            return nameCn;
        }

        public void setNameCn(String nameCn) {
            this.nameCn = nameCn;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getDescCn() {
            return descCn;
        }

        public void setDescCn(String descCn) {
            this.descCn = descCn;
        }

        public String getDescEn() {
            return descEn;
        }

        public void setDescEn(String descEn) {
            this.descEn = descEn;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public double getSort() {
            return sort;
        }

        public void setSort(double sort) {
            this.sort = sort;
        }

        public String getSeat() {
            return seat;
        }

        public void setSeat(String seat) {
            this.seat = seat;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public boolean isDataStatus() {
            return dataStatus;
        }

        public void setDataStatus(boolean dataStatus) {
            this.dataStatus = dataStatus;
        }

        public Object getAdapters() {
            return adapters;
        }

        public void setAdapters(Object adapters) {
            this.adapters = adapters;
        }

        public List<PricesBean> getPrices() {
            return prices;
        }

        public void setPrices(List<PricesBean> prices) {
            this.prices = prices;
        }

        /**
         * One priced offer inside a group; all its numeric fields are doubles defaulting to 0.0,
         * except serviceId, an int that starts at 1.
         */
        public static class PricesBean {

            private String platform;
            private String platformName;
            private String name;
            /**
             * price, priceType and the fee-part fields are independent values; nothing here adds
             * startPrice, kilometre or time parts into price or checks that they agree.
             */
            private double price;
            private double priceType;
            /**
             * If carGroupId is compared with CarGroupsBean.id, both are doubles: 3.0 == 3.0 holds,
             * but a value produced through arithmetic may differ in its last bits.
             */
            private double carGroupId;
            private double floatFactor;
            /**
             * timePrice and needApprove are typed Object, unlike the other price parts, so reading
             * them needs a type check before any cast.
             */
            private Object timePrice;
            private double kilometrePrice;
            private double companyDiscountAmount;
            private double longDistancePrice;
            private double longDistancePriceLimit;
            private double outCityPrice;
            private double perKilometrePrice;
            private double perLongDistancePrice;
            private double perTimePrice;
            private double productKilometre;
            private double productTime;
            private double startPrice;
            /**
             * wbFlag is a number and wbReason is a string, and this class keeps no link between
             * them, so setting one never clears or fills the other.
             */
            private double wbFlag;
            private Object needApprove;
            private String wbReason;
            /**
             * maxCount is stored as a double and should be converted before use as a count, e.g.
             * (int) 4.0 gives 4.
             */
            private double maxCount;
            /**
             * estimateId is a string held unchanged; ConfirmSubUesCarBean and
             * ConfirmSuccessBean.ModelBean declare a field of the same name and type.
             */
            private String estimateId;
            /**
             * bookShow starts false and serviceId starts at 1. ConfirmSubUesCarBean declares an
             * int serviceId with no initializer, so there it starts at 0, and
             * ConfirmSuccessBean.ModelBean holds it as a double.
             */
            private boolean bookShow;
            private int serviceId = 1;

            public int getServiceId() {
                return serviceId;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public boolean isBookShow() {
                return bookShow;
            }

            public void setBookShow(boolean bookShow) {
                this.bookShow = bookShow;
            }

            public String getPlatform() {
                return platform;
            }

            public void setPlatform(String platform) {
                this.platform = platform;
            }

            public String getPlatformName() {
                return platformName;
            }

            public void setPlatformName(String platformName) {
                this.platformName = platformName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPriceType() {
                return priceType;
            }

            public void setPriceType(double priceType) {
                this.priceType = priceType;
            }

            public double getCarGroupId() {
                return carGroupId;
            }

            public void setCarGroupId(double carGroupId) {
                this.carGroupId = carGroupId;
            }

            public double getFloatFactor() {
                return floatFactor;
            }

            public void setFloatFactor(double floatFactor) {
                this.floatFactor = floatFactor;
            }

            public Object getTimePrice() {
                return timePrice;
            }

            public void setTimePrice(Object timePrice) {
                this.timePrice = timePrice;
            }

            public double getKilometrePrice() {
                return kilometrePrice;
            }

            public void setKilometrePrice(double kilometrePrice) {
                this.kilometrePrice = kilometrePrice;
            }

            public double getCompanyDiscountAmount() {
                return companyDiscountAmount;
            }

            public void setCompanyDiscountAmount(double companyDiscountAmount) {
                this.companyDiscountAmount = companyDiscountAmount;
            }

            public double getLongDistancePrice() {
                return longDistancePrice;
            }

            public void setLongDistancePrice(double longDistancePrice) {
                this.longDistancePrice = longDistancePrice;
            }

            public double getLongDistancePriceLimit() {
                return longDistancePriceLimit;
            }

            public void setLongDistancePriceLimit(double longDistancePriceLimit) {
                this.longDistancePriceLimit = longDistancePriceLimit;
            }

            public double getOutCityPrice() {
                return outCityPrice;
            }

            public void setOutCityPrice(double outCityPrice) {
                this.outCityPrice = outCityPrice;
            }

            public double getPerKilometrePrice() {
                return perKilometrePrice;
            }

            public void setPerKilometrePrice(double perKilometrePrice) {
                this.perKilometrePrice = perKilometrePrice;
            }

            public double getPerLongDistancePrice() {
                return perLongDistancePrice;
            }

            public void setPerLongDistancePrice(double perLongDistancePrice) {
                this.perLongDistancePrice = perLongDistancePrice;
            }

            public double getPerTimePrice() {
                return perTimePrice;
            }

            public void setPerTimePrice(double perTimePrice) {
                this.perTimePrice = perTimePrice;
            }

            public double getProductKilometre() {
                return productKilometre;
            }

            public void setProductKilometre(double productKilometre) {
                this.productKilometre = productKilometre;
            }

            public double getProductTime() {
                return productTime;
            }

            public void setProductTime(double productTime) {
                this.productTime = productTime;
            }

            public double getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(double startPrice) {
                this.startPrice = startPrice;
            }

            public double getWbFlag() {
                return wbFlag;
            }

            public void setWbFlag(double wbFlag) {
                this.wbFlag = wbFlag;
            }

            public Object getNeedApprove() {
                return needApprove;
            }

            public void setNeedApprove(Object needApprove) {
                this.needApprove = needApprove;
            }

            public String getWbReason() {
                return wbReason;
            }

            public void setWbReason(String wbReason) {
                this.wbReason = wbReason;
            }

            public double getMaxCount() {
                return maxCount;
            }

            public void setMaxCount(double maxCount) {
                this.maxCount = maxCount;
            }

            public String getEstimateId() {
                return estimateId;
            }

            public void setEstimateId(String estimateId) {
                this.estimateId = estimateId;
            }
        }
    }
}
