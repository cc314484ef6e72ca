package com.velratro.tmc.common.bean;

import java.io.Serializable;

/** The query of the trip-application list screen (held by it; no fields read yet). */
public class RequestApplyNoListBean implements Serializable {
}
