/*
 * Holds the texts of the order-detail screen, which render then copies onto that screen's
 * TextViews. Callers fill in fields through the setters, then call render with the activity once
 * its views exist. The fields have no getters, so render is the only place that reads them.
 */
package com.velratro.tmc.usecar.pages.orderdetail;

/** The texts of the order detail screen (MVI); render puts them on the screen. */
public class CarOrderDetailActViewDatas {
    /**
     * Each field feeds the view with the same name minus the Data suffix; any field never set
     * stays null.
     */
    private CharSequence carDescribleRuleTvData;
    private CharSequence carPlaneNoTvData;
    private CharSequence carModelTvData;
    private CharSequence carUserNameTvData;
    private CharSequence carUserPhoneTvData;
    private CharSequence createNameTvData;
    private CharSequence createPhoneTvData;
    private CharSequence carTypeNameTvData;
    private CharSequence dateTimeTvData;
    private CharSequence carDateTimeTvData;
    private CharSequence carLocationStartTvData;
    private CharSequence carLocationEndTvData;

    /**
     * Writes all twelve texts, set or not. A TextView given null shows empty text, so unset fields
     * blank their views. The activity's views must be bound first, or this throws.
     */
    public static void render(CarOrderDetailActivityMVI act, CarOrderDetailActViewDatas datas) {
        act.carDescribleRuleTv.setText(datas.carDescribleRuleTvData);
        act.carPlaneNoTv.setText(datas.carPlaneNoTvData);
        act.carModelTv.setText(datas.carModelTvData);
        act.carUserNameTv.setText(datas.carUserNameTvData);
        act.carUserPhoneTv.setText(datas.carUserPhoneTvData);
        act.createNameTv.setText(datas.createNameTvData);
        act.createPhoneTv.setText(datas.createPhoneTvData);
        act.carTypeNameTv.setText(datas.carTypeNameTvData);
        act.dateTimeTv.setText(datas.dateTimeTvData);
        act.carDateTimeTv.setText(datas.carDateTimeTvData);
        act.carLocationStartTv.setText(datas.carLocationStartTvData);
        act.carLocationEndTv.setText(datas.carLocationEndTvData);
    }

    /**
     * Only stores the value; nothing changes on screen until render runs.
     */
    public void setCarDescribleRuleTvData(CharSequence data) {
        carDescribleRuleTvData = data;
    }

    public void setCarPlaneNoTvData(CharSequence data) {
        carPlaneNoTvData = data;
    }

    public void setCarModelTvData(CharSequence data) {
        carModelTvData = data;
    }

    public void setCarUserNameTvData(CharSequence data) {
        carUserNameTvData = data;
    }

    public void setCarUserPhoneTvData(CharSequence data) {
        carUserPhoneTvData = data;
    }

    public void setCreateNameTvData(CharSequence data) {
        createNameTvData = data;
    }

    public void setCreatePhoneTvData(CharSequence data) {
        createPhoneTvData = data;
    }

    public void setCarTypeNameTvData(CharSequence data) {
        carTypeNameTvData = data;
    }

    public void setDateTimeTvData(CharSequence data) {
        dateTimeTvData = data;
    }

    public void setCarDateTimeTvData(CharSequence data) {
        carDateTimeTvData = data;
    }

    public void setCarLocationStartTvData(CharSequence data) {
        carLocationStartTvData = data;
    }

    public void setCarLocationEndTvData(CharSequence data) {
        carLocationEndTvData = data;
    }
}
