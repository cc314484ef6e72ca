/*
 * Serializable holder for one city change: a CityDTO, an int tag for where the change came from,
 * an int selection flag and an optional FragmentTag for the source screen. Every field can be
 * changed through its setter, and toString prints all four.
 */
package com.ralnelio.hangtianeasygo.tmc.car.uibean;

import com.ralnelio.hangtianeasygo.tmc.car.bean.CityDTO;

import java.io.Serializable;

public class CityChangeBean implements Serializable {

    /**
     * Left null by both constructors; only setFromFragmentTag fills it.
     */
    private FragmentTag fromFragmentTag;
    private CityDTO cityDTO;
    private int fromTag;
    /**
     * Stays 0 unless the three-argument constructor, through its isChooseCity argument, or
     * setSelectTag sets it.
     */
    private int selectTag;

    public CityChangeBean(CityDTO cityDTO, int fromTag) {
        this.cityDTO = cityDTO;
        this.fromTag = fromTag;
    }

    public CityChangeBean(CityDTO cityDTO, int fromTag, int isChooseCity) {
        this.cityDTO = cityDTO;
        this.fromTag = fromTag;
        this.selectTag = isChooseCity;
    }

    public int getSelectTag() {
        return selectTag;
    }

    public void setSelectTag(int selectTag) {
        this.selectTag = selectTag;
    }

    public int getFromTag() {
        return fromTag;
    }

    public void setFromTag(int fromTag) {
        this.fromTag = fromTag;
    }

    public CityDTO getCityDTO() {
        return cityDTO;
    }

    public void setCityDTO(CityDTO cityDTO) {
        this.cityDTO = cityDTO;
    }

    public FragmentTag getFromFragmentTag() {
        return fromFragmentTag;
    }

    public void setFromFragmentTag(FragmentTag fromFragmentTag) {
        this.fromFragmentTag = fromFragmentTag;
    }

    @Override
    public String toString() {
        return "CityChangeBean{" +
                "cityDTO=" + cityDTO +
                ", fromFragmentTag=" + fromFragmentTag +
                ", fromTag=" + fromTag +
                ", selectTag=" + selectTag +
                '}';
    }
}
