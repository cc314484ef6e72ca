/*
 * One car type with the per-platform prices offered for it. Only the selected flag can be changed,
 * which lets a list mark the chosen type. The prices list may be null if it was never filled.
 */
package com.velratro.tmc.usecar.bean;

import java.io.Serializable;
import java.util.List;

/** A car type with the prices of the platforms that serve it. */
public class StaticCarGroupDTO implements Serializable {
    private Integer id;
    private String code;
    private String nameCn;
    private String seat;
    private boolean selected;
    private List<PriceDTO> prices;

    public Integer getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getSeat() {
        return seat;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<PriceDTO> getPrices() {
        return prices;
    }
}
