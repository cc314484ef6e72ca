package com.ralnelio.hangtianeasygo.tmc.personalcenter.mybxperson;

import java.io.Serializable;

/**
 * Empty serializable type with no fields or methods of its own.
 */
public class SubBxPersonBean implements Serializable {
}
