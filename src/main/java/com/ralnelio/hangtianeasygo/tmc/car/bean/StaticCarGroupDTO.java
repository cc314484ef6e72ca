/*
 * One car group with its code, id, nameCn and price list. selected is the only writable field and
 * starts false; setting it changes this object in place, so every list holding the same instance
 * sees the change.
 */
package com.ralnelio.hangtianeasygo.tmc.car.bean;

import java.io.Serializable;
import java.util.List;

public class StaticCarGroupDTO implements Serializable {
    private String code;
    private String id;
    private String nameCn;
    private List<PriceDTO> prices;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getNameCn() {
        return nameCn;
    }

    public List<PriceDTO> getPrices() {
        return prices;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
