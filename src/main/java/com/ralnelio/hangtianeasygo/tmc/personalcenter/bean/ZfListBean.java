/*
 * An empty Serializable type with no fields or methods.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.bean;

import java.io.Serializable;

public class ZfListBean implements Serializable {
}
