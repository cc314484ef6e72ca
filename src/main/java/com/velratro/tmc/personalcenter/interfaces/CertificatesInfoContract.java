/*
 * Pairs the certificate screen's view with its presenter: the presenter is set up from launch
 * extras and a Certificate, takes birth dates as Date and hands them to the view as String.
 */
package com.velratro.tmc.personalcenter.interfaces;

import android.content.Context;
import android.os.Bundle;

import com.velratro.tmc.personalcenter.bean.Certificate;

import java.util.Date;

/**
 * An employee's certificate screen and its presenter.
 */
public interface CertificatesInfoContract {
    interface V {
        Context getContext();

        void setBirthDate(String birthDate);
    }

    interface p {
        void initDate(Bundle extras);

        void initDateView(Certificate certificate);

        void setBirthDate(Date date);

        void initIdCardTypes();
    }
}
