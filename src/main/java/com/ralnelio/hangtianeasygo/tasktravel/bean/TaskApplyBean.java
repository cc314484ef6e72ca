package com.ralnelio.hangtianeasygo.tasktravel.bean;

import java.io.Serializable;

public class TaskApplyBean implements Serializable {
}
