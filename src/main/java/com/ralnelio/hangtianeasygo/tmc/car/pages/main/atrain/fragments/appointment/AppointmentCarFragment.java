/*
 * Builds the appointment-car screen on the shared car fragment. A factory stores the tag, the
 * select code and the arguments. createPresenter turns the select code into the presenter's
 * service id. The query button submits the presenter's booking and price-estimate requests. On
 * rebuild, a departure time already held by the price request is reformatted to minute precision
 * and shown.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.appointment;

import android.os.Bundle;
import android.view.View;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarConstast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.Any;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.ClickListener;
import com.ralnelio.hangtianeasygo.tmc.ui.listener.NiceUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;

import java.util.ArrayList;

public class AppointmentCarFragment extends BaseCarFragment<AppointmentCarPresenter<AppointmentCarContract.V>> implements AppointmentCarContract.V {

    /**
     * The lambda reads presenter at click time, so it submits the presenter's current requests
     * rather than whatever existed when this field was initialised.
     */
    private View.OnClickListener queryClickListener = new ClickListener(v->submit(presenter.bookBookRequest, presenter.estimatePriceRequest));


    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<Presenter<? extends BaseCarConstast.V>>() {
            {
                // selectCode becomes the service id on the booking and price requests, so it must
                // already be set, as newInstance does, before this runs.
                presenter = new AppointmentCarPresenter<>(selectCode);
                add(presenter);
            }
        };
    }


    public static AppointmentCarFragment newInstance(int tags, int selectCode, Bundle extras) {
        AppointmentCarFragment value = new AppointmentCarFragment();
        value.tag = tags;
        value.selectCode = selectCode;
        value.setTitle("预约用车");
        value.setArguments(extras);
        return value;
    }

    public static AppointmentCarFragment newInstance(int tags, int selectCode) {
        return newInstance(tags, selectCode, null);
    }

    public static AppointmentCarFragment newInstance(Bundle extras) {
        // Bundle.getInt gives 0 for a missing "tag" or "selectCode", and the same bundle is also
        // kept as the fragment's arguments.
        return newInstance(extras.getInt("tag"), extras.getInt("selectCode"), extras);
    }

    @Override
    protected void fragmentReBuild(Bundle savedInstanceState) {
        super.fragmentReBuild(savedInstanceState);
        // A departure time already stored on the price request is put back on the label after a
        // rebuild, and an empty time leaves the label untouched.
        Any.whenNotEmpty(presenter.estimatePriceRequest.getDepartureTime(), this::dateToView);
    }

    private void dateToView(String date){
        // Converts a yyyy-MM-dd HH:mm:ss value to yyyy-MM-dd HH:mm by dropping the seconds, then
        // hands the result to the start-time label.
        NiceUtil.applyV(TimeUtils.dateToFormat(date, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"), carStartTimeTvFragment::setText);
    }

    @Override
    public View.OnClickListener getQueryClickListener() {
        return queryClickListener;
    }

}
