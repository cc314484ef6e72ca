/*
 * Serializable type with no fields, so it carries no values.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;

public class CarPolicyBean implements Serializable {
}
