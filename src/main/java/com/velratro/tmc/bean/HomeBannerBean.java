package com.velratro.tmc.bean;

/**
 * A banner of the library home: its picture, the page it opens and its title.
 */
public class HomeBannerBean {
    private String imgUrl;
    private String adUrl;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public String getTitle() {
        return title;
    }
}
