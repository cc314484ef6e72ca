/*
 * Two static tables, keyed by fully qualified activity class names, describe what happens when
 * certain pages close. finishActionMap gives each closing page a list holding one
 * NiceClosingBack.TargetRule built from two strings. finishStartActionMap maps a class name to an
 * IFunction.Run<INiceBack> built from that page's launch method reference. Every first string in
 * the rules is also a key of finishStartActionMap. The second strings are book-page class names or
 * the literal "emptyRun", and none of them is a key there. Both maps are public and mutable, and
 * each is filled once when the class initializes.
 */
package com.ralnelio.hangtianeasygo.app;

import com.velratro.tmc.hotel.activity.HotelBookActivity;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.personalcenter.activity.OrderListActivity;
import com.velratro.tmc.plane.activity.PlaneBook2Activity;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.usecar.CarOrderListActivity;
import com.velratro.tmc.usecar.pages.CarOrderDetailWithMapActivity;
import com.velratro.tmc.usecar.pages.carbook.CarBookActivity;
import com.velratro.tmc.usecar.pages.orderdetail.CarOrderDetailActivity;
import com.ralnelio.hangtianeasygo.tmc.home.HomeActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.PersonalCenterActivity;
import com.iolll.liubo.ifunction.IFunction;
import com.liubo.allforoneiolllkit.closingback.INiceBack;
import com.liubo.allforoneiolllkit.closingback.NiceClosingBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 关闭页面时按页面类名查找返回规则
public class NiceActivityBackUtil {

    /**
     * Keys and rule strings come from getName() on class literals, so a lookup must pass the same
     * fully qualified name, and renaming a class keeps the entries consistent. Double-brace
     * initialization makes this an anonymous HashMap subclass.
     */
    public static Map<String, ArrayList<NiceClosingBack.TargetRule>> finishActionMap = new HashMap<String, ArrayList<NiceClosingBack.TargetRule>>() {{
        put(CarOrderDetailActivity.class.getName(), new ArrayList<NiceClosingBack.TargetRule>() {{
            add(new NiceClosingBack.TargetRule(CarOrderListActivity.class.getName(), CarBookActivity.class.getName()));
        }});

        put(CarOrderDetailWithMapActivity.class.getName(), new ArrayList<NiceClosingBack.TargetRule>() {{
            add(new NiceClosingBack.TargetRule(CarOrderListActivity.class.getName(), CarBookActivity.class.getName()));
        }});

        put(HotelOrderDetailActivity.class.getName(), new ArrayList<NiceClosingBack.TargetRule>() {{
            add(new NiceClosingBack.TargetRule(OrderListActivity.class.getName(), HotelBookActivity.class.getName()));
        }});

        put(PlaneOrderDetailActivity.class.getName(), new ArrayList<NiceClosingBack.TargetRule>() {{
            add(new NiceClosingBack.TargetRule(OrderListActivity.class.getName(), PlaneBook2Activity.class.getName()));
        }});

        // List pages chain further: closing PlaneOrderDetailActivity yields a rule naming
        // OrderListActivity, and OrderListActivity's own entry names PersonalCenterActivity.
        put(CarOrderListActivity.class.getName(), new ArrayList<NiceClosingBack.TargetRule>() {{
            add(new NiceClosingBack.TargetRule(HomeActivity.class.getName(), "emptyRun"));
        }});

        put(OrderListActivity.class.getName(), new ArrayList<NiceClosingBack.TargetRule>() {{
            add(new NiceClosingBack.TargetRule(PersonalCenterActivity.class.getName(), "emptyRun"));
        }});
    }};

    // 关闭页面后启动目标页面的行为
    public static Map<String, IFunction.Run<INiceBack>> finishStartActionMap = new HashMap<String, IFunction.Run<INiceBack>>() {

        {
            put(HomeActivity.class.getName(), (IFunction.Run<INiceBack>) HomeActivity::launch);
            // Goes through the Kotlin companion object and its launchBack method, unlike the
            // launch references used by the other entries.
            put(CarOrderListActivity.class.getName(), (IFunction.Run<INiceBack>) CarOrderListActivity.Companion::launchBack);
            put(OrderListActivity.class.getName(), (IFunction.Run<INiceBack>) OrderListActivity::launch);
            put(PersonalCenterActivity.class.getName(), (IFunction.Run<INiceBack>) PersonalCenterActivity::launch);
        }
    };

}
