package com.velratro.tmc.train.bean;

import java.io.Serializable;

public class CitiesBean implements Serializable {
}
