package com.velratro.tmc.usecar.bean;

import java.io.Serializable;

/** The answer to creating a car order: the app's created-order answer, holding the new order's number. */
public class CreateOrderRoot extends com.ralnelio.hangtianeasygo.tmc.car.bean.CreateOrderRoot implements Serializable {
}
