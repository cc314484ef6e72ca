package com.ralnelio.hangtianeasygo.tmc.common.dialog;

/**
 * The travel screens' row listener: the same listener as the travel library's.
 */
public interface OnItemAllClickListener<T> extends net.my.lib.interfaces.OnItemAllClickListener<T> {
}
