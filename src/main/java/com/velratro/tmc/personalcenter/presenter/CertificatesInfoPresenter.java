/*
 * Presenter for a certificate edit screen that keeps the Certificate being edited and the list of
 * ID card types. setBirthDate writes a formatted date into that certificate and pushes the result
 * to the view. initIdCardTypes fetches the type list asynchronously into a field that
 * getIdCardTypes later reads.
 */
package com.velratro.tmc.personalcenter.presenter;

import android.os.Bundle;

import com.velratro.tmc.base.BasePresenter;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.dialog.IdCardType;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.personalcenter.bean.Certificate;
import com.velratro.tmc.personalcenter.interfaces.CertificatesInfoContract;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;

import me.drakeet.multitype.Items;

import net.my.lib.Utils;

public class CertificatesInfoPresenter extends BasePresenter<CertificatesInfoContract.V> implements CertificatesInfoContract.p {
    private final Items items;
    private Certificate certificate;
    private ArrayList<IdCardType> idCardTypes;
    private boolean isDefult=true;
    private ArrayList<Certificate> certificates;
    private Certificate oldCertificate;
    private String type="1";

    public CertificatesInfoPresenter() {
        items = new Items();
    }

    @Override
    public void initDate(Bundle extras) {

    }

    @Override
    public void initDateView(Certificate certificate) {
    }

    @Override
    public void setBirthDate(Date date) {
        // Formats as yyyyMMdd, so 5 March 1990 becomes "19900305". A certificate must have been
        // set through setCertificate first, and the view receives whatever setBirthday returns.
        getMvpView().setBirthDate(certificate.setBirthday(TimeUtils.date2Format(date, "yyyyMMdd")));
    }

    /**
     * 证件类型列表 初始化以及请求
     */

    @Override
    public void initIdCardTypes() {
        // The request carries no fields; its JSON is sent together with a signature computed from
        // that same JSON, and the call is tagged "getIdCardTypeList".
        Request request = new Request.Builder()
                .build();
        String json = AppUtils.getJson(request);

        RxRetrofitManager.getInstance().setTag("getIdCardTypeList")
                .getApiService()
                .getIdCardTypeList(json, "xinglvand", CommonRequestParams.getSign(json))
                .compose(RxTransformer.<BaseResponseBean<ArrayList<IdCardType>>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<ArrayList<IdCardType>>>(getMvpView().getContext(), false) {
                    @Override
                    public void onSuccess(BaseResponseBean<ArrayList<IdCardType>> arrayListBaseResponseBean) {
                        // Only a non-null list replaces idCardTypes; a null payload leaves the
                        // previous value in place and shows a toast saying the data came back
                        // empty.
                        if (arrayListBaseResponseBean.getData() != null) {

                            idCardTypes = arrayListBaseResponseBean.getData();
                        } else {
                            Utils.toast("数据返回为空，请稍后再试");
                        }
                    }
                });
    }



    /**
     * Returns null until the request has succeeded or setIdCardTypes was called, since the fetch
     * is asynchronous.
     */
    public ArrayList<IdCardType> getIdCardTypes() {
        return idCardTypes;
    }

    public Certificate getCertificate() {
        return certificate;
    }

    public void setCertificate(Certificate certificate) {
        this.certificate = certificate;
    }

    public void setIdCardTypes(ArrayList<IdCardType> idCardTypes) {
        this.idCardTypes = idCardTypes;
    }
}
