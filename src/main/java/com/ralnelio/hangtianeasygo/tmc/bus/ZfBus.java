/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.ralnelio.hangtianeasygo.tmc.bus;

public class ZfBus {
}
