/*
 * Fills the hotel description page from the bean extra; without one, setViews returns before
 * setting anything. Optional lines (opening, renovation, cards, traffic) hide when empty, and
 * check-in and check-out fall back to 14:00 and 12:00. The facilities string is split on commas
 * into a grid. After the first layout, an intro longer than three lines is folded, and the toggle
 * then switches between folded and open.
 */
package com.velratro.tmc.hotel.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.hotel.adapter.HotelFacilitiesAdapter;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.utils.HotelUtils;
import com.velratro.tmc.utils.AppUtils;

import java.util.Arrays;

/**
 * The hotel's description page ("bean": HotelDetailDTO): name, star level, address, opening and
 * renovation, the intro (folded past three lines), cards taken, check-in and check-out notices,
 * facilities and traffic; the phone icon calls the hotel.
 */
public class HotelInfoActivity extends BaseActivity {
    TextView name;
    TextView addr;
    TextView level;
    TextView open;
    TextView decorate;
    TextView desc;
    TextView card;
    TextView exp_txt;
    TextView book_notice;
    TextView check_notice;
    ImageView back;
    ImageView tel;
    ImageView exp_icon;
    GridView gv;
    TextView tvTraffic;
    LinearLayout llTraffic;
    View card_ll;
    LinearLayout ll;

    private HotelDetailDTO mBean;
    private boolean folded;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_info;
    }

    @Override
    protected void initData() {
        mBean = (HotelDetailDTO) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void setViews() {
        if (mBean == null) {
            return;
        }
        name.setText(mBean.getNameCn());
        level.setText(HotelUtils.getStarRateName(mBean));
        addr.setText(mBean.getAddressCn());
        // A null date gives an empty string, which showOrHide turns into a hidden view; a present
        // date gets the label in front.
        showOrHide(open, mBean.getOpenDate() == null ? "" : "开业：" + mBean.getOpenDate());
        showOrHide(decorate, mBean.getRenovationDate() == null ? "" : "装修：" + mBean.getRenovationDate());
        desc.setText(TextUtils.isEmpty(mBean.getIntroEditorCn()) ? "暂无相关简介" : mBean.getIntroEditorCn());
        card.setText(HotelUtils.orDefault(mBean.getCreditCards(), ""));
        // This reads back the text just set, so the card row hides whenever it came out empty.
        card_ll.setVisibility(TextUtils.isEmpty(card.getText()) ? View.GONE : View.VISIBLE);
        book_notice.setText("入住时间：" + HotelUtils.orDefault(mBean.getArrivalTime(), "14:00") + "以后");
        check_notice.setText("离店时间：" + HotelUtils.orDefault(mBean.getDepartureTime(), "12:00") + "以前");
        if (!TextUtils.isEmpty(mBean.getFacilities())) {
            // Facilities are comma-separated, so a,b,c gives three grid cells. An empty string
            // leaves the grid without an adapter.
            gv.setAdapter(new HotelFacilitiesAdapter(this, Arrays.asList(mBean.getFacilities().split(","))));
        }
        llTraffic.setVisibility(TextUtils.isEmpty(mBean.getTraffic()) ? View.GONE : View.VISIBLE);
        tvTraffic.setText(mBean.getTraffic());
        desc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so folding is decided only once. getLineCount is
                // read here because it only holds a real value after layout.
                desc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fold(desc.getLineCount() > 3);
            }
        });
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(v -> finish());
        tel.setOnClickListener(v -> {
            if (mBean != null && !TextUtils.isEmpty(mBean.getPhone())) {
                AppUtils.callPhone(this, mBean.getPhone());
            }
        });
        // Each tap flips the current state; folded stays false until the first layout decides.
        exp_txt.setOnClickListener(v -> fold(!folded));
    }

    private void fold(boolean fold) {
        folded = fold;
        // 1000 lines works as no limit for the open state.
        desc.setMaxLines(fold ? 3 : 1000);
        exp_txt.setText(fold ? "展开" : "收起");
        exp_icon.setImageResource(fold ? R.drawable.hotel_top_ic : R.drawable.hotel_down_ic);
    }

    private static void showOrHide(TextView tv, String text) {
        tv.setText(text);
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
