/*
 * Lets the user type a flight number and pick a takeoff date, asks the presenter to look that
 * flight up, and hands the chosen stopover back to the caller through setResult with ResultCode
 * before finishing. Both the keyboard search action and the date picker's submit call autoSubmit,
 * so the query runs whichever field is filled last. The presenter refills its airportItems and
 * then calls getPlaneNoDataSuccess. A single match is returned at once, while several are listed
 * in a bottom dialog built on the presenter's adapter and items. The dialog field is shared by the
 * date picker and that result list.
 */
package com.velratro.tmc.usecar.pages.planeNoInput;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.base.mvp.RxLifecycleUtils;
import com.velratro.tmc.common.dialog.CarRecyclerBottomDialog;
import com.velratro.tmc.common.dialog.MyBottomSheetDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialog;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogForTaxi;
import com.velratro.tmc.common.dialog.SelectDateTimeDialogModel;
import com.velratro.tmc.usecar.bean.AirStopoverDTO;
import com.velratro.tmc.usecar.bean.PlaneNoData;
import com.velratro.tmc.usecar.bean.TerminalDTO;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.SoftHideKeyBoardUtil;
import com.velratro.tmc.views.NewTitleView;
import com.iolll.liubo.ifunction.Any;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;

import io.reactivex.Observable;

import java.util.ArrayList;

import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

public class CarPlaneNoInputActivity extends MvpActivity<CarPlaneNoInputContrast.V> implements CarPlaneNoInputContrast.V {


    @BindView(R.id.title_view)
    NewTitleView titleView;
    @BindView(R.id.plane_no_et)
    EditText planeNoEt;
    @BindView(R.id.plane_date_time_tv)
    TextView planeDateTimeTv;

    private CarPlaneNoInputPresenter<CarPlaneNoInputContrast.V> presenter;

    /**
     * Result code that callers compare against when reading the returned stopover.
     */
    public static int ResultCode = 2323;

