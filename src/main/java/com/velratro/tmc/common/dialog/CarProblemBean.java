package com.velratro.tmc.common.dialog;

/** The card of common questions about booking a car. */
public class CarProblemBean {
}
