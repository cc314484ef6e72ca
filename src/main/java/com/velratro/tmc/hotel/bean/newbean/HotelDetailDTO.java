/*
 * Extends HotelDTO, so a detail keeps the list fields and adds read-only detail fields. Times,
 * cards, dates, phone and traffic are Strings with no parsing. Coordinates are doubles, photos are
 * a list of ImageDTO, and the review summary sits in the nested ServiceScore.
 */
package com.velratro.tmc.hotel.bean.newbean;

import java.io.Serializable;
import java.util.List;

/** A hotel (HotelDTO) as getNewHotelDetail answers it, with its facilities (ids joined by commas), notices, photos and review score. */
public class HotelDetailDTO extends HotelDTO {
    private String arrivalTime;
    private String departureTime;
    private String creditCards;
    /**
     * A single String. To get single ids a caller splits it on commas, for example "1,5,9" gives
     * 1, 5 and 9.
     */
    private String facilities;
    private List<ImageDTO> images;
    private String introEditorCn;
    private String openDate;
    private String phone;
    private String renovationDate;
    private String traffic;
    /**
     * Primitive doubles, so a hotel without coordinates reads 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private ServiceScore serviceScore;

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getCreditCards() {
        return creditCards;
    }

    public String getFacilities() {
        return facilities;
    }

    public List<ImageDTO> getImages() {
        return images;
    }

    public String getIntroEditorCn() {
        return introEditorCn;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getPhone() {
        return phone;
    }

    public String getRenovationDate() {
        return renovationDate;
    }

    public String getTraffic() {
        return traffic;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ServiceScore getServiceScore() {
        return serviceScore;
    }

    /**
     * The review summary. reviewScore is a String while the three counts are ints that read 0 when
     * unset.
     */
    public static class ServiceScore implements Serializable {
        private String reviewScore;
        private int reviewCount;
        /**
         * reviewGood and reviewPoor are separate counts, and nothing in this class ties them to
         * reviewCount.
         */
        private int reviewGood;
        private int reviewPoor;

        public String getReviewScore() {
            return reviewScore;
        }

        public int getReviewCount() {
            return reviewCount;
        }

        public int getReviewGood() {
            return reviewGood;
        }

        public int getReviewPoor() {
            return reviewPoor;
        }
    }
}