    /**
     * Holds whichever bottom dialog was built last, either the date picker or the result list, so
     * the other path can dismiss it.
     */
    MyBottomSheetDialog dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_plane_no_input;
    }

    @Override
    public ArrayList<? extends Presenter<CarPlaneNoInputContrast.V>> createPresenter() {
        return new ArrayList<Presenter<CarPlaneNoInputContrast.V>>() {
            {
                // Assigned inside the list initializer so the activity keeps a typed reference;
                // initListener dereferences presenter, so this must already have run.
                presenter = new CarPlaneNoInputPresenter<>();
                add(presenter);
            }
        };
    }

    public static Intent launchIntent(Context context, boolean typeFlag) {
        return (Intent) Any.ins(new Intent(context, CarPlaneNoInputActivity.class))
                .whenNotNull(intent -> {
                    // Stored as the string "1" or "0" under the key "type"; this activity never
                    // reads it back.
                    intent.putExtra("type", typeFlag ? "1" : "0");
                    return intent;
                }).it;
    }

    @Override
    protected void getData() {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        // A TransformationMethod only changes what is drawn, not what getText returns, which is
        // why autoSubmit uppercases the text itself.
        planeNoEt.setTransformationMethod(new AppUtils.AllCapTransformationMethod());
        // Registers the view binders on airportAdapter, which must happen before the result dialog
        // displays any items; the selection itself is handled by that dialog's onSubmit.
        presenter.setDialogListener(new OnItemClick<AirStopoverDTO>() {
            @Override
            public void onClick(AirStopoverDTO dto) {
            }
        });

        planeNoEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action submits; any other action returns false, so the default
                // editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftHideKeyBoardUtil.closeSoftKeyboard(activity);
                    autoSubmit();
                    return true;
                }
                return false;
            }
        });

        planeDateTimeTv.setOnClickListener(new ClickListener(view -> {

            SelectDateTimeDialogModel model = SelectDateTimeDialog.getDefaultModel(true);
            model.setRole(SelectDateTimeDialogModel.DateTimeType.MIN, min -> false);
            model.setRole(SelectDateTimeDialogModel.DateTimeType.HOUR, hour -> false);

            dialog = new SelectDateTimeDialogForTaxi.Builder<String>(getContext())
                    .setTitleName("选择起飞日期")
                    .setInfoName("(起飞城市当地时间)")
                    .setOnItemClick(new OnItemClick<String>() {
                        @Override
                        public void onSubmit(String dateStr) {
                            super.onSubmit(dateStr);

                            // The date is stored before autoSubmit so that its emptiness check
                            // sees the new value.
                            date = dateStr;

                            planeDateTimeTv.setText(dateStr);

                            autoSubmit();
                            dialog.dismiss();
                        }
                    })
                    .setModel(model)
                    .build();
            ((SelectDateTimeDialogForTaxi) dialog).showDialog(planeDateTimeTv.getText().toString());

        }));
    }

    /**
     * Set only by the date picker, so it stays null until a date is chosen and autoSubmit returns
     * early.
     */
    String date;
    private String planeNo;

    final void autoSubmit() {
        planeNo = planeNoEt.getText().toString().toUpperCase();
        // No request is built until NiceUtil.isEmpty passes for both values; for example, a typed
        // flight number with no date yet does nothing.
        if (NiceUtil.isEmpty(date, planeNo)) return;
        // The subscription is bound to the lifecycle owner so the presenter call is dropped once
        // the screen is gone.
        Observable.just(new PlaneNoData(planeNo, date))
                .filter(hotelOrderInputData ->
                        NiceUtil.hFilter(hotelOrderInputData.getAirline(), "") &&
                                NiceUtil.hFilter(hotelOrderInputData.getDate(), ""))
                .as(RxLifecycleUtils.bindLifecycle(getLifecycleOwner()))
                .subscribe(presenter::queryPlaneNo);

    }

    @Override
    public void getPlaneNoDataSuccess(PlaneNoData bean) {
        // A null or empty content list, or a null first entry, leaves the screen open with no
        // feedback.
        if (bean.getContent() == null || bean.getContent().isEmpty() || Utils.isNull(bean.getContent().get(0))) {
            return;
        }

        // Exactly one match skips the chooser: its taxi flight model is cleared and it is returned
        // straight away.
        if (bean.getContent().size() == 1) {
            AirStopoverDTO airStopoverDTO = (AirStopoverDTO) bean.getContent().get(0);
            airStopoverDTO.setTaxiFlightModel(null);
            airStopoverDTOClick(airStopoverDTO);
        } else {
            // Closes any open dialog, such as the date picker, before the field is reassigned to
            // the result list.
            if (Utils.isNotNull(dialog) && dialog.isShowing()) dialog.dismiss();
            dialog = new CarRecyclerBottomDialog.Builder<AirStopoverDTO>(getContext())
                    .setTitleName("选择起终点")
                    .setInfoName("(起飞城市当地时间)")
                    .setOnItemClick(new OnItemClick<AirStopoverDTO>() {
                        @Override
                        public void onSubmit(AirStopoverDTO item) {
                            super.onSubmit(item);
                            item.setTaxiFlightModel(null);
                            airStopoverDTOClick(item);
                        }
                    })
                    .setAdapter(presenter.airportAdapter)
                    .setItems(presenter.airportItems).build();
            dialog.mIsBackGroudTransparent = true;
            dialog.showDialog();
        }
    }

    /**
     * Returns the stopover under the key AirStopoverDTO's simple class name with ResultCode, then
     * finishes.
     */
    private void airStopoverDTOClick(AirStopoverDTO item) {
        Intent intent = new Intent();
        intent.putExtra(AirStopoverDTO.class.getSimpleName(), item);
        setResult(ResultCode, intent);
        finish();
    }

    @Override
    public void getTerminalSuccess(ArrayList<TerminalDTO> bean) {

    }
}
