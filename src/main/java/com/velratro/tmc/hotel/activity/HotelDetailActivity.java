/*
 * Shows one hotel's details and its bookable rooms. It then checks a chosen rate plan against the
 * travel policy before opening the booking screen. A PHotelDetail presenter loads the request, the
 * hotel bean and the room rates, and calls back into updateView, setData, refreshWeiShowControl
 * and setErrorPolicy. Room list listeners and the bottom dialog store the chosen room in the
 * roomDTO field. They then go through jumpHotelBookPage, which runs the policy checks, and then
 * jump, which checks passenger count and starts HotelBookActivity. The scroll listener fades the
 * top bar from transparent to white as the header image scrolls out of view.
 */
package com.velratro.tmc.hotel.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.common.dialog.RecyclerBottomDialog;
import com.velratro.tmc.hotel.adapter.HotelDetailNewAdapter;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import com.velratro.tmc.hotel.interfaces.ViewManager_hoteldetail;
import com.velratro.tmc.hotel.utils.HotelUtils;
import com.velratro.tmc.hotel.viewbinder.RoomDTODialogViewBinder;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.p.PHotelDetail;
import com.velratro.tmc.personalcenter.activity.ApplyNoDetailActivity;
import com.velratro.tmc.personalcenter.activity.ApplyNoListActivity;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.TimeUtil;
import com.velratro.tmc.utils.TimeUtils;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.MyDialog;
import com.velratro.tmc.views.MyExpandableListView;
import com.velratro.tmc.views.StateView;
import com.velratro.tmc.views.dialog.HotelInfoDialogFragment;
import com.velratro.tmc.views.dialog.PlaneOneColorDialog;
import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.ralnelio.hangtianeasygo.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iolll.liubo.niceutil.NiceUtil;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.jessyan.autosize.utils.AutoSizeUtils;

import net.my.lib.EmptyCallback;
import net.my.lib.UserBean;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnItemClick;

/**
 * Acts as the presenter's view, as the scroll listener for the header fade, and as the click
 * handler that consumes the expandable list's own group and child clicks.
 */
public class HotelDetailActivity extends BaseActivity implements ViewManager_hoteldetail, NestedScrollView.OnScrollChangeListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {
    @BindView(R.id.hotel_detail_img)
    ImageView img;
    @BindView(R.id.hotel_info_arrow_iv)
    ImageView ivInfoArrow;
    @BindView(R.id.hotel_detail_name)
    TextView name;
    @BindView(R.id.hotel_detail_level)
    TextView level;
    @BindView(R.id.hotel_detail_img_num)
    TextView imgNum;
    @BindView(R.id.hotel_detail_addr)
    TextView addr;
    @BindView(R.id.hotel_detail_in_date)
    TextView inDate;
    @BindView(R.id.hotel_detail_out_date)
    TextView outDate;
    @BindView(R.id.hotel_detail_total)
    TextView total;
    @BindView(R.id.hotel_detail_appraise_tv1)
    TextView appraiseTv1;
    @BindView(R.id.hotel_detail_appraise_tv2)
    TextView appraiseTv2;
    @BindView(R.id.hotel_detail_appraise_tv3)
    TextView appraiseTv3;
    @BindView(R.id.hotel_detail_evaluate_tv)
    TextView evaluateTv;
    @BindView(R.id.hotel_detail_wifi)
    StateView wifi;
    @BindView(R.id.hotel_detail_park)
    StateView park;
    @BindView(R.id.hotel_detail_pkg)
    StateView pkg;
    @BindView(R.id.hotel_detail_meetingroom)
    StateView meetingroom;
    @BindView(R.id.hotel_detail_expandableListView)
    MyExpandableListView expandableListView;
    @BindView(R.id.hotel_detail_sv)
    NestedScrollView scrollView;
    @BindView(R.id.hotel_detail_rl_bg)
    RelativeLayout rlBg;
    @BindView(R.id.iv_Location)
    ImageView ivLocation;
    @BindView(R.id.hotel_detail_back)
    ImageView ivBack;
    @BindView(R.id.hotel_detail_home)
    ImageView ivHome;
    @BindView(R.id.hotel_detail_title)
    TextView title;
    @BindView(R.id.hotel_detail_wei_control)
    TextView weiControlBtn;

