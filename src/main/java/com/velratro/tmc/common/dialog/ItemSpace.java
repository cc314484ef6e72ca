package com.velratro.tmc.common.dialog;

/** A blank row at the end of a dialog's list, so its last entry is not hidden under the bottom bar. */
public class ItemSpace {
}
