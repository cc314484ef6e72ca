package com.velratro.tmc.usecar.pages.cartype.contrast;

public class CarTypeContrast {
}
