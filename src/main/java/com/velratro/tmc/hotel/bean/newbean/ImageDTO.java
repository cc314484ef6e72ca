package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;
import java.util.List;

/** One photo group of a hotel: the same picture in its sizes. */
public class ImageDTO implements Serializable {
    private List<ImageLocation> imageLocations;

    public List<ImageLocation> getImageLocations() {
        return imageLocations;
    }

    public static class ImageLocation implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
