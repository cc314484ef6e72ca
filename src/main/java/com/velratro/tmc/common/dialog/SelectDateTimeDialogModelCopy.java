package com.velratro.tmc.common.dialog;

/**
 * The model of the minutes-only wheel (SelectMinsDialog): the same days, rules and choices as the date-time one.
 */
public class SelectDateTimeDialogModelCopy extends SelectDateTimeDialogModel {
}
