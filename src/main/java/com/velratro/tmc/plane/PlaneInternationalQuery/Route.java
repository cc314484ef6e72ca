package com.velratro.tmc.plane.PlaneInternationalQuery;

import java.io.Serializable;

public class Route implements Serializable {
}
