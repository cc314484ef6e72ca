package com.velratro.tmc.plane.bean;

import java.io.Serializable;

public class PlaneOrderListBean implements Serializable {
}
