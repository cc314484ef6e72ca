/*
 * Home screen that fills a debug-style list of event rows, fetches banner images for the user's
 * company, and sends tile taps to PHome.jumpActivity with a numeric code. bannerLists holds the
 * parsed banner data, and lists holds its image URLs in the same order, so a banner position
 * indexes both. Banner auto-play is started in onStart and stopped in onStop. onStart also
 * consumes a pending push-notification jump kept on the application object and opens the matching
 * screen.
 */
package com.velratro.tmc.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.EventText;
import com.velratro.tmc.EventTextViewBinder;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.approve.PlaneApproveActivity;
import com.velratro.tmc.approve.TrainApproveActivity;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.bean.BannerImgsBean;
import com.velratro.tmc.bean.HomeBannerBean;
import com.velratro.tmc.bean.VersionUpdateInfoBean;
import com.velratro.tmc.common.BannerWVActivity;
import com.velratro.tmc.hotel.activity.HotelOrderDetailActivity;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.p.PHome;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.plane.activity.PlaneAlterDetailActivity;
import com.velratro.tmc.plane.activity.PlaneOrderDetailActivity;
import com.velratro.tmc.plane.activity.PlaneReturnDetailActivity;
import com.velratro.tmc.train.activity.AlterOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainOrderDetailActivity;
import com.velratro.tmc.train.activity.TrainReturnDetailActivity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.train.interfaces.ViewManager_home;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.utils.VersionUpdateUtils;
import com.velratro.tmc.views.GlideImageLoad;
import com.ralnelio.hangtianeasygo.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import net.my.lib.JpushJumpInfo;
import net.my.lib.UserBean;
import net.my.lib.interfaces.OnItemClick;

public class HomeActivity extends BaseActivity implements ViewManager_home, OnBannerListener {
    private Banner banner;
    /**
     * Image URLs built by setImags, one per entry of bannerLists and in the same order.
     */
    private List<String> lists;
    private List<String> bannerTitles;
    private BannerImgsBean bannerBean;
    /**
     * Parsed banner response, kept so OnBannerClick can look up the link and title for a tapped
     * position.
     */
    private List<HomeBannerBean> bannerLists;
    private LinearLayout rlChuChaiApply;
    private LinearLayout llCallPhone;
    private PHome pHome;
    private boolean isVersionUpdate;
    private VersionUpdateInfoBean versionBean;
    @BindView(R.id.event_list)
    RecyclerView eventList;
    private MultiTypeAdapter adapter = new MultiTypeAdapter();
    private Items items = new Items();

    @Override
    protected int getLayoutId() {
        return com.velratro.tmc.R.layout.hotel_activity_home;
    }

    @Override
    protected void initData() {

        // Binds eventList. This must run before eventList is configured below.
        ButterKnife.bind(this);
        pHome = new PHome(this, this);

        // Nine rows keyed by event name, each with empty text.
        items.add(new EventText("air", ""));
        items.add(new EventText("air_book", ""));
        items.add(new EventText("air_cancel_order", ""));
        items.add(new EventText("air_check", ""));
        items.add(new EventText("air_pay", ""));
        items.add(new EventText("air_place_order", ""));
        items.add(new EventText("air_query", ""));
        items.add(new EventText("air_success_order", ""));
        items.add(new EventText("air_ticket", ""));

        // The EventText type is registered with a binder before the items are set, because
        // MultiTypeAdapter needs a binder for every item class it renders.
        adapter.register(EventText.class, new EventTextViewBinder(new OnItemClick<String>() {

            @Override
            public void onEdit(String s) {
                super.onEdit(s);
            }

            @Override
            public void onClick(String s) {
                super.onClick(s);
            }
        }));

        adapter.setItems(items);

        // Without a layout manager the RecyclerView lays out no rows.
        eventList.setLayoutManager(new LinearLayoutManager(this));
        eventList.setAdapter(adapter);

    }

    @Override
    protected void initView() {
        rlChuChaiApply = findViewById(com.velratro.tmc.R.id.home_chuchai_apply);
        llCallPhone = findViewById(com.velratro.tmc.R.id.home_call_phone);
        banner = findViewById(com.velratro.tmc.R.id.index_banner);
    }

