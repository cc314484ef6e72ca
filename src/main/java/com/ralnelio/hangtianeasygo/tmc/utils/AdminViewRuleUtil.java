/*
 * Reads the travel reason product setting from the application-wide company settings and applies
 * it to an optional view through the single INS instance.
 */
package com.ralnelio.hangtianeasygo.tmc.utils;

import android.view.View;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.NiceUtil;

import net.my.lib.ComSettingBean;
import net.my.lib.MyList;

public enum AdminViewRuleUtil {
    INS;
    public MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> getSettings() {
        return MobileBussinessApplication.mComSettingBean.getProductSet().getProconfValue();
    }
    public static String TRAVELREASONSTR = "travelreason";// "travelreason":"出差名称","0":必填；"1":非必填；"2":隐藏

    public boolean initTravelReasonstr(){
        return initTravelReasonstr(null);
    }
    public boolean initTravelReasonstr(View view){
        String str = getSettings().get(TRAVELREASONSTR);
        // A missing or empty setting is treated as "0".
        if (NiceUtil.isEmpty(str))str ="0";
        // Returns true only for "1"; "0" and "1" show the view, "2" hides it, and any other value
        // returns false and leaves the view as it is.
        switch (str){
            case "0" :
                if (view != null)
                    view.setVisibility(View.VISIBLE);
                return false;
            case "1":
                if (view != null)
                    view.setVisibility(View.VISIBLE);
                return true;
            case "2":
                if (view != null)
                    view.setVisibility(View.GONE);

        }
        return false;
    }
}
