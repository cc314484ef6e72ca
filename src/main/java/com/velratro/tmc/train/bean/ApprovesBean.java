package com.velratro.tmc.train.bean;

/** An approver's step on an order; the same bean as the app's own train package holds. */
public class ApprovesBean extends com.ralnelio.hangtianeasygo.tmc.train.bean.ApprovesBean {
}
