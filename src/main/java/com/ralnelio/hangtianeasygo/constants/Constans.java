/*
 * Three distinct int codes shared by any class implementing or referencing this interface.
 */
package com.ralnelio.hangtianeasygo.constants;

public interface Constans {
    int GET_PERMISSION = 11222;
    int TYPE_REFRESH = 11223;
    int TYPE_LOADMORE = 33221;
}
