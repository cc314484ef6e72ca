package com.velratro.tmc.utils;

import net.my.lib.ComSettingBean;
import net.my.lib.MyList;
import net.my.lib.Utils;

/**
 * The company's product rules (the stored ComSettingBean's proconfValue list, by name).
 */
public enum AdminViewRuleUtil {
    INS;

    /** Assumes the company setting has been loaded and stored. */
    public MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> getSettings() {
        return SpUtil.getObject(Utils.getContext(), ComSettingBean.class).getProductSet().getProconfValue();
    }

    /** True when the company requires an approval opinion ("isApproveReason" = "1"). */
    public boolean isMustHaveApproveReason() {
        return "1".equals(getSettings().get("isApproveReason"));
    }
}
