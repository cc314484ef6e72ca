/*
 * Static helpers that turn hotel data into display text: a text fallback, a total photo count
 * across image groups, a star-or-category label for a hotel, and a label for an image type code.
 * Each method is stateless and reads only its arguments.
 */
package com.velratro.tmc.hotel.utils;

import android.text.TextUtils;

import com.velratro.tmc.hotel.bean.newbean.HotelDTO;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;

public  class HotelUtils {

    /**
     * Returns fallback when text is null or empty, otherwise text itself.
     */
    public static String orDefault(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    /**
     * Adds up the location-list sizes of every image group, e.g. groups holding 3 and 4 locations
     * give 7. An empty image list gives 0, and a null image list or null location list throws
     * NullPointerException.
     */
    public  static int getAllPicSize(HotelDetailDTO hotelDetailResponse) {
        int count = 0;
        for (int i = 0; i < hotelDetailResponse.getImages().size(); i++) {
            count += hotelDetailResponse.getImages().get(i).getImageLocations().size();
        }
        return count;
    }

    public static String getStarRateName(HotelDTO hotelDTO) {
        // A star rate of 0 switches to the category code. The null check comes first because
        // comparing a null Integer with 0 would unbox it and throw. A null star rate goes to the
        // else branch and gets the same label as a null category.
        if (hotelDTO.getStarRate() != null && hotelDTO.getStarRate() == 0) {
            if (hotelDTO.getCategory() == null) return "其他";
            switch (hotelDTO.getCategory()) {
                case 1:
                    return "公寓";
                case 2:
                    return "经济型";
                case 3:
                    return "舒适型";
                case 4:
                    return "高档型";
                case 5:
                    return "豪华型";
                case 0:
                    return "民宿（农家院、农家乐）";
                default:
                    // Category codes outside 0 to 5 give an empty string, whereas star rates
                    // outside 1 to 5 give a separate non-empty label.
                    return "";
            }
        } else {
            if (hotelDTO.getStarRate() == null) return "其他";
            switch (hotelDTO.getStarRate()) {
                case 1:
                    return "一星级";
                case 2:
                    return "二星级";
                case 3:
                    return "三星级";
                case 4:
                    return "四星级";
                case 5:
                    return "五星级";
                default:
                    return "未定义星级";
            }
        }
    }


    public static String getImagsTitle(Integer type) {
        // Null, code 10 and any unlisted code such as 4 or 7 all share one label.
        if (type == null) {
            return "其他";
        }
        /**
         * 图片类型值对应：
         1:餐厅（restaurant）
         2:休闲（leisure）
         3:会议室（conferenceroom）
         5:外观（appearance）
         6:大堂/接待台（lobby）
         8:客房（room）
         10:其他（other）
         11:公共区域（pubilcarea）
         12:周边景点（nearby）
         */
        switch (type) {
            case 1:
                return "餐厅";
            case 2:
                return "休闲";
            case 3:
                return "会议室";
            case 5:
                return "外观";
            case 6:
                return "大堂/接待台";
            case 8:
                return "客房";
            case 10:
                return "其他";
            case 11:
                return "公共区域";
            case 12:
                return "周边景点";
            default:
                return "其他";
        }
    }

}
