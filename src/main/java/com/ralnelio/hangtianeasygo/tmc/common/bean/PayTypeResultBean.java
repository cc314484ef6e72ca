package com.ralnelio.hangtianeasygo.tmc.common.bean;

import java.io.Serializable;

public class PayTypeResultBean implements Serializable {
}
