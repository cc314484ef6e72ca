/*
 * Holds status-page wording and images, along with the helpers that build and split their keys. A
 * key is either a bare status name such as EMPTY or a page-specific name|STATUS string built by
 * ad. findType strips the prefix so callers can fall back to the generic entry. Entries created
 * with an image id serve the empty pages, and entries created with button text serve the timeout
 * pages.
 */
package com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback;

import com.ralnelio.hangtianeasygo.R;

import java.util.HashMap;
import java.util.Map;

public class StatusPageSetting {

    public interface V {
        void showSuccess();
        void showNotNetSupport();
        void showEmpty();
        void showTimeOut();
        void showTimeOut(String tag);
        void showNoLocation();
        void showLoading();
    }

    public enum Pages{
        SUCCESS,TIMEOUT,EMPTY,LOADING,NO_LOCATION,DEFAULT;
    }

    /**
     * Example: ad("HotelDetailActivity", "EMPTY") yields "HotelDetailActivity|EMPTY".
     */
    public static String ad(String name, String status){
        return name+"|"+status;
    }

    /**
     * Returns everything after the first '|'. If there is no '|', indexOf returns -1, so the whole
     * string comes back; for example, "EMPTY" stays "EMPTY".
     */
    public static String findType(String allTag){
        return allTag.substring(allTag.indexOf("|") + 1,allTag.length());
    }

    /**
     * Each constructor sets only one of imgId and btn; the other keeps its default of 0 or null.
     */
    public static class EmptyBean{
        public EmptyBean(String msg, int imgId){
            this.msg = msg;
            this.imgId = imgId;
        }
        public EmptyBean(String msg, String btn){
            this.msg = msg;
            this.btn = btn;
        }
        public String msg;
        public int imgId;
        public String btn;
    }

    /**
     * class name | status
     * * | emptyBean
     */
    public static Map<String, EmptyBean> emptyMap = new HashMap<String, EmptyBean>(){{
        // The map is public, static and mutable, and an anonymous HashMap subclass initializer
        // fills it; entries can be added or replaced at runtime.
        put("Default", new EmptyBean("没有数据",R.drawable.shape_empty));
        put(Pages.EMPTY.name(), new EmptyBean("没有数据",R.drawable.shape_empty));
        put(Pages.NO_LOCATION.name(), new EmptyBean("没有获取到定位信息",R.drawable.location_empty));
        put(Pages.TIMEOUT.name(), new EmptyBean("请检查网络是否畅通，","再试一次"));
        // Timeout entries use the String constructor, so imgId stays 0. The empty button text here
        // leaves the retry label blank.
        put(ad("ServiceError", Pages.TIMEOUT.name()), new EmptyBean("服务器异常，请稍后重试。\n" +
                " 给您带来的不便，敬请谅解",""));
        put(ad("CarTypeListActivity", Pages.EMPTY.name()), new EmptyBean("暂未匹配到可用车型",R.mipmap.e_empty_layout_icon));
        put(ad("CommuteCarSelectActivity", Pages.EMPTY.name()), new EmptyBean("暂未匹配到可用车型",R.mipmap.e_empty_layout_icon));
        put(ad("HotelDetailActivity", Pages.EMPTY.name()), new EmptyBean("很抱歉，当前日期已售完",R.mipmap.icon_selected_state));
        put(ad("ApplyNoChoseActivity", Pages.EMPTY.name()), new EmptyBean("没有查询到符合条件的结果",R.mipmap.noresult));
        put(ad("OneCardOrderActivity", Pages.EMPTY.name()), new EmptyBean("暂无一卡通订单",R.mipmap.commu_empty_no_data));
        put(ad("UseCarOrderActivity", Pages.EMPTY.name()), new EmptyBean("暂无用车订单",R.mipmap.commu_empty_no_data));
        put(ad("FuelCardOrderListActivity", Pages.EMPTY.name()), new EmptyBean("暂无加油卡订单",R.mipmap.commu_empty_no_data));
        put(ad("OneCardRechargeActivity", Pages.EMPTY.name()), new EmptyBean("暂无充值卡",R.mipmap.e_empty_layout_icon));
        put(ad("ReChangeFuelCardActivity", Pages.EMPTY.name()), new EmptyBean("暂无充值卡",R.mipmap.e_empty_layout_icon));

    }};
}
