/*
 * One row of the sectioned travel list: either a year header built from a string, or an item
 * wrapping a BusTravelListInfoBean. Headers also carry a flag that the activity sets while the
 * list scrolls.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import com.chad.library.adapter.base.entity.SectionEntity;

public class BusinessTravelListBean extends SectionEntity<BusTravelListInfoBean> {
    private boolean isReplaceBg;

    public boolean isReplaceBg() {
        return isReplaceBg;
    }

    public void setReplaceBg(boolean replaceBg) {
        isReplaceBg = replaceBg;
    }

    public BusinessTravelListBean(boolean isHeader, String header) {
        super(isHeader, header);

    }

    public BusinessTravelListBean(BusTravelListInfoBean busTravelListInfoBean) {
        super(busTravelListInfoBean);
    }
}
