/*
 * Fills the caller's map with the "travel" group's routes. Each path key maps to a RouteMeta that
 * names an activity class, its group and any declared parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.ApplyChuChaiSubmitActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.TravelListManagementInfoActivity;

import java.util.Map;

public class ARouter$$Group$$travel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case, but the path stored in the meta is lowercase, so the two
    // strings differ here.
    atlas.put("/travel/ApplyChuChaiSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyChuChaiSubmitActivity.class, "/travel/applychuchaisubmitactivity", "travel", null, -1, Integer.MIN_VALUE));
    // This route declares one parameter, approvalNo, with type code 8.
    atlas.put("/travel/list/management/info/activity", RouteMeta.build(RouteType.ACTIVITY, TravelListManagementInfoActivity.class, "/travel/list/management/info/activity", "travel", new java.util.HashMap<String, Integer>() {{put("approvalNo", 8); }}, -1, Integer.MIN_VALUE));
  }
}
