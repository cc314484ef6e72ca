package com.velratro.tmc.contract;

/** Which screen a banner strip belongs to; its ordinal + 1 is the banner type the server files it under. */
public enum BannerType {
    air
}
