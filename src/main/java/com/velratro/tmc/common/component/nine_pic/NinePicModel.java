/*
 * Describes a nine-picture card and is built through its nested Builder, whose setters write
 * straight into one model instance. It is Serializable so WxNinePicFragment can put it in its
 * arguments Bundle; the pictures it holds are ImageLoadBean, which is Serializable too.
 */
package com.velratro.tmc.common.component.nine_pic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a nine-picture card shows: title, hint, the pictures (of type tClass) and the card's look.
 */
public class NinePicModel implements Serializable {
    /**
     * Both are in dp; WxNinePicFragment multiplies them by the screen density, so 4 at density 2.0
     * becomes 8 px.
     */
    private int cardElevation;
    private int cardRadius;
    private String info;
    private String title;
    /**
     * Starts as an empty list, so getDatas returns non-null unless setDatas was given null.
     */
    private List<? extends ImageLoadBean> datas = new ArrayList<>();
    private Class<? extends ImageLoadBean> tClass;

    public int getCardElevation() {
        return cardElevation;
    }

    public int getCardRadius() {
        return cardRadius;
    }

    public String getInfo() {
        return info;
    }

    public String getTitle() {
        return title;
    }

    public List<? extends ImageLoadBean> getDatas() {
        return datas;
    }

    public Class<? extends ImageLoadBean> getTClass() {
        return tClass;
    }

    public static class Builder {
        /**
         * The one model this builder fills; build returns that same object each time, so setters
         * called after build change a model already handed out.
         */
        private final NinePicModel model = new NinePicModel();

        public Builder setCardElevation(int cardElevation) {
            model.cardElevation = cardElevation;
            return this;
        }

        public Builder setCardRadius(int cardRadius) {
            model.cardRadius = cardRadius;
            return this;
        }

        public Builder setInfo(String info) {
            model.info = info;
            return this;
        }

        public Builder setTitle(String title) {
            model.title = title;
            return this;
        }

        public Builder setDatas(List<? extends ImageLoadBean> datas) {
            model.datas = datas;
            return this;
        }

        public Builder setTClass(Class<? extends ImageLoadBean> tClass) {
            model.tClass = tClass;
            return this;
        }

        public NinePicModel build() {
            return model;
        }
    }
}
