package com.velratro.tmc.personalcenter.presenter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.velratro.tmc.LibraryStandIn;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.bean.PersonalInfoBean;
import com.velratro.tmc.personalcenter.interfaces.PersonInfoContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My profile: the presenter hands the stand-in's record of the signed-in employee to the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PersonInfoPresenterTest {
    private LibraryStandIn standIn;

    @Before
    public void start() throws Exception {
        standIn = new LibraryStandIn();
    }

    @After
    public void stop() {
        standIn.stop();
    }

    @Test
    public void myProfileComesFromTheServer() throws Exception {
        PersonalInfoBean[] shown = new PersonalInfoBean[1];
        PersonInfoPresenter presenter = new PersonInfoPresenter();
        presenter.attachView(new PersonInfoContract.V() {
            @Override
            public Context getContext() {
                return MyApplication.getApplication();
            }

            @Override
            public void updateView(PersonalInfoBean bean) {
                shown[0] = bean;
            }
        });
        presenter.getData();
        LibraryStandIn.await(() -> shown[0] != null);
        assertEquals("XL0101", shown[0].getAccno());
        assertEquals("研发部", shown[0].getDeptname());
        assertEquals("13800000001", shown[0].getMobile());
    }
}
