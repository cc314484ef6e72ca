/*
 * Declares an empty helper class that has no members.
 */
package com.ralnelio.hangtianeasygo.tmc.commute.helper;

public class PointTimeUtils {

}
