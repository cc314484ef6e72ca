/*
 * Builds the immediate-car booking screen on top of the shared car fragment. The factory methods
 * set the tag and selectCode, and createPresenter hands selectCode to an InstantPresenter.
 * initView hides the start-time row, and the query button stamps selectCode on both requests and
 * submits them.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.Instant;

import android.os.Bundle;
import android.view.View;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarConstast;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarFragment;

import java.util.ArrayList;

public class InstantFragment extends BaseCarFragment<InstantPresenter<InstantContract.V>> implements InstantContract.V {

    /**
     * Builds the list with an instance initializer that also stores the presenter in the inherited
     * field, so the field and the list hold the same object. It reads selectCode, so the value set
     * by newInstance is what the presenter's requests get.
     */
    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        return new ArrayList<Presenter<? extends BaseCarConstast.V>>(){{
            presenter = new InstantPresenter<>(selectCode);
            add(presenter);
        }};
    }

    public static InstantFragment newInstance(int tag, int selectCode, Bundle bundle) {
        InstantFragment instantFragment = new InstantFragment();
        instantFragment.tag = tag;
        instantFragment.selectCode = selectCode;
        instantFragment.setTitle("立即用车");
        instantFragment.setArguments(bundle);
        return instantFragment;
    }

    /**
     * Uses selectCode as the tag too and passes no arguments bundle; newInstance(3) gives tag 3
     * and selectCode 3.
     */
    public static InstantFragment newInstance(int selectCode) {
        return newInstance(selectCode, selectCode, null);
    }

    /**
     * Reads the "tag" and "selectCode" keys from the bundle and keeps the same bundle as the
     * fragment's arguments; a null bundle fails here.
     */
    public static InstantFragment newInstance(Bundle bundle) {
        return newInstance(bundle.getInt("tag"), bundle.getInt("selectCode"), bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void fragmentReBuild(Bundle savedInstanceState) {
        super.fragmentReBuild(savedInstanceState);

    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView(), so the base setup happens first and this screen only adds
        // hiding the start-time row.
        carStartTimeLlFragment.setVisibility(View.GONE);
    }

    @Override
    public View.OnClickListener getQueryClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service id is set again just before submit, so both requests carry this
                // fragment's selectCode even if other code changed them after the presenter was
                // built.
                presenter.bookBookRequest.setServiceId(selectCode);
                presenter.estimatePriceRequest.setServiceId(selectCode);
                submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
            }
        };
    }
}
