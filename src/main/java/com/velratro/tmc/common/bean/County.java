package com.velratro.tmc.common.bean;

import java.io.Serializable;

/**
 * A country (or region) a certificate can be issued by: its Chinese and English names and the pinyin of the
 * Chinese one, by which the list is sorted and grouped.
 */
public class County implements Serializable {
    private String countryNameCn;
    private String countryNameEn;
    private String pinyin;

    public String getCountryNameCn() {
        return countryNameCn;
    }

    public String getCountryNameEn() {
        return countryNameEn;
    }

    public String getPinyin() {
        return pinyin;
    }
}
