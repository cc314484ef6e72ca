package com.velratro.tmc.hotel.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/** A row of the application picker's list: a year header, or one trip application under it. */
public class BusinessTravelListBean extends SectionEntity<BusTravelListInfoBean> {
    private boolean replaceBg;

    public BusinessTravelListBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public BusinessTravelListBean(BusTravelListInfoBean bean) {
        super(bean);
    }

    public boolean isReplaceBg() {
        return replaceBg;
    }
}
