package com.ralnelio.hangtianeasygo.tmc.utils;

import android.text.TextUtils;

import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneOrderDetailBean;

import net.my.lib.UserBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The travel screens' request strings built from the chosen travellers, and the names of the codes the server
 * answers with.
 */
public class MUtils {

    /** An identity-card number shown with its middle hidden: the first 6 and the last 4 digits stay. */
    public static String setDatasFormat(String certno) {
        if (certno == null || certno.length() <= 10) {
            return certno;
        }
        StringBuilder s = new StringBuilder(certno.substring(0, 6));
        for (int i = 6; i < certno.length() - 4; i++) {
            s.append('*');
        }
        return s.append(certno.substring(certno.length() - 4)).toString();
    }

    /** The travellers' levels (职级), comma-separated. */
    public static String getRequestZhijiByPsg(List<UserBean> psgs) {
        StringBuilder s = new StringBuilder();
        for (UserBean u : psgs) {
            if (s.length() > 0) s.append(",");
            s.append(AppUtils.getNoNullStr(u.getLevel()));
        }
        return s.toString();
    }

    /** The policy request for the travellers: {cid, userids, levels}. */
    public static String getRequestStringByPsg(List<UserBean> psgs) {
        return AppUtils.getJson(psgMap(psgs));
    }

    /** The policy request for the travellers in a city: {cid, userids, levels, cityid, type}. */
    public static String getRequestStringWithCityIdByPsg(List<UserBean> psgs, String cityId, String type) {
        Map<String, Object> map = psgMap(psgs);
        map.put("cityid", cityId);
        map.put("type", type);
        return AppUtils.getJson(map);
    }

    private static Map<String, Object> psgMap(List<UserBean> psgs) {
        Map<String, Object> map = new HashMap<>();
        map.put("cid", MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : 0);
        map.put("userids", AppUtils.getPersonIds(psgs));
        map.put("levels", getRequestZhijiByPsg(psgs));
        return map;
    }

    /** True when two travellers carry the same certificate number. */
    public static boolean checkIdDulpicated(List<UserBean> psgs) {
        Set<String> seen = new HashSet<>();
        for (UserBean u : psgs) {
            if (!TextUtils.isEmpty(u.getCertno()) && !seen.add(u.getCertno())) {
                return true;
            }
        }
        return false;
    }

    /** The company's payment subject (the pay type of getPayType; "3" lets the traveller choose). */
    public static String getFukuankemu() {
        return MobileBussinessApplication.mPayType != null ? AppUtils.getNoNullStr(MobileBussinessApplication.mPayType.getPayType()) : "";
    }

    /** The car service of an id: 1 立即用车, 2 预约用车, 3 接机, 4 送机, 5 接站, 6 送站 (34 and 56 the pairs). */
    public static String getServiceIdName(int serviceId) {
        switch (serviceId) {
            case 1:
                return "立即用车";
            case 2:
                return "预约用车";
            case 3:
                return "接机";
            case 4:
                return "送机";
            case 5:
                return "接站";
            case 6:
                return "送站";
            case 34:
                return "接送机";
            case 56:
                return "接送站";
            default:
                return "";
        }
    }

    /** A car order's status as the order lists name it. */
    public static String getCarOrderStatusName(int showStatus) {
        switch (showStatus) {
            case 1:
                return "审批中";
            case 2:
                return "已派单";
            case 3:
                return "派单中";
            case 4:
                return "待预约";
            case 5:
                return "已出发";
            case 6:
                return "已取消";
            case 7:
                return "已到达";
            case 8:
                return "服务中";
            case 9:
                return "待结算";
            default:
                return "已完成";
        }
    }

    /** An approval state: 0 未送审, 1 审批通过, 2 审批否决, 3 无需审批, 4 审批中, 5 待送审. */
    public static String getApproveStateByCode(String code) {
        switch (code == null ? "" : code) {
            case "0":
                return "未送审";
            case "1":
                return "审批通过";
            case "2":
                return "审批否决";
            case "3":
                return "无需审批";
            case "4":
                return "审批中";
            case "5":
                return "待送审";
            default:
                return "";
        }
    }

    /** The change state of the traveller's ticket in a flight order: that of his first leg, 0 when none or no order. */
    public static int getGaiqianstatusByPsgId(PlaneOrderDetailBean bean, int psgId) {
        PlaneOrderDetailBean.RoutePassBean pass = routePassOf(bean, psgId);
        return pass == null ? 0 : pass.getGaiqianstatus();
    }

    /** The refund state of the traveller's ticket in a flight order: that of his first leg, 0 when none or no order. */
    public static int getTuipiaostatusByPsgId(PlaneOrderDetailBean bean, int psgId) {
        PlaneOrderDetailBean.RoutePassBean pass = routePassOf(bean, psgId);
        return pass == null ? 0 : pass.getTuipiaostatus();
    }

    private static PlaneOrderDetailBean.RoutePassBean routePassOf(PlaneOrderDetailBean bean, int psgId) {
        if (bean == null || bean.getRoutePass() == null) {
            return null;
        }
        for (PlaneOrderDetailBean.RoutePassBean pass : bean.getRoutePass()) {
            if (pass.getPassid() == psgId) {
                return pass;
            }
        }
        return null;
    }

    /** The timetable popup of a train between two stations (the travel library's). */
    public static void showTimePop(android.content.Context context, String date, String fromCode, String toCode, String trainNo,
                                   String fromStation, String toStation) {
        com.velratro.tmc.utils.MUtils.showTimePop(context, date, fromCode, toCode, trainNo, fromStation, toStation);
    }
}
