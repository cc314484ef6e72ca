package com.velratro.tmc.utils;

/**
 * The library's request signature: the same as the app's (getSign over the request JSON).
 */
public class CommonRequestParams extends com.ralnelio.hangtianeasygo.tmc.net.CommonRequestParams {
}
