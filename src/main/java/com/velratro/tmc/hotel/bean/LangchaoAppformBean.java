package com.velratro.tmc.hotel.bean;

import java.io.Serializable;

/** Answer of getSyncLangchaoAppform: the company's trip applications were fetched again (status 200); the list is then reloaded. */
public class LangchaoAppformBean implements Serializable {
}
