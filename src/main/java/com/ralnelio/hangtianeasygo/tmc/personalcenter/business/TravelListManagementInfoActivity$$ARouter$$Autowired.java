/*
 * Copies the approvalNo intent extra into the target's approvalNo field when ARouter injects it;
 * the target must be a TravelListManagementInfoActivity, or the cast fails.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TravelListManagementInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TravelListManagementInfoActivity substitute = (TravelListManagementInfoActivity)target;
    // The key is camel-case approvalNo, which differs from the lowercase approvalno extra that the
    // activity reads itself.
    substitute.approvalNo = substitute.getIntent().getStringExtra("approvalNo");
  }
}
