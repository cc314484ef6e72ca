package com.velratro.tmc.usecar.fragments.base;

public class BaseCarConstast {
}
