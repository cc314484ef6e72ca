/*
 * A pickup/drop-off screen for train stations, built on BaseCarFragment. presenter.isJie selects
 * the direction. In pickup mode a chosen station becomes the start address; in drop-off mode it
 * becomes the end address. setSelectCode keeps the tab highlight and the presenter's service id (3
 * or 4) in step. When the presenter delivers stations, a bottom dialog shows them through the
 * presenter's adapter, and the click listener registered in setListener closes it and stores the
 * address. The query button stamps selectCode onto both requests and submits them.
 */
package com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.trainStation;

import android.os.Bundle;
import android.view.View;

import com.ralnelio.hangtianeasygo.tmc.base.mvp.Presenter;
import com.ralnelio.hangtianeasygo.tmc.car.bean.SearchAddressBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.TrainStraionDTO;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.atrain.fragments.base.BaseCarFragment;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.fragment.AirportTransferFragment;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.OnItemClick;
import com.ralnelio.hangtianeasygo.tmc.common.dialog.RecyclerBottomDialog;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;

import com.ralnelio.hangtianeasygo.tmc.car.bean.ServiceDTO;

import java.util.ArrayList;

public class TrainStationFragment
        extends BaseCarFragment<TrainStationPresenter<TrainStationContract.V>>
        implements TrainStationContract.V {

    /**
     * Kept so a newer station list can close the previous sheet and the item click can dismiss it;
     * null until the first list arrives.
     */
    public RecyclerBottomDialog dialog;

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // Assigns the presenter field while building the list. It uses selectCode, so selectCode
        // must already be set when the base class calls this, as newInstance does.
        return new ArrayList<Presenter>() {{
            add(presenter = new TrainStationPresenter<TrainStationContract.V>(selectCode));
        }};
    }

    /**
     * tag and selectCode are stored in fields, not in the arguments Bundle. The Bundle overload
     * reads them back from the keys "tag" and "selectCode", so a rebuild through it needs those
     * keys present.
     */
    public static TrainStationFragment newInstance(int tag, int selectCode, Bundle bundle) {
        TrainStationFragment fragment = new TrainStationFragment();
        fragment.tag = tag;
        fragment.selectCode = selectCode;
        fragment.setTitle("接送站");
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the same value for tag and selectCode and passes no arguments Bundle.
     */
    public static TrainStationFragment newInstance(int i) {
        return newInstance(i, i, null);
    }

    public static TrainStationFragment newInstance(Bundle bundle) {
        return newInstance(bundle.getInt("tag"), bundle.getInt("selectCode"), bundle);
    }

    /**
     * Reads the "types" list from the bundle, shows each tab only when its id (3 or 4) is
     * supported, then reapplies the current direction.
     */
    @Override
    protected void fragmentReBuild(Bundle bundle) {
        super.fragmentReBuild(bundle);
        // "types" holds the tab's services (ArrayList<ServiceDTO>); ids 3 and 4 control the pickup
        // and drop-off tabs below.
        ArrayList<ServiceDTO> types = (ArrayList<ServiceDTO>) bundle.getSerializable("types");
        ArrayList<Integer> supportTypes = initSupportTypes(types);
        // 在初始化时隐藏不支持的类型
        planeTypeJieFragment.setVisibility(supportTypes.contains(3) ? View.VISIBLE : View.GONE);
        planeTypeSongFragment.setVisibility(getSupportTypes().contains(4) ? View.VISIBLE : View.GONE);

        // Reapplies presenter.isJie, which is true by default, so a rebuilt screen starts in
        // pickup mode with matching highlight and service id.
        setSelectCode(presenter.isJie);
        textPlaneNo();
    }

    private void textPlaneNo(){
    }

    /**
     * @param isJie true 接   false 送站
     */
    private void setSelectCode(boolean isJie) {
        // One tab gets the selected style and the other the default style, through
        // AirportTransferFragment's static helpers.
        AirportTransferFragment.setSelect(isJie ? planeTypeJieFragment : planeTypeSongFragment);
        AirportTransferFragment.setDefault(!isJie ? planeTypeJieFragment : planeTypeSongFragment);
        presenter.isJie = isJie;
        presenter.setSelectCode(isJie ? 3 : 4);//3 接  4 送
    }

    @Override
    protected void initView() {
        super.initView();
        // This screen hides the departure-time row.
        carStartTimeLlFragment.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The binder must be registered on the adapter before the dialog binds items; otherwise
        // rows have no click handling.
        presenter.setTrainStationClick(new OnItemClick<TrainStraionDTO>() {
            @Override
            public void onClick(TrainStraionDTO t) {
                super.onClick(t);
                dialog.dismiss();

                SearchAddressBean bean = new SearchAddressBean(t);

                // For example, with isJie true the station is stored in searchGoAddressBean, sent
                // as the start address and shown in the location row. With false it fills the
                // leave-place row as the end address.
                if (TrainStationFragment.this.presenter.isJie) {
                    searchGoAddressBean = bean;
                    presenter.setStartAddress(bean);
                    carLocationTvFragment.setText(bean.getTitle());
                } else {
                    searchAddressBean = bean;
                    presenter.setEndAddress(bean);
                    carLeavePlaceFragment.setText(bean.getTitle());
                }
            }
        });
    }

    @Override
    public View.OnClickListener getQueryClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectCode replaces the 3/4 service id on both top-level requests. The route's
                // own service id, set by presenter.setSelectCode, is not changed here.
                presenter.bookBookRequest.setServiceId(selectCode);
                presenter.estimatePriceRequest.setServiceId(selectCode);
                submit(presenter.bookBookRequest, presenter.estimatePriceRequest);
            }
        };
    }

    @Override
    public void getTrainStationSuccess(ArrayList<TrainStraionDTO> list) {
        // A null list is ignored silently. An empty list shows a "no data" toast instead of
        // opening an empty sheet.
        if (Utils.isNull(list)) {
            return;
        }

        if (list.size() < 1) {
            Utils.toast("没有数据");
            return;
        }
        // Any sheet still showing is closed first, so repeated loads do not stack dialogs.
        if (Utils.isNotNull(dialog)) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        // The sheet uses the presenter's adapter and items, which the presenter fills before
        // calling this method.
        dialog = new RecyclerBottomDialog.Builder(getContext())
                .setTitleName("选择火车站")
                .setAdapter(presenter.trainStationAdapter)
                .setItems(presenter.trainStationItems).build();
        dialog.showDialog();
    }
}
