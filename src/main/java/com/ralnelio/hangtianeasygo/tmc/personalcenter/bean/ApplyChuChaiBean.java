/*
 * Empty class: it declares no fields, methods or constructors.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.bean;

public class ApplyChuChaiBean {
}
