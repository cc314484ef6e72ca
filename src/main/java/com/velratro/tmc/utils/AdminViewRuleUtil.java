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

    private String setting(String name) {
        String value = getSettings().get(name);
        return value == null ? "" : value;
    }

    /** True when a booking must carry a trip-application number ("travelorder" 1: required, 4: required, chosen only). */
    public boolean isMustHaveApplyNoCode() {
        return "1".equals(setting("travelorder")) || "4".equals(setting("travelorder"));
    }

    /** True when a booking must give its reason ("chuchaireason" = "1"). */
    public boolean isMustHaveApplyNoReason() {
        return "1".equals(setting("chuchaireason"));
    }

    /** True when the company controls costs: a booking needs a cost centre ("costcenter" = "1"). */
    public boolean isOpenCostControll() {
        return "1".equals(setting("costcenter"));
    }

    /** The trip-application number row of a booking: hidden when the company keeps none ("travelorder" empty or "2"). */
    public void applyNoOnBook(com.velratro.tmc.views.ItemViewCorner applyNo) {
        String travelorder = setting("travelorder");
        applyNo.setVisibility(travelorder.isEmpty() || "2".equals(travelorder) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    /** The service fee rule of flights ("planefuwufei": an amount per order, or a percentage such as "2%"; empty: none). */
    public String getPlaneFuWuFei() {
        return setting("planefuwufei");
    }

    /** The service fee rule of trains ("trainfuwufei"), as getPlaneFuWuFei. */
    public String getTrainFuWuFei() {
        return setting("trainfuwufei");
    }

    /** The service fee rule of cars ("taxifuwufei"), as getPlaneFuWuFei. */
    public String getTaxiFuWuFei() {
        return setting("taxifuwufei");
    }

    /**
     * The service fee of {@code price} under {@code rule} (a percentage of it, or the amount); {@code show} hears
     * whether a fee applies at all (when given). The two counts are added on top: {@code extra} times {@code count} when both are set.
     */
    public double getFuwufei(String rule, double price, int extra, int count, com.iolll.liubo.ifunction.IFunction.Apply<Boolean> show) {
        if (rule == null || rule.trim().isEmpty()) {
            if (show != null) show.apply(false);
            return 0;
        }
        if (show != null) show.apply(true);
        double fee = rule.endsWith("%") ? price * Double.parseDouble(rule.substring(0, rule.length() - 1)) / 100 : Double.parseDouble(rule);
        return fee + (double) extra * count;
    }

    /** True when the company requires an approval opinion ("isApproveReason" = "1"). */
    public boolean isMustHaveApproveReason() {
        return "1".equals(getSettings().get("isApproveReason"));
    }
}
