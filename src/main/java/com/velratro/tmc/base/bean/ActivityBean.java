/*
 * Holds one launchable screen entry (a label, an Activity class and an optional Bundle) and a
 * static list of such entries. ActivityBeanViewBinder shows an entry's class name and label in a
 * list row and launches its class when the row is clicked.
 */
package com.velratro.tmc.base.bean;

import android.os.Bundle;

import com.velratro.tmc.common.PayListActivity;
import com.velratro.tmc.common.PayResultActivity;
import com.velratro.tmc.common.component.nine_pic.DebugWXNineActivity;
import com.velratro.tmc.debug.Banner3DActivity;
import com.velratro.tmc.debug.DebugBannerXActivity;
import com.velratro.tmc.debug.DebugButtonsActivity;
import com.velratro.tmc.debug.DebugDialogActivity;
import com.velratro.tmc.debug.DebugUrlSetActivity;
import com.velratro.tmc.livinglaw.DebugLivingShowActivity;
import com.velratro.tmc.plane.ApproverSelect.ApproverSelectActivity;
import com.velratro.tmc.plane.PlaneInternationalQuery.SubmitResultActivity;
import com.velratro.tmc.usecar.UseCarActivity;
import com.velratro.tmc.usecar.pages.UseCarDriverCarOnMapActivity;
import com.velratro.tmc.usecar.pages.cancelreason.CancelReasonActivity;
import com.velratro.tmc.usecar.pages.carbook.CarBookActivity;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivityMVI;
import com.velratro.tmc.views.hotelDateSelectView.HotelDateSelectViewActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class ActivityBean implements Serializable
{
    private String name;
    /**
     * Kept as a raw Class. ActivityBeanViewBinder calls getSimpleName() on it and passes it to
     * Utils.startAct, so an entry with a null class throws when it is bound.
     */
    private Class aClass;
    /**
     * Neither constructor sets this, so it stays null until setBundle is called. The shown binder
     * never reads it.
     */
    private Bundle bundle;

    /**
     * Leaves every field null; name and class must be set before the entry is bound.
     */
    public ActivityBean()
    {

    }

    /**
     * Sets the two fields the list row needs and leaves the bundle null.
     */
    public ActivityBean(String name, Class aClass)
    {
        this.name = name;
        this.aClass = aClass;
    }

    public Class getaClass()
    {
        return aClass;
    }

    public void setaClass(Class aClass)
    {
        this.aClass = aClass;
    }

    public Bundle getBundle()
    {
        return bundle;
    }

    public void setBundle(Bundle bundle)
    {
        this.bundle = bundle;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Built once when the class is first loaded, through an anonymous ArrayList subclass whose
     * initializer block adds each entry. The list order follows the add calls. The field is
     * public, static and not final, so any code can replace or change it.
     */
    public static ArrayList<ActivityBean> debugs = new ArrayList<ActivityBean>() {
        {
            add(new ActivityBean("选择审批人页面", ApproverSelectActivity.class));
            add(new ActivityBean("新国际需求单提交结果", SubmitResultActivity.class));
            add(new ActivityBean("网络环境切换页面", DebugUrlSetActivity.class));
            add(new ActivityBean("支付页面", PayListActivity.class));
            add(new ActivityBean("支付结果页面", PayResultActivity.class));
            add(new ActivityBean("取消原因", CancelReasonActivity.class));
            add(new ActivityBean("carorderdetail", CarOrderDetailActivity.class));
            add(new ActivityBean("carorderdetailMVI", CarOrderDetailActivityMVI.class));
            add(new ActivityBean("carbook", CarBookActivity.class));
            add(new ActivityBean("3D Banner", Banner3DActivity.class));
            add(new ActivityBean("Dialog", DebugDialogActivity.class));
            add(new ActivityBean("用车", UseCarActivity.class));
            add(new ActivityBean("酒店日期选择", HotelDateSelectViewActivity.class));
            add(new ActivityBean("轮播Banner", DebugBannerXActivity.class));
            add(new ActivityBean("仿微信九宫格", DebugWXNineActivity.class));
            add(new ActivityBean("创建订单状态页ToC内容", DebugLivingShowActivity.class));
            add(new ActivityBean("工程中按钮样式", DebugButtonsActivity.class));
            add(new ActivityBean("地图- 司机的小车 ", UseCarDriverCarOnMapActivity.class));
        }
    };
}
