/*
 * Shows the cancel-reason list for one order, lets the user pick a fixed reason or type a
 * free-text one, and submits the cancellation through CancelReasonPresenter. The presenter owns
 * the list and its adapter. The activity fills that list when reasons arrive, marks the tapped row
 * through SelectOneUtil over the same list, and pushes every reason change into the presenter's
 * request object. Submit stays disabled until a fixed reason is tapped or the free-text box holds
 * text, and the page finishes once the server accepts the cancellation.
 */
package com.velratro.tmc.usecar.pages.cancelreason;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.mvp.MvpActivity;
import com.velratro.tmc.base.mvp.Presenter;
import com.velratro.tmc.usecar.bean.StaticCancelReasonDTO;
import com.velratro.tmc.usecar.bean.StaticCancelReasonDTOViewBinder;
import com.velratro.tmc.utils.KeyboardChangeListener;
import com.velratro.tmc.utils.LogFactory;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;

import java.util.ArrayList;

import net.my.lib.interfaces.OnItemClick;

public class CancelReasonActivity extends MvpActivity implements CancelReasonContrast.V {

    @BindView(R.id.car_describle_rule_tv)
    TextView carDescribleRuleTv;
    @BindView(R.id.reason_rv)
    RecyclerView reasonRv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    private CancelReasonPresenter<CancelReasonContrast.V> presenter;
    @BindView(R.id.reason_et)
    EditText reasonEt;
    private SelectOneUtil selectOneUtil;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;

    /**
     * Starts the page for the given order. The "orderNo" extra is read back by the presenter's
     * initData, and ACTIVITY_FROM carries the calling activity's name.
     */
    public static void launch(MvpActivity context, String orderno) {
        Intent it = new Intent(context, CancelReasonActivity.class);
        it.putExtra("orderNo", orderno);
        it.putExtra(ACTIVITY_FROM, context.meActivityName);
        context.startActivity(it);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_cancel_reason;
    }

    @Override
    public ArrayList<? extends Presenter> createPresenter() {
        // The presenter field is assigned inside this list's initializer, so it stays null until
        // this method has run; initData, initView and initListener all dereference it.
        return new ArrayList<Presenter<CancelReasonContrast.V>>() {
            {
                presenter = new CancelReasonPresenter<>();
                add(presenter);
            }
        };
    }

    public boolean isSelect = false;

    @Override
    protected void initData() {
        presenter.initData(getIntent());
        // Wraps the presenter's own adapter and list, so selecting a row changes the same item
        // objects the adapter renders.
        selectOneUtil = new SelectOneUtil(presenter.adapter, (ArrayList) presenter.datas);
    }

    @Override
    protected void getData() {
        presenter.getCancelReason();
    }

    @Override
    protected void initView() {
        super.initView();
        reasonRv.setLayoutManager(new LinearLayoutManager(context));
        reasonRv.setAdapter(presenter.adapter);
        // Nothing is chosen when the page opens, so submitting starts disabled.
        submitBtn.setEnabled(false);
        KeyboardChangeListener listener = new KeyboardChangeListener(this);
        // hide the bottom bar while the soft keyboard is shown
        listener.setKeyBoardListener((isShow, keyboardHeight) -> {
                    LogFactory.d("onKeyboardChange----" + isShow);
                    bottom_layout.setVisibility(isShow ? View.GONE : View.VISIBLE);
                }
        );
    }

    @Override
    protected void initListener() {
        super.initListener();
        presenter.adapter.register(StaticCancelReasonDTO.class, new StaticCancelReasonDTOViewBinder(new OnItemClick<StaticCancelReasonDTO>() {
            @Override
            public void onClick(StaticCancelReasonDTO staticCancelReasonDTO, int pos) {
                super.onClick(staticCancelReasonDTO, pos);
                // The literal compared here is the extra entry appended in onCancelReasonResult;
                // it opens the free-text box instead of giving a fixed reason.
                if (staticCancelReasonDTO.getReason().equals("其他原因")) {
                    reasonEt.setVisibility(View.VISIBLE);
                    // setText("") fires the watcher below, which disables submit and stores an
                    // empty reason. The setEnabled and changeReason calls that follow run
                    // afterwards, so they decide the final state.
                    reasonEt.setText("");
                    submitBtn.setEnabled(false);
                } else {
                    reasonEt.setVisibility(View.GONE);
                    reasonEt.setText("");
                    submitBtn.setEnabled(true);
                }
                selectOneUtil.select(pos);
                // Must come after setText so the tapped reason replaces the empty one the watcher
                // just stored. For the free-text entry it is later overwritten by whatever the
                // user types.
                presenter.changeReason(staticCancelReasonDTO.getReason());
            }
        }));
        submitBtn.setOnClickListener(new ClickListener(v -> {
            // The box's text replaces the stored reason only when it is non-empty. For a fixed
            // reason the hidden box is empty, so the reason stored on tap is sent.
            presenter.cancelOrder(reasonEt.getText().toString());
        }));
        reasonEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing enables submit and clearing the box disables it again; typing "a" enables
                // it, and deleting that character disables it.
                submitBtn.setEnabled(editable.toString().length() > 0);
                presenter.changeReason(editable.toString());
            }
        });
    }


    @Override
    public void onCancelReasonResult(ArrayList<StaticCancelReasonDTO> resultDataBeans) {
        presenter.datas.clear();
        presenter.datas.addAll(resultDataBeans);
        StaticCancelReasonDTO otherReasonDTO = new StaticCancelReasonDTO();
        otherReasonDTO.setReason("其他原因");
        // Appended after the server's reasons, so the free-text entry is always the last row, even
        // when the server returns no reasons.
        presenter.datas.add(otherReasonDTO);
        presenter.adapter.notifyDataSetChanged();

    }

    @Override
    public void onCancelOrder(String orderStatus) {
        finish();
    }
}
