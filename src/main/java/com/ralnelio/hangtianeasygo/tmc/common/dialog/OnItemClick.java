package com.ralnelio.hangtianeasygo.tmc.common.dialog;

/**
 * The travel screens' row click handler: the travel library's, usable wherever this part's binders take one.
 */
public class OnItemClick<T> extends net.my.lib.interfaces.OnItemClick<T> implements OnItemAllClickListener<T> {
}
