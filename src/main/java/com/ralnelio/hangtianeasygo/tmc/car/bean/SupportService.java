package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class SupportService implements Serializable {
}
