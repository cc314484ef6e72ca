package com.ralnelio.hangtianeasygo.tmc.plane.bean;

import java.io.Serializable;

/**
 * Empty serializable type with no fields or methods of its own.
 */
public class PlaneRouteBeanWF implements Serializable {
}
