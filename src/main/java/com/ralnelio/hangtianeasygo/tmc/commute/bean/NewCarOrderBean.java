package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class NewCarOrderBean implements Serializable {
}