    /**
     * Created in initData; every other method reads the request, hotel bean and rate plans through
     * it, so it must exist before initView and onResume run.
     */
    private PHotelDetail pHotelDetail;        // P层
    private int screenWidth;                // 屏幕宽
    /**
     * Scroll distance over which the top bar fades in: header image height minus top bar height,
     * measured once after the first layout.
     */
    private int mHeight;                    // 滑动出title的高度
    /**
     * The room the user last acted on. jump reads its capacity and agreement flag, so listeners
     * assign it before calling jumpHotelBookPage.
     */
    private RoomDTO roomDTO;                // 选择的房间信息
    private boolean firstIn = true;
    private RecyclerBottomDialog dialog;
    private MultiTypeAdapter dialogAdapter = new MultiTypeAdapter();
    /**
     * Backing list for the bottom dialog. It is cleared and refilled with a single RoomDTO each
     * time a room or rate plan dialog is shown.
     */
    private Items dialogItems = new Items();
    private HotelDetailNewAdapter adapter;
    private PlaneOneColorDialog planeMulitColorDialog;
    /**
     * Passengers read from SpUtil in setViews. jump compares their count with room capacity and
     * passes them on to the booking screen.
     */
    private List<UserBean> psgLists;
    private RatePlanDTO ratePlan;
    /**
     * Set to "1" when the chosen price breaks a travel rule, or "0" when it does not, just before
     * booking; passed to HotelBookActivity.
     */
    private String weiFlag;
    /**
     * Group whose info dialog was last opened, so the dialog's "use" action can expand that same
     * group.
     */
    private int openGroupPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_hotel_detail;
    }

    private LoadService loadService;
    private int delt;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // The dialog is built here before any room data arrives, and rebuilt each time a room
        // dialog is shown.
        createDialog();
        pHotelDetail = new PHotelDetail(this, this);
        //加载页
        loadService = LoadSir.getDefault().register(expandableListView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {

            }
        });
        pHotelDetail.setLoadService(loadService);

        // Hands the launch intent to the presenter, which extracts the request data that later
        // calls such as getRequest return.
        pHotelDetail.initData(getIntent());
    }

    @Override
    protected void initView() {
        // A sticky "refresh" event reloads the data only when its payload equals this activity's
        // class name; other payloads are ignored.
        RxBus.getDefault().subscribeSticky(this, "refresh", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String o) {
                if (o.equals(HotelDetailActivity.class.getName())) {
                    pHotelDetail.getData();
                }
            }
        });
        // Starting from a trip application swaps the home icon for one that returns to that
        // application.
        ivHome.setImageDrawable(Utils.getDrawable(pHotelDetail.getRequest().isFromTripApply() ? R.drawable.return_trip_detail_icon_w : R.drawable.toolbar_back_home_ic));

        //屏蔽违返标准按钮
        weiControlBtn.setOnClickListener(view -> {
            System.out.println("return@filter true？？？？" + pHotelDetail.isShowWeiControl());
            pHotelDetail.setShowWeiControl(!pHotelDetail.isShowWeiControl());
            refreshWeiShowControl(pHotelDetail.isShowWei());
            pHotelDetail.refreshList();
        });
    }

    @Override
    protected void initListener() {
        expandableListView.setOnGroupClickListener(this);
        expandableListView.setOnChildClickListener(this);
        // Keeps at most one group open: expanding a group collapses every other group index. This
        // relies on the adapter field set in updateView.
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, so returning from another screen refreshes
        // the room rates.
        pHotelDetail.getData();
    }

    @Override
    protected void setViews() {
        findViewById(R.id.hotel_detail_img).setOnClickListener(this::onClick);
        findViewById(R.id.iv_Location).setOnClickListener(this::onClick);
        findViewById(R.id.hotel_info_arrow_iv).setOnClickListener(this::onClick);
        findViewById(R.id.hotel_detail_date_rl).setOnClickListener(this::onClick);
        findViewById(R.id.hotel_detail_back).setOnClickListener(this::onClick);
        findViewById(R.id.hotel_detail_home).setOnClickListener(this::onClick);
        // Passenger list is restored from saved preferences using a Gson TypeToken for
        // List<UserBean>.
        psgLists = SpUtil.getObject(context, new TypeToken<List<UserBean>>() {
        }.getType());
        // Heights are only known after layout, so the listener removes itself after one call. It
        // computes mHeight and only then attaches the scroll listener, so onScrollChange never
        // sees an unset height.
        img.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                img.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = img.getHeight() - rlBg.getHeight();
                scrollView.setOnScrollChangeListener(HotelDetailActivity.this);
            }
        });

    }

    @Override
    protected void getData() {
        super.getData();
    }

    /**
     * Maps each header view to an action. Image, map and date views defer to the presenter's
     * jumpTo with a view-specific code; back finishes the activity.
     */
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.hotel_detail_img) {
            pHotelDetail.jumpTo(38);

        } else if (id == R.id.iv_Location) {
            pHotelDetail.jumpTo(39);

        } else if (id == R.id.hotel_detail_date_rl) {
            pHotelDetail.jumpTo(9);

        } else if (id == R.id.hotel_detail_back) {
            finish();

        } else if (id == R.id.hotel_detail_home) {
            // The home button leads back to the trip application detail when booking started
            // there, otherwise to the hotel search screen. This activity finishes in both cases.
            if (pHotelDetail.getRequest().isFromTripApply()) {
                Intent intent = new Intent(this, ApplyNoDetailActivity.class);
                intent.putExtra("orderNo", pHotelDetail.getRequest().getRouteBean().getApprovalno());
                intent.putExtra("listApprove", true);
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(this, HotelQueryActivity.class));
                finish();
            }
        } else if (id == R.id.hotel_info_arrow_iv) {
            // The info dialog opens only after the hotel bean has loaded; a tap before that does
            // nothing.
            if (pHotelDetail.getmBean() != null) {
                HotelInfoDialogFragment infoDialog = new HotelInfoDialogFragment.Builder()
                        .setInfoBean(pHotelDetail.getmBean())
                        .setDialogGravity(1)
                        .setDialogAnimationType(0)
                        .build();
                infoDialog.show(getSupportFragmentManager(), "hotelInfoDialog");
            }
        }
    }


    /**
     * Redraws the header, dates, room list, review counts and facility states from the presenter's
     * data; it returns early while the hotel bean is still null.
     */
    @Override
    public void updateView() {
        HotelDetailDTO mBean = pHotelDetail.getmBean();
        if (mBean == null) {
            return;
        }
        // 设置图片
        if (mBean.getImages() != null && mBean.getImages().size() > 0 && mBean.getImages().get(0) != null
                && mBean.getImages().get(0).getImageLocations() != null && mBean.getImages().get(0).getImageLocations().size() > 0) {
            Glide.with(this)
                    .asBitmap()
                    .load(mBean.getImages().get(0).getImageLocations().get(0).getUrl())
                    .placeholder(R.mipmap.hoteldetails_headview_defaultpicture)
                    .into(img);
        }
        //  设置名字
        name.setText(mBean.getNameCn());
        // 星级/品牌
        String starRateName = HotelUtils.getStarRateName(mBean);
        level.setText(starRateName);
        level.setVisibility(NiceUtil.isEmpty(starRateName) ? View.GONE : View.VISIBLE);
        // 图片数
        imgNum.setText(String.format(Locale.CHINA, "%d张", mBean.getImages() == null ? 0 : mBean.getImages().size()));
        // 地址
        addr.setText(mBean.getAddressCn());
        // 住几天
        Request request = pHotelDetail.getRequest();
        if (request != null) {
            if (!TextUtils.isEmpty(request.getCheckIn())) {
                // substring(5) drops the first five characters, so a yyyy-MM-dd value (the format
                // setData writes) shows as month-day followed by its weekday.
                inDate.setText(request.getCheckIn().substring(5) + "  " + TimeUtils.getWeekDay(request.getCheckIn()));
            }
            if (!TextUtils.isEmpty(request.getCheckOut())) {
                outDate.setText(request.getCheckOut().substring(5) + "  " + TimeUtils.getWeekDay(request.getCheckOut()));
            }
            total.setText("共" + TimeUtils.compareDay(request.getCheckIn(), request.getCheckOut()) + "晚");
        }

        //列表
        if (pHotelDetail.getRatePlanRes() != null && pHotelDetail.getRatePlanRes().getRooms() != null && pHotelDetail.getRatePlanRes().getRooms().size() > 0) {
            // A new adapter is built on every update, combining the rooms with the presenter's
            // list of rule descriptions.
            adapter = new HotelDetailNewAdapter(context, pHotelDetail.getRatePlanRes().getRooms(), pHotelDetail.getWeiDescLists());
            adapter.setGroupListener(new OnItemClick<RoomDTO>() {
                @Override
                public void onUse(RoomDTO roomDTO, int pos) {
                    super.onUse(roomDTO, pos);
                    HotelDetailActivity.this.roomDTO = roomDTO;
                    jumpHotelBookPage(roomDTO.getRateplans().get(0));
                }

                @Override
                public void onClick(RoomDTO roomDTO, int pos) {
                    super.onClick(roomDTO, pos);
                    if (expandableListView.isGroupExpanded(pos)) {
                        expandableListView.collapseGroup(pos);
                    } else {
                        expandableListView.expandGroup(pos);
                    }
                }

                @Override
                public void onEdit(RoomDTO roomDTO, int pos) {
                    super.onEdit(roomDTO, pos);
                    // The gift label shows if any rate plan of the room has a gift description,
                    // not just the first one.
                    boolean giftDto = false;
                    for (int j = 0; j < roomDTO.getRateplans().size(); j++) {
                        if (roomDTO.getRateplans().get(j).getHotelRoomGiftDto() != null && roomDTO.getRateplans().get(j).getHotelRoomGiftDto().getGiftDesc() != null) {
                            giftDto = true;
                        }
                    }
                    openGroupPosition = pos;
                    createDialog();
                    dialogItems.clear();
                    dialog.setTitleName(roomDTO.getRname());
                    dialog.setmGiftTv(giftDto);
                    // setInfo(true) marks the item for the room info layout in the dialog; the
                    // rate plan dialogs below pass false.
                    dialogItems.add(roomDTO.setInfo(true));
                    dialogAdapter.notifyDataSetChanged();
                    dialog.showDialog();
                    dialog.getTitle().setTextColor(Color.parseColor("#383F4F"));
                    dialog.getTitle().setTextSize(AutoSizeUtils.mm2px(Utils.getContext(), 10));
                }

                @Override
                public void onSet(RoomDTO roomDTO, int pos) {
                    super.onSet(roomDTO, pos);
                    Gson gson = new Gson();
                    HotelDetailActivity.this.roomDTO = roomDTO;
                    // A Gson JSON round trip makes a separate copy, so renaming it for the dialog
                    // title leaves the list's room unchanged. Unlike the child listener below,
                    // roomDTO keeps the original room.
                    RoomDTO roomCopy = gson.fromJson(gson.toJson(roomDTO), RoomDTO.class).setInfo(false);
                    roomCopy.setRname(roomDTO.getRname() + " | " + roomDTO.getRateplans().get(0).getBreakfast());
                    createDialog();
                    dialogItems.clear();
                    dialogItems.add(roomCopy);
                    dialog.setTitleName(roomCopy.getRname());
                    boolean giftDto = roomDTO.getRateplans().get(0).getHotelRoomGiftDto() != null && roomDTO.getRateplans().get(0).getHotelRoomGiftDto().getGiftDesc() != null;
                    dialog.setmGiftTv(giftDto);
                    dialogAdapter.notifyDataSetChanged();
                    dialog.showDialog();
                    dialog.getTitle().setTextColor(Color.parseColor("#383F4F"));
                    dialog.getTitle().setTextSize(AutoSizeUtils.mm2px(Utils.getContext(), 10));
                }
            });
            adapter.setListener(new OnItemClick<RoomDTO>() {
                @Override
                public void onClick(RoomDTO roomDTO, int pos) {
                    super.onClick(roomDTO, pos);
                    HotelDetailActivity.this.roomDTO = roomDTO;
                    jumpHotelBookPage(roomDTO.getRateplans().get(pos));
                }

                @Override
                public void onSet(RoomDTO roomDTO, int pos) {
                    super.onSet(roomDTO, pos);
                    Gson gson = new Gson();
                    // The copy is trimmed to the single chosen rate plan, so the dialog and its
                    // book action, which takes rate plan 0, both refer to that plan. roomDTO is
                    // set to this copy.
                    RoomDTO roomCopy = gson.fromJson(gson.toJson(roomDTO), RoomDTO.class).setInfo(false);
                    HotelDetailActivity.this.roomDTO = roomCopy;
                    RatePlanDTO dto = roomCopy.getRateplans().get(pos);
                    roomCopy.getRateplans().clear();
                    roomCopy.getRateplans().add(dto);
                    roomCopy.setRname(dto.getPlanName() + " | " + dto.getBreakfast());
                    createDialog();
                    dialogItems.clear();
                    dialogItems.add(roomCopy);
                    dialog.setmGiftTv(dto.getHotelRoomGiftDto() != null && dto.getHotelRoomGiftDto().getGiftDesc() != null);
                    dialogAdapter.notifyDataSetChanged();
                    dialog.setTitleName(roomCopy.getRname());
                    dialog.showDialog();
                    dialog.getTitle().setTextColor(Color.parseColor("#383F4F"));
                    dialog.getTitle().setTextSize(AutoSizeUtils.mm2px(Utils.getContext(), 10));
                }
            });
            expandableListView.setAdapter(adapter);
            // The first group opens automatically only when the first room has more than one rate
            // plan.
            if (pHotelDetail.getRatePlanRes().getRooms().get(0).getRateplans().size() > 1) {
                expandableListView.expandGroup(0);
            }
            loadService.showSuccess();
        } else {
            // With no rooms, an existing adapter is emptied and re-attached so stale rooms
            // disappear, then the empty state is shown.
            if (adapter != null) {
                adapter.setGroupRooms(new ArrayList<RoomDTO>());
                expandableListView.setAdapter(adapter);
            }
            loadService.showCallback(EmptyCallback.class);
        }

        if (mBean.getServiceScore() != null) {
            appraiseTv1.setText(mBean.getServiceScore().getReviewScore() + "好评 · " + String.format(Locale.CHINESE, "%d条", mBean.getServiceScore().getReviewCount()) + "评论");
            appraiseTv2.setText(String.format(Locale.CHINESE, "%d条", mBean.getServiceScore().getReviewGood()) + "好评");
            appraiseTv3.setText(String.format(Locale.CHINESE, "%d条", mBean.getServiceScore().getReviewPoor()) + "差评");
        }


        // Facilities arrive as a comma-separated code list. Codes 1 or 3 mark free internet and
        // codes 2 or 4 mark paid internet. The paid check runs second, so a list holding both "1"
        // and "2" ends up showing paid internet.
        if (!TextUtils.isEmpty(mBean.getFacilities())) {
            List<String> list = Arrays.asList(mBean.getFacilities().split(","));
            if (list.contains("1")) {
                wifi.setOn(true);
                wifi.setTextStr("免费上网");
            } else if (list.contains("3")) {
                wifi.setOn(true);
                wifi.setTextStr("免费上网");
            }
            if (list.contains("2")) {
                wifi.setOn(true);
                wifi.setTextStr("收费上网");
            } else if (list.contains("4")) {
                wifi.setOn(true);
                wifi.setTextStr("收费上网");
            }
            // Only the internet view is switched back off when none of its codes appear. Parking,
            // pkg and meeting room are only ever switched on here.
            if (!list.contains("1") && !list.contains("2") && !list.contains("3") && !list.contains("4")) {
                wifi.setOn(false);
                wifi.setTextStr("上网服务");
            }
            // Code 5 wins over 6 when both are present, so parking then shows as free.
            if (list.contains("5")) {
                park.setOn(true);
                park.setTextStr("免费停车");
            } else if (list.contains("6")) {
                park.setOn(true);
                park.setTextStr("收费停车");
            }
            if (list.contains("14")) {
                pkg.setOn(true);
            }
            if (list.contains("13")) {
                meetingroom.setOn(true);
            }
        }
    }

    @Override
    public void refreshWeiShowControl(boolean isShow) {
        weiControlBtn.setVisibility(isShow ? View.VISIBLE : View.GONE);
        weiControlBtn.setBackground(Utils.getDrawable(pHotelDetail.isShowWeiControl() ? R.drawable.hotel_detail_wei_bg : R.drawable.hotel_detail_show_wei_bg));
        weiControlBtn.setTextColor(Utils.getColor(pHotelDetail.isShowWeiControl() ? "#D21478" : "#383F4F"));
    }

    @Override
    public void setData() {
        Request request = pHotelDetail.getRequest();
        if (TimeUtil.nowInBeforeDawn(request.getCheckIn() + " 00:00:00", 6)) {
            // "不需要" keeps the dates and "需要" moves them. Both paths end in refreshDate, and the
            // dialog cannot be dismissed any other way.
            Dialog dialog = DialogUtil.showDialog(context, "温馨提示", "不需要", "需要", "入住时间默认为第二天,您需要预订今日凌晨入住的房间吗？", new MyDialog.OnButtonClickListener() {
                @Override
                public void onLeftClick() {
                    refreshDate();
                }

                @Override
                public void onRightClick() {
                    Date checkInDate = TimeUtil.string2Date(request.getCheckIn() + " 00:00:00");
                    Date d = TimeUtil.dataReduceDayForDate(checkInDate, 1);
                    // Check-in becomes the previous day, written back as yyyy-MM-dd; check-out is
                    // left unchanged.
                    pHotelDetail.getRequest().setCheckIn(TimeUtil.date2String(d, new SimpleDateFormat("yyyy-MM-dd")));
                    refreshDate();
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            refreshDate();
        }
    }

    @Override
    public void setErrorPolicy(String response) {
        Dialog policyDialog = DialogUtil.showDialog(context, "提示", "知道了", "", response, new MyDialog.OnButtonClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        policyDialog.setCanceledOnTouchOutside(false);
        policyDialog.setCancelable(false);
    }

    /**
     * Redraws only the date labels and the night count, in the same way as the date section of
     * updateView.
     */
    private void refreshDate() {
        Request request = pHotelDetail.getRequest();
        if (request != null) {
            if (!TextUtils.isEmpty(request.getCheckIn())) {
                inDate.setText(request.getCheckIn().substring(5) + "  " + TimeUtils.getWeekDay(request.getCheckIn()));
            }
            if (!TextUtils.isEmpty(request.getCheckOut())) {
                outDate.setText(request.getCheckOut().substring(5) + "  " + TimeUtils.getWeekDay(request.getCheckOut()));
            }
            total.setText("共" + TimeUtils.compareDay(request.getCheckIn(), request.getCheckOut()) + "晚");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 33 are ignored; otherwise only result code 9 hands its data to
        // the presenter.
        if (requestCode == 33) {
            return;
        }
        if (9 == resultCode) {
            pHotelDetail.receiveCld(data);
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int sy, int oldScrollX, int oldScrollY) {
        // 初始化背景、icon
        if (sy <= 0) {
            // Alpha 0 makes the bar fully transparent whatever the RGB values; the light icons and
            // hidden title are restored here.
            rlBg.setBackgroundColor(Color.argb((int) 0, 62, 59, 107));
            title.setVisibility(View.GONE);
            ivBack.setImageDrawable(Utils.getDrawable(R.drawable.toolbar_back_and_bg_ic));
            ivHome.setImageDrawable(Utils.getDrawable(pHotelDetail.getRequest().isFromTripApply() ? R.drawable.return_trip_detail_icon_w : R.drawable.toolbar_back_home_ic));

        } // 滚动过程的渐变
        else if (sy > 0 && sy < mHeight) {
            // Example: mHeight 400 and sy 100 give scale 0.25 and alpha 63.75, cast to 63. Icons
            // and title keep whatever the last end state set. If mHeight is 0 or less this branch
            // is never taken and any positive scroll goes straight to the solid state.
            float scale = (float) sy / mHeight;
            float alpha = (255 * scale);
            rlBg.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

        } // 完全显示后 白色背景、变色icon
        else {
            rlBg.setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
            ivBack.setImageDrawable(Utils.getDrawable(R.drawable.toolbar_back_and_bg_b_ic));
            ivHome.setImageDrawable(Utils.getDrawable(pHotelDetail.getRequest().isFromTripApply() ? R.drawable.return_trip_detail_icon : R.drawable.toolbar_back_home_b_ic));
            title.setText("酒店详情");
            title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the two detail requests by tag, so their responses no longer reach this activity
        // once it is destroyed.
        ApiCancleManager.getInstance().cancel("getNewHotelDetail");
        ApiCancleManager.getInstance().cancel("getNewHotelRoomRate");
    }


    /**
     * 跳转页面
     */
    private void jumpHotelBookPage(RatePlanDTO ratePlanDTO) {
        // A repeated tap that AppUtils.checkFastClick rejects is dropped before any checks or
        // dialogs run.
        if (!AppUtils.checkFastClick()) {
            return;
        }
        if (pHotelDetail.getRequest().isFromTripApply()) {
            // From a trip application, booking requires an approval status of exactly 1.
            if (!(pHotelDetail.getRequest().getTripApproveBean().getApprovestatus() == 1)) {
                ToastUtils.showTextToast("出差申请单还未审核，暂时无法预订");
                return;
            }

        } else {
            //酒店预订部门不允许预订的部门预订  businessbook为"0"说明不允许预订
            if ("0".equals(pHotelDetail.getRequest().getBusinessbook()) ) {
                DialogUtil.showDialog(context, "温馨提示", "前往", "取消", "贵公司只开通了从出差申请单预订", new MyDialog.OnButtonClickListener() {
                    @Override
                    public void onLeftClick() {
                        Intent intent = new Intent(HotelDetailActivity.this, ApplyNoListActivity.class);
                        intent.putExtra("from", "geren");
                        startActivity(intent);
                    }

                    @Override
                    public void onRightClick() {

                    }
                });
                return;
            }
        }


        ratePlan = ratePlanDTO;
        if (ratePlan == null) {
            return;
        }
        // A false status means the plan is sold out, and only a notice is shown.
        if (ratePlan.getStatus()) {
            final double price = ratePlan.getAverageRate();
            // rules holds the rule flags the average price breaks and minPrice is the strictest
            // price limit. ruleByMinPrice is the flag tied to that limit.
            List<String> rules = AppUtils.getRules(pHotelDetail.getWeiDescLists(), price);
            final double minPrice = AppUtils.getMinPrice(pHotelDetail.getWeiDescLists(), price);
            //获取最严格的返标标示
            String ruleByMinPrice = AppUtils.getRuleByMinPrice(minPrice, pHotelDetail.getWeiDescLists());

            //获取到≥有限价≤无限制的标准列表,如果集合不为空说明有违返
            if (rules != null && rules.size() > 0) {
                weiFlag = "1";
                for (String str : rules) {
                    if ("0".equals(str)) {
                        DialogUtil.showDialog(this, "提示", "确定", "", "您超出了差旅标准,不可预订", null);
                        return;
                    }
                }
                //根据最严格的返标标示判断返标弹框
                if ("1".equals(ruleByMinPrice)) {
                    planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                            .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                            .setNewContents("您超出了不得高于" + minPrice + "元的差旅标准，超标金额" + (price - minPrice) + "元需要审批")
                            .setNewContents(new ArrayList<String>() {
                                {
                                    add(minPrice + "元");
                                    add((price - minPrice) + "元");
                                }
                            })
                            .setType(1)
                            .setDialogConfirmText("继续预订")
                            .setDialogQita("取消预订")
                            .build()
                            .setQitaListener(() -> {
                            })
                            .setViewsClickListener(() -> {
                                // Continuing books with the original plan and closes the warning;
                                // cancel does nothing except close.
                                jump(ratePlanDTO);
                                if (planeMulitColorDialog != null) {
                                    planeMulitColorDialog.dismiss();
                                }
                            });
                    planeMulitColorDialog.show(getSupportFragmentManager(), "去程");
                } else if ("2".equals(ruleByMinPrice)) {
                    planeMulitColorDialog = new PlaneOneColorDialog.Builder()
                            .setDialogTitle(Utils.getString(R.string.base_dialog_title))
                            .setNewContents("您超出了不得高于" + minPrice + "元的差旅标准，超标金额" + (price - minPrice) + "元")
                            .setNewContents(new ArrayList<String>() {
                                {
                                    add(minPrice + "元");
                                    add((price - minPrice) + "元");
                                }
                            })
                            .setType(1)
                            .setDialogConfirmText("继续预订")
                            .setDialogQita("取消预订")
                            .build()
                            .setQitaListener(() -> {
                            })
                            .setViewsClickListener(() -> {
                                jump(ratePlanDTO);
                                if (planeMulitColorDialog != null) {
                                    planeMulitColorDialog.dismiss();
                                }
                            });
                    planeMulitColorDialog.show(getSupportFragmentManager(), "去程");

                }

            } else {
                // No broken rules, so booking goes ahead without a dialog.
                weiFlag = "0";
                jump(ratePlan);

            }
        } else {
            DialogUtil.showNoticeDialog(context, "提示", "知道了", "", "此房已售完");
        }
    }

    /**
     * Checks that the rooms can hold all passengers, then starts HotelBookActivity with the plan,
     * all room data, the rule flag, passengers and dates.
     */
    private void jump(RatePlanDTO ratePlan) {
        int num = roomDTO.getCapacity();        // 几人间
        int roomCount = ratePlan.getCurrentalloment();
        // An allotment of 0 is treated as 5 rooms. Example: capacity 2 with allotment 0 allows 10
        // passengers, so 11 are refused.
        roomCount = (roomCount == 0 ? 5 : roomCount);
        if (psgLists.size() > (roomCount * num)) {
            ToastUtils.showTextToast("人数大于房间数");
            return;
        }
        MobclickAgent.onEvent(context, "hotel_book");
        Intent intent = new Intent(this, HotelBookActivity.class);
        intent.putExtra("ratePlanDTO", ratePlan);        // 房间价格
        intent.putExtra("ratePlanRes", pHotelDetail.getRatePlanRes());      // 一个酒店中的所有房间数据
        intent.putExtra("weiFlag", weiFlag);      // 是否违标
        intent.putExtra("psgs", (Serializable) psgLists);
        intent.putExtra("minCheckIn", pHotelDetail.getRequest().getMinCheckIn());
        intent.putExtra("checkIn", pHotelDetail.getRequest().getCheckIn());      // 入住时间
        intent.putExtra("checkOut", pHotelDetail.getRequest().getCheckOut());      // 出店时间
        intent.putExtra("xieyi", roomDTO.isAgreement());
        intent.putExtra("holdPersions", num);      // 几人间

        // Trip application bookings also carry the route, the application and its standard
        // passengers.
        if (pHotelDetail.getRequest().isFromTripApply()) {
            intent.putExtra("fromTripApply", true);
            intent.putExtra("crmTripRouteBean", pHotelDetail.getRequest().getRouteBean());
            intent.putExtra("crmTripBean", pHotelDetail.getRequest().getTripApproveBean());
            intent.putExtra("standardTripPsgs", (Serializable) pHotelDetail.getRequest().getStandardTripPsgs());
        }
        startActivity(intent);
    }

    /**
     * Registers the dialog's row binder on the shared adapter and builds a new bottom dialog over
     * the shared dialogItems. Callers clear and refill dialogItems after calling this.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void createDialog() {
        dialogAdapter.register(RoomDTO.class, new RoomDTODialogViewBinder(new OnItemClick<RoomDTO>() {
            @Override
            public void onUse(RoomDTO roomDTO) {
                super.onUse(roomDTO);
                // "Use" in the info dialog expands the group recorded in openGroupPosition.
                expandableListView.expandGroup(openGroupPosition);
                dialog.dismiss();
            }

            @Override
            public void onClick(RoomDTO roomDTO) {
                super.onClick(roomDTO);
                // Booking from the dialog takes the item's first rate plan. In the rate plan
                // dialog that is the single plan kept in the copy.
                jumpHotelBookPage(roomDTO.getRateplans().get(0));
                dialog.dismiss();
            }
        }));
        dialog = new RecyclerBottomDialog.Builder<RoomDTO>(context).setItems(dialogItems).setAdapter(dialogAdapter).build();
        dialog.mIsBackGroudTransparent = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
