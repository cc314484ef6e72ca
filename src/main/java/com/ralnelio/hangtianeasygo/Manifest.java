package com.ralnelio.hangtianeasygo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
	/**
	 * Permission names are prefixed with the application ID, so they stay unique to this package.
	 */
	public static final class permission {
		public static final String JPUSH_MESSAGE="com.ralnelio.hangtianeasygo.permission.JPUSH_MESSAGE";
	}
}