    @Override
    protected void getData() {
        // The version check runs unless the "versionstatus" preference is true. A missing key
        // reads as false, so the check runs.
        if (!(Boolean) SPUtils.get(context, "versionstatus", false)) {
            VersionUpdateUtils.newInstance(this).doVersionExamine();
        }
        getBannerDatas();
    }

    private void getBannerDatas() {

        // Request body: the logged-in user's company id and type "1", serialized to JSON.
        Map<String, String> params = new HashMap<>();
        params.put("cid", String.valueOf(DataManager.getUser().getCompanyid()));
        params.put("type", "1");

        RetrofitUtil.getHomeBanner(context, AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {

            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int code, String msg, Object data) {
                // Only a 200 code with a non-empty data string is parsed. The data is a JSON
                // array, read through a TypeToken so Gson keeps the List<HomeBannerBean> element
                // type.
                if (code == 200) {
                    if (!TextUtils.isEmpty(outerBean.getData())) {
                        Type listType = new TypeToken<List<HomeBannerBean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        bannerLists = gson.fromJson(outerBean.getData(), listType);
                        // An empty or null list leaves the banner's images as they were.
                        if (bannerLists != null && bannerLists.size() > 0) {
                            updateBanner(bannerLists);
                        }
                    }
                }
                // The banner is started on every outcome, including failure, so it runs with
                // whatever images it already has.
                banner.start();
                return true;
            }

            @Override
            public boolean onFailed(Throwable e) {
                banner.start();
                return true;
            }

        });


    }

    private void updateBanner(List<HomeBannerBean> beans) {
        // Rebuilds the URL list first, because setImages reads the lists field.
        setImags(beans);
        banner.setImages(lists);
    }

    @Override
    protected void setViews() {
        findViewById(com.velratro.tmc.R.id.home_approve).setOnClickListener(this::onClick);
        findViewById(com.velratro.tmc.R.id.home_personal).setOnClickListener(this::onClick);
        findViewById(com.velratro.tmc.R.id.home_plane).setOnClickListener(this::onClick);
        findViewById(com.velratro.tmc.R.id.home_train).setOnClickListener(this::onClick);
        findViewById(com.velratro.tmc.R.id.home_hotel).setOnClickListener(this::onClick);
        findViewById(com.velratro.tmc.R.id.home_chuchai_apply).setOnClickListener(this::onClick);
        findViewById(com.velratro.tmc.R.id.home_call_phone).setOnClickListener(this::onClick);
        findViewById(com.velratro.tmc.R.id.home_internate_sheet).setOnClickListener(this::onClick);

        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new GlideImageLoad());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // Two seconds (2000 ms) between automatic slides.
        banner.setDelayTime(2000);
        // Banner taps are routed to OnBannerClick.
        banner.setOnBannerListener(this);

    }

    private void setImags(List<HomeBannerBean> beans) {
        // Each call replaces both lists rather than appending, so a refresh does not duplicate
        // images.
        lists = new ArrayList<>();
        bannerTitles = new ArrayList<>();
        for (HomeBannerBean bean : beans) {
            lists.add(bean.getImgUrl());
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Nothing happens before banner data has loaded. Because the banner images come from this
        // same list, position p maps to bannerLists.get(p).
        if (bannerLists != null && bannerLists.size() > 0) {
            Intent intent = new Intent(HomeActivity.this, BannerWVActivity.class);
            intent.putExtra("imgUrl", bannerLists.get(position).getAdUrl());
            intent.putExtra("imgTitle", bannerLists.get(position).getTitle());
            startActivity(intent);

        }

    }

    /**
     * Maps each tile id to a jump code for PHome, for example plane to 1, hotel to 2 and train to
     * 3. The phone tile opens a call dialog through DialogUtil instead.
     */
    void onClick(View v) {
        int id = v.getId();
        if (id == com.velratro.tmc.R.id.home_approve) {
            pHome.jumpActivity(4);
        } else if (id == com.velratro.tmc.R.id.home_personal) {
            pHome.jumpActivity(5);
        } else if (id == com.velratro.tmc.R.id.home_plane) {
            pHome.jumpActivity(1);
        } else if (id == com.velratro.tmc.R.id.home_train) {
            pHome.jumpActivity(3);
        } else if (id == com.velratro.tmc.R.id.home_hotel) {
            pHome.jumpActivity(2);
        } else if (id == com.velratro.tmc.R.id.home_chuchai_apply) {
            pHome.jumpActivity(46);
        } else if (id == com.velratro.tmc.R.id.home_call_phone) {
            DialogUtil.call(context);
        } else if (id == com.velratro.tmc.R.id.home_internate_sheet) {
            pHome.jumpActivity(65);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopAutoPlay in onStop, so slides advance only while the screen is visible.
        banner.startAutoPlay();
        // Handle a pending push-notification jump, then mark it as consumed.
        Intent intent = new Intent();
        JpushJumpInfo jInfo = MyApplication.getApplication().getjInfo();
        // No pending push info means nothing to route, and the flag is not touched.
        if (jInfo == null) {
            return;
        }
        // Stays -1 when extra2 matches none of the approval types. The second switch then returns
        // without starting anything.
        int order_status = -1;
        // A flag of -1 marks the jump as already handled. Any other flag value starts an activity
        // and is reset below, so each jump fires once.
        if (jInfo.flag != -1) {
            switch (jInfo.flag) {
                case 0:
                    // Users without approval rights (ifapprove != 1) get a toast and an early
                    // return. That return skips the flag reset at the end, so the same check runs
                    // again on the next onStart.
                    if (SpUtil.getObject(context, UserBean.class).getIfapprove() != 1) {
                        ToastUtils.showTextToast(context.getString(com.velratro.tmc.R.string.home_toast_no_approve_permission));

                        return;
                    }

                    // extra2 is first turned into a code, for example "airgq" to 3. Code 3 then
                    // shares the PlaneApproveActivity branch with "air" (code 1), which receives
                    // the raw extra2 as its "type" extra.
                    switch (jInfo.extra2) {
                        case "train":
                            order_status = 0;
                            break;

                        case "air":
                            order_status = 1;
                            break;

                        case "hotel":
                            order_status = 2;
                            break;

                        case "airgq":
                            order_status = 3;
                            break;

                        case "appform":

                            order_status = 4;
                            break;
                        default:
                            break;
                    }

                    switch (order_status) {
                        case 0:
                            intent.setClass(this, TrainApproveActivity.class);
                            break;
                        case 1:
                        case 3:
                            intent.putExtra("type", jInfo.extra2);
                            intent.setClass(this, PlaneApproveActivity.class);
                            break;
                        case 2:
                            // The hotel approval path reuses the order detail screen, passing
                            // from=true and tag "wappro".
                            intent.putExtra("from", true);
                            intent.putExtra("tag", "wappro");
                            intent.setClass(this, HotelOrderDetailActivity.class);
                            break;
                        case 4:
                            intent.setClass(this, ApplyNoDetailActivity.class);
                            break;
                        default:
                            return;
                    }
                    // Every approval target receives extra1 as the order number.
                    intent.putExtra("orderNo", jInfo.extra1);

                    break;
                // Flag 2 reopens this activity with no extras.
                case 2:
                    intent.setClass(this, HomeActivity.class);
                    break;
                case 1:
                    // Flag 1 opens an order detail screen chosen directly from extra2. It has no
                    // permission check and covers more types than flag 0, such as "traintp",
                    // "traingq" and "airtp". An unknown type returns before the flag reset.
                    switch (jInfo.extra2) {
                        case "train":
                            intent.setClass(this, TrainOrderDetailActivity.class);
                            break;
                        case "traintp":
                            intent.setClass(this, TrainReturnDetailActivity.class);
                            break;
                        case "traingq":
                            intent.setClass(this, AlterOrderDetailActivity.class);
                            break;
                        case "airtp":
                            intent.setClass(this, PlaneReturnDetailActivity.class);
                            break;
                        case "airgq":
                            intent.setClass(this, PlaneAlterDetailActivity.class);
                            break;
                        case "air":
                            intent.setClass(this, PlaneOrderDetailActivity.class);
                            break;
                        case "hotel":
                            intent.setClass(this, HotelOrderDetailActivity.class);
                            break;
                        case "appform":
                            intent.setClass(this, ApplyNoDetailActivity.class);
                            break;
                        default:
                            return;
                    }
                    intent.putExtra("orderNo", jInfo.extra1);
                    break;


            }
            // Reached once a target has been chosen for the current flag.
            startActivity(intent);
        }
        // Marks the push jump as consumed so returning to this screen does not repeat it.
        jInfo.flag = -1;

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops slide timing while the activity is not visible.
        banner.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
