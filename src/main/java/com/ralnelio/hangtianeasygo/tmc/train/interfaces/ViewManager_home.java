/*
 * Empty view contract for the home screen; implementers must provide no methods.
 */
package com.ralnelio.hangtianeasygo.tmc.train.interfaces;

public interface ViewManager_home {

}
