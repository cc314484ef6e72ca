/*
 * Holds one address for address search: coordinates, a title and description, an optional CityDTO,
 * and start and end address codes. Serializable lets instances be serialized. The constructors
 * each adapt one source: a map LatLng, a LocationDTO, a CityDTO, a flight stopover or a train
 * station. Each copies coordinates and names, and the string-based sources are turned into numbers
 * with Double.parseDouble. toString prints the coordinates, title, desc and endAddressCode.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import com.amap.api.maps.model.LatLng;
import com.ralnelio.hangtianeasygo.tmc.ui.ValueUtils;
import com.ralnelio.hangtianeasygo.tmc.ui.model.Model;

import java.io.Serializable;

/**
 * 地址搜索接口封装类
 */
public class SearchAddressBean  extends Model<SearchAddressBean> implements Serializable {

    private String startAddressCode; //出发城市
    private String endAddressCode; //目的城市

    public String getStartAddressCode() {
        return startAddressCode;
    }

    public void setStartAddressCode(String startAddressCode) {
        this.startAddressCode = startAddressCode;
    }

    public String getEndAddressCode() {
        return endAddressCode;
    }

    public void setEndAddressCode(String endAddressCode) {
        this.endAddressCode = endAddressCode;
    }

    private double longitude;
    private double latitude;
    private String title;
    private String desc;

    private CityDTO cityDTO;

    /**
     * Only the coordinates are set, so title and desc stay null.
     */
    public SearchAddressBean(LatLng latLng) {
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    /**
     * The POI name becomes the title and the street address becomes desc.
     */
    public SearchAddressBean(LocationDTO latLng) {
        this.title = latLng.getPoiName();
        this.latitude = latLng.getLatitude();
        this.longitude = latLng.getLongitude();
        this.desc = latLng.getAddress();
    }

    //无效数据
    public SearchAddressBean(String text){
        // The text is stored only as desc, coordinates are fixed at 0,0 and title stays null.
        setDesc(text);
        setLatitude(0);
        setLongitude(0);
        setDesc(text);
    }

    public CityDTO getCityDTO() {
        return cityDTO;
    }

    public void setCityDTO(CityDTO cityDTO) {
        this.cityDTO = cityDTO;
    }

    /**
     * With no arguments, both coordinates are 0.0 and every reference field is null.
     */
    public SearchAddressBean() {
    }

    /**
     * A null entity leaves every field at its default. Otherwise getLng and getLat must be numeric
     * strings, or parseDouble throws. Here title comes from the address and desc from the POI
     * name, the reverse of the LocationDTO constructor.
     */
    public SearchAddressBean(CityDTO entity) {
        if(entity!=null){
            this.longitude = Double.parseDouble(entity.getLng());
            this.latitude = Double.parseDouble(entity.getLat());
            this.title = entity.getAddress();
            this.desc = entity.getPoiName();
        }
    }

    public SearchAddressBean(AirStopoverDTO entity) {
        // This uses the destination terminal. "0" is handed to ValueUtils.vDefault as the fallback
        // string before parsing.
        this.latitude = Double.parseDouble(ValueUtils.vDefault(entity.getDsttermlat(),"0")) ;
        this.longitude = Double.parseDouble(ValueUtils.vDefault(entity.getDsttermlng(),"0"));
        this.title = entity.getDsttermname();
        this.desc = entity.getDsttermname();
    }

    /**
     * Choosing this overload takes the origin terminal instead of the destination. Its coordinates
     * are parsed with no fallback, so they must be numeric strings.
     */
    public SearchAddressBean(AirStopoverDTO entity, boolean isStartAddress) {
        this.longitude = Double.parseDouble(entity.getOrgtermlng());
        this.latitude = Double.parseDouble(entity.getOrgtermlat());
        this.title = entity.getOrgtermname();
        this.desc = entity.getOrgtermname();
    }

    public SearchAddressBean(TrainStraionDTO entity){
        // The station coordinates must be numeric strings. The station name fills both title and
        // desc.
        this.longitude = Double.parseDouble(entity.getLng());
        this.latitude = Double.parseDouble(entity.getLat());
        this.title = entity.getTrainName();
        this.desc = entity.getTrainName();
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    /**
     * startAddressCode and cityDTO are left out of this text.
     */
    @Override
    public String toString() {
        return "SearchAddressBean{" +
                "longitude=" + longitude +
                ", latitude=" + latitude +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", endAddressCode='" + endAddressCode + '\'' +

                '}';
    }
}
