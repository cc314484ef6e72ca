package com.velratro.tmc.usecar;

public class CarQueryConstast {
}
