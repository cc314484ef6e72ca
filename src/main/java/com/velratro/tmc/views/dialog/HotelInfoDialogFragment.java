/*
 * Shows a hotel's details (name, address, dates, description, cards, facilities and traffic) from
 * a HotelDetailDTO passed in through the Builder. The DTO travels in the argument bundle under the
 * key "hotelDetail" and is restored in onCreate. findViews binds views and click handlers, and
 * setViews fills them, hiding sections that have no data. The description can collapse to three
 * lines or expand. infoState tracks which form is shown, and setExp applies it to the text, the
 * card row, the label and the icon.
 */
package com.velratro.tmc.views.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.hotel.adapter.HotelFacilitiesAdapter;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.utils.HotelUtils;
import com.velratro.tmc.utils.AppUtils;
import com.iolll.liubo.niceutil.NiceUtil;

import java.util.Arrays;

public class HotelInfoDialogFragment extends BaseDialog implements View.OnClickListener {

    /**
     * Restored in onCreate. onClick and setViews dereference it directly, so it must not be null
     * when they run.
     */
    private HotelDetailDTO mBean;
    private TextView name;

    private TextView addr;

    private TextView open;

    private TextView decorate;

    private TextView desc;

    private TextView card;

    private ImageView back;

    private ImageView tel;

    private TextView exp_txt;
    private ImageView exp_icon;
    private GridView gv;
    private LinearLayout llTraffic;

    private TextView tvTraffic;
    private View card_ll;

    /**
     * A value of 0 means the description is expanded with the card row shown. A value of 1 means
     * it is collapsed to three lines with the card row hidden.
     */
    private int infoState = 0;

    public static HotelInfoDialogFragment newInstance(HotelInfoDialogFragment.Builder builder) {
        HotelInfoDialogFragment fragment = new HotelInfoDialogFragment();
        Bundle args = getArgumentsBundle(builder);
        // The key must match the one read in onCreate.
        args.putSerializable("hotelDetail", builder.mBean);
        fragment.setArguments(args);
        return fragment;
    }


    public static class Builder extends BaseDialog.Builder<HotelInfoDialogFragment.Builder> {

        private HotelDetailDTO mBean;

        public HotelInfoDialogFragment.Builder setInfoBean(HotelDetailDTO mBean) {
            this.mBean = mBean;
            return this;
        }

        public HotelInfoDialogFragment build() {
            return newInstance(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBean = (HotelDetailDTO) getArguments().getSerializable("hotelDetail");
        }
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.hotel_fragment_hotel_info_dialog;
    }

    @Override
    protected void findViews(View rootView) {

        name = rootView.findViewById(R.id.hotel_info_name);
        addr = rootView.findViewById(R.id.hotel_info_addr);
        open = rootView.findViewById(R.id.hotel_info_open);
        decorate = rootView.findViewById(R.id.hotel_info_decorate);
        desc = rootView.findViewById(R.id.hotel_info_desc);
        card = rootView.findViewById(R.id.hotel_info_card);
        exp_txt = rootView.findViewById(R.id.hotel_info_expande_text);
        back = rootView.findViewById(R.id.hotel_info_back);
        tel = rootView.findViewById(R.id.hotel_info_tel);
        exp_icon = rootView.findViewById(R.id.hotel_info_expande_icon);
        gv = rootView.findViewById(R.id.hotel_info_gv);
        tvTraffic = rootView.findViewById(R.id.hotel_info_traffic);
        llTraffic = rootView.findViewById(R.id.ll_traffic);
        card_ll = rootView.findViewById(R.id.hotel_info_card_ll);

        tel.setOnClickListener(this);
        back.setOnClickListener(this);
        exp_txt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.hotel_info_tel) {
            // Dialling starts only when a phone number is present.
            if (!TextUtils.isEmpty(mBean.getPhone()))
                AppUtils.callPhone(getActivity(), mBean.getPhone());
        } else if (id == R.id.hotel_info_back) {
            closeDialogWithAnimation();
        } else if (id == R.id.hotel_info_expande_text) {
            showAndHide();
        }
    }

    @Override
    protected void setViews() {
        name.setText(mBean.getNameCn());
        addr.setText(mBean.getAddressCn());
        // Empty dates hide their view and clear its text, so no stale value remains.
        if (!NiceUtil.isEmpty(mBean.getOpenDate())) {
            open.setText(mBean.getOpenDate());
        } else {
            open.setVisibility(View.GONE);
            open.setText("");
        }
        if (!NiceUtil.isEmpty(mBean.getRenovationDate())) {
            decorate.setText(mBean.getRenovationDate());
        } else {
            decorate.setVisibility(View.GONE);
            decorate.setText("");
        }
        desc.setText(HotelUtils.orDefault(mBean.getIntroEditorCn(), ""));
        card.setText(HotelUtils.orDefault(mBean.getCreditCards(), ""));

        // The check reads the text after orDefault, so both null and empty card data hide the card
        // view.
        if (NiceUtil.isEmpty(card.getText().toString())) {
            card.setVisibility(View.GONE);
        }

        // An empty description gets fallback text, so the line count measured below is never zero.
        if (NiceUtil.isEmpty(desc.getText().toString())) {
            desc.setText("暂无相关简介");

        }

        // getLineCount is only reliable after layout, so the check waits for the first global
        // layout and removes itself so it runs once. For example, a five-line description becomes
        // three lines with state 1, while a two-line one stays full with state 0.
        desc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                desc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (desc.getLineCount() > 3) {
                    setExp(3, View.GONE);
                    infoState = 1;
                } else {
                    setExp(1000, View.VISIBLE);
                    infoState = 0;
                }
            }

        });


        // Facilities arrive as one comma-separated string, so "WiFi,Parking" gives two grid items.
        // With no facilities the grid keeps no adapter.
        if (!TextUtils.isEmpty(mBean.getFacilities())) {
            gv.setAdapter(new HotelFacilitiesAdapter(getActivity(), Arrays.asList(mBean.getFacilities().split(","))));
        }


        // The traffic row is shown only when there is traffic text.
        if (TextUtils.isEmpty(mBean.getTraffic()) || mBean.getTraffic() == null) {
            llTraffic.setVisibility(View.GONE);
        } else {
            llTraffic.setVisibility(View.VISIBLE);
            tvTraffic.setText(mBean.getTraffic());
        }
    }

    /**
     * Flips between the two description states on each tap of the expand label.
     */
    private void showAndHide() {
        if (infoState == 0) {
            setExp(3, View.GONE);
            infoState = 1;
        } else {
            setExp(1000, View.VISIBLE);
            infoState = 0;
        }
    }


    /**
     * A visibility of GONE means collapsed, with the card row hidden and the label and icon
     * offering to expand. VISIBLE means expanded, and a maxLine of 1000 lets the description show
     * in full.
     */
    private void setExp(int maxLine, int visibility) {
        desc.setMaxLines(maxLine);
        card_ll.setVisibility(visibility);
        exp_txt.setText(visibility == View.GONE ? "展开" : "收起");
        exp_icon.setImageResource((visibility == View.GONE) ? R.drawable.hotel_top_ic : R.drawable.hotel_down_ic);
    }

}
