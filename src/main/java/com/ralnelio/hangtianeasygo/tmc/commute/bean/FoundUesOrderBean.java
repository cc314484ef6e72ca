package com.ralnelio.hangtianeasygo.tmc.commute.bean;

import java.io.Serializable;

public class FoundUesOrderBean implements Serializable {
}
