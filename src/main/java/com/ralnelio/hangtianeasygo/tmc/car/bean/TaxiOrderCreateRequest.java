package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class TaxiOrderCreateRequest implements Serializable {
}
