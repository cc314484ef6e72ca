package com.velratro.tmc.usecar.pages.planeNoInput;

public class CarPlaneNoInputContrast {
}
