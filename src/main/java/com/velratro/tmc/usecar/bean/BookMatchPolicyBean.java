package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** The car policy a booking meets: the app's answer of the same name. */
public class BookMatchPolicyBean extends com.ralnelio.hangtianeasygo.tmc.car.bean.BookMatchPolicyBean implements Serializable {
}
