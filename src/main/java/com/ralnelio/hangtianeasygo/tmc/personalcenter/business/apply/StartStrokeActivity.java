/*
 * Lets the user choose between two trip-start options, starting a new trip or one already under
 * way, and passes the choice to ApplyChuChaiSubmitActivity. initData fills the option list and
 * wires single selection in the RecyclerView. onViewClicked either closes the screen or sends
 * newTravelFlag, which is taken from the first option.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business.apply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.ApplyChuChaiSubmitActivity;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出差行程:开始新的行程
 */
public class StartStrokeActivity extends BaseActivity{
    @BindView(R.id.start_stroke_rv)
    RecyclerView startStrokeRv;
    @BindView(R.id.start_stroke_sub_tv)
    TextView startStrokeSubTv;
    @BindView(R.id.title_back)
    ImageView titleBack;
    /**
     * Created in initData; index 0 is always the new-trip option, and onViewClicked relies on
     * that.
     */
    private List<StartStrokeBean> startStrokeBeans;
    @Override
    protected void initView() {

    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
        startStrokeBeans = new ArrayList<>();
        // The new-trip option starts selected, so submitting without touching the list sends
        // newTravelFlag 1.
        StartStrokeBean startStrokeBean = new StartStrokeBean("开始新的行程", "还未预订任何行程，即将开启差旅行程！", true);
        StartStrokeBean  startStrokeBean1=new StartStrokeBean("在途中的行程", "出差的途中，需要预订的行程！", false);
        startStrokeBeans.add(startStrokeBean);
        startStrokeBeans.add(startStrokeBean1);
        final StartStrokeAdapter strokeAdapter = new StartStrokeAdapter(R.layout.item_start_stroke, startStrokeBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        startStrokeRv.setLayoutManager(layoutManager);
        startStrokeRv.setAdapter(strokeAdapter);
        strokeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag before setting the tapped one keeps exactly one option
                // selected; the full refresh redraws both rows.
                for (int i=0;i<startStrokeBeans.size();i++){
                    startStrokeBeans.get(i).setSelect(false);
                }
                startStrokeBeans.get(position).setSelect(true);
                strokeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_stroke;
    }
    @OnClick({R.id.title_back, R.id.start_stroke_sub_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.start_stroke_sub_tv:
                Map<String,Object> map = new HashMap<>();
                // For example, after the second option is tapped, item 0 is unselected and the
                // flag sent is 0.
                map.put("newTravelFlag",startStrokeBeans.get(0).isSelect()?1:0);
                UiManager.switcher(context,map,ApplyChuChaiSubmitActivity.class);
                // The screen closes after starting the next activity, so going back from there
                // skips this picker.
                finish();
                break;
        }
    }
}
