package com.ralnelio.hangtianeasygo.tmc.common.bean;

import java.io.Serializable;

public class ValidAppFormBean implements Serializable {
}
