package com.velratro.tmc.plane.intercity;

import java.io.Serializable;

public class InterNationalRoot implements Serializable {
}
