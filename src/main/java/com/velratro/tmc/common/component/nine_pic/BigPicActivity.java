package com.velratro.tmc.common.component.nine_pic;

/**
 * The large-picture page of the nine-picture card. The card opens HotelBigPicActivity to show them; what
 * this holds is the one type BigPicAdapter pages through: a picture known by its address.
 */
public class BigPicActivity {
    public interface Model {
        String getImageUrl();
    }
}
