package com.ralnelio.hangtianeasygo.tmc.bean;

import java.io.Serializable;

public class CommonDialogBean implements Serializable {
}
