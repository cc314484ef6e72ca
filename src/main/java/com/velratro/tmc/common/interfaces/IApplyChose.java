package com.velratro.tmc.common.interfaces;

/**
 * The app's IApplyChose (a chosen application record: number, date, reason) as the travel library names it.
 */
public interface IApplyChose extends com.ralnelio.hangtianeasygo.tmc.common.interfaces.IApplyChose {
}
