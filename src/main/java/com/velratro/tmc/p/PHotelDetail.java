/*
 * Drives the hotel detail screen from a stay kept in a Request that initData builds. getData
 * chains three calls, each started only from the previous one's success: the hotel detail for the
 * stay's json, the room rates for that same json, then the guests' hotel standard. The standard's
 * rule descriptions decide which rate plans count as over it. refreshList rebuilds what the screen
 * shows from the stored rooms whenever new rules arrive or the screen changes the filter flag. New
 * dates from the calendar update the Request and run the whole chain again.
 */
package com.velratro.tmc.p;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.core.LoadService;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.common.CldActivity;
import com.velratro.tmc.hotel.activity.HotelMapActivity;
import com.velratro.tmc.hotel.activity.HotelPicListActivity;
import com.velratro.tmc.hotel.bean.HotelNewApproveBean;
import com.velratro.tmc.hotel.bean.newbean.HotelDetailDTO;
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO;
import com.velratro.tmc.hotel.bean.newbean.RatePlanRes;
import com.velratro.tmc.hotel.bean.newbean.RoomDTO;
import com.velratro.tmc.hotel.interfaces.ViewManager_hoteldetail;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.net.bean.Request;
import com.velratro.tmc.personalcenter.bean.trip.CrmAppform;
import com.velratro.tmc.personalcenter.bean.trip.TripRouteMergeBean;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;

import net.my.lib.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the hotel detail screen: keeps the stay (a Request built from the opening intent),
 * loads the hotel, its rooms for the stay and the guests' hotel standard, and filters out the
 * rate plans above the standard while the screen's filter is on.
 */
public class PHotelDetail {
    private final Activity context;
    private final ViewManager_hoteldetail vm;
    private LoadService loadService;
    private Request request;
    /**
     * Null until getNewHotelDetail answers, and jumpTo ignores the photo and map codes while it is
     * null.
     */
    private HotelDetailDTO mBean;
    /** The rooms as loaded; ratePlanRes is what the screen shows (filtered while showWeiControl). */
    private RatePlanRes allRooms;
    /**
     * Null until the first refreshList, which runs only after the standard has loaded, so
     * getRatePlanRes returns null before then.
     */
    private RatePlanRes ratePlanRes;
    /**
     * Starts empty and is replaced, never appended to, each time the standard loads. A missing
     * list in the answer becomes an empty one.
     */
    private List<String> weiDescLists = new ArrayList<>();
    /**
     * False by default, so the first refreshList shows every plan. After changing this flag the
     * screen has to call refreshList for the change to show.
     */
    private boolean showWeiControl;

    public PHotelDetail(Activity context, ViewManager_hoteldetail vm) {
        this.context = context;
        this.vm = vm;
    }

    public void setLoadService(LoadService loadService) {
        this.loadService = loadService;
    }

    /**
     * getStringExtra and getSerializableExtra give null for absent extras. customerNo and
     * businessbook fall back to an empty string when nothing is stored under cardnum or
     * businessbook.
     */
    public void initData(Intent intent) {
        request = new Request.Builder()
                .setHotelNo(intent.getStringExtra("hotelNo"))
                .setCheckIn(intent.getStringExtra("checkIn"))
                .setCheckOut(intent.getStringExtra("checkOut"))
                .setMinCheckIn(intent.getStringExtra("minCheckIn"))
                .setCustomerNo((String) SPUtils.get(context, "cardnum", ""))
                .setBusinessbook((String) SPUtils.get(context, "businessbook", ""))
                .setFromTripApply(intent.getBooleanExtra("fromTripApply", false))
                .setRouteBean((TripRouteMergeBean) intent.getSerializableExtra("crmTripRouteBean"))
                .setTripApproveBean((CrmAppform.ItemsModel) intent.getSerializableExtra("crmTripBean"))
                .setStandardTripPsgs((List<UserBean>) intent.getSerializableExtra("standardTripPsgs"))
                .build();
        vm.setData();
    }

    public Request getRequest() {
        return request;
    }

    public HotelDetailDTO getmBean() {
        return mBean;
    }

    public RatePlanRes getRatePlanRes() {
        return ratePlanRes;
    }

    public List<String> getWeiDescLists() {
        return weiDescLists;
    }

    public boolean isShowWeiControl() {
        return showWeiControl;
    }

    public void setShowWeiControl(boolean showWeiControl) {
        this.showWeiControl = showWeiControl;
    }

    /** The filter button shows only when some plan of the stay is above the standard. */
    public boolean isShowWei() {
        // Reads allRooms rather than the filtered copy, so the answer holds while the filter is
        // on; it is false until the rooms have loaded.
        if (allRooms == null || allRooms.getRooms() == null) {
            return false;
        }
        for (RoomDTO room : allRooms.getRooms()) {
            for (RatePlanDTO plan : room.getRateplans()) {
                if (isWei(plan)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isWei(RatePlanDTO plan) {
        // A plan counts as over the standard when AppUtils.getRules returns at least one rule for
        // its average rate; a null result counts as within it.
        List<String> rules = AppUtils.getRules(weiDescLists, plan.getAverageRate());
        return rules != null && !rules.isEmpty();
    }

    /** Hotel, then the rooms for the stay, then the guests' standard, then the screen. */
    public void getData() {
        // Only these four fields of the stay are posted; the transient screen state in the Request
        // never reaches the server.
        Map<String, String> req = new HashMap<>();
        req.put("hotelNo", request.getHotelNo());
        req.put("checkIn", request.getCheckIn());
        req.put("checkOut", request.getCheckOut());
        req.put("customerNo", request.getCustomerNo());
        String json = AppUtils.dataToJson(req);
        // The tag is set on the shared manager right before subscribing, because it names
        // whichever request is subscribed next.
        RxRetrofitManager.getInstance().setTag("getNewHotelDetail").getApiService()
                .getNewHotelDetail(json, "xinglvand", CommonRequestParams.getSign(json))
                .compose(RxTransformer.<BaseResponseBean<HotelDetailDTO>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelDetailDTO>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelDetailDTO> response) {
                        mBean = response.getData();
                        vm.updateView();
                        // Passes the same json on, so the rates are fetched for exactly the hotel,
                        // dates and customer just shown, and only after the detail has arrived.
                        getRoomRate(json);
                    }
                });
    }

    private void getRoomRate(String json) {
        RxRetrofitManager.getInstance().setTag("getNewHotelRoomRate").getApiService()
                .getNewHotelRoomRate(json, "xinglvand", CommonRequestParams.getSign(json))
                .compose(RxTransformer.<BaseResponseBean<RatePlanRes>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<RatePlanRes>>(context, true) {
                    @Override
                    public void onSuccess(BaseResponseBean<RatePlanRes> response) {
                        allRooms = response.getData();
                        getPolicy();
                    }
                });
    }

    /** The standard of the guests (or of the booker alone) for any price; a failure ends the page. */
    private void getPolicy() {
        // Guests passed with the intent win. Otherwise the list stored by SpUtil is used, and if
        // that is missing as well an empty list is sent.
        List<UserBean> psgs = request.getStandardTripPsgs();
        if (psgs == null || psgs.isEmpty()) {
            psgs = SpUtil.getObject(context, new TypeToken<List<UserBean>>() {
            }.getType());
        }
        // All the guests go in as one room's list, the nested shape that getIdAndZhiJiAndShare
        // takes.
        List<List<UserBean>> rooms = new ArrayList<>();
        rooms.add(psgs == null ? new ArrayList<>() : psgs);
        Map<String, String> req = new HashMap<>();
        req.put("empidLenvel", AppUtils.getIdAndZhiJiAndShare(rooms));
        req.put("geolevel", "");
        // The price is fixed at 0 and geolevel is left empty, so one answer serves every plan, and
        // isWei then checks each plan locally against the returned rules.
        req.put("price", "0");
        String json = AppUtils.dataToJson(req);
        // Tagged with its own name rather than the endpoint's, so cancelling this call goes by
        // that tag.
        RxRetrofitManager.getInstance().setTag("getHotelDetailPolicy").getApiService()
                .getNewHotelBookApprove(json, "xinglvand", CommonRequestParams.getSign(json))
                .compose(RxTransformer.<BaseResponseBean<HotelNewApproveBean>>transformer())
                .subscribe(new RxObserver<BaseResponseBean<HotelNewApproveBean>>(context, false) {
                    @Override
                    public void onSuccess(BaseResponseBean<HotelNewApproveBean> response) {
                        HotelNewApproveBean bean = response.getData();
                        weiDescLists = bean == null || bean.getEmpApproveType() == null ? new ArrayList<>() : bean.getEmpApproveType();
                        // The filter button is decided from the full room list before refreshList
                        // builds what is shown.
                        vm.refreshWeiShowControl(isShowWei());
                        refreshList();
                    }

                    @Override
                    public void onFailed(BaseResponseBean<HotelNewApproveBean> response) {
                        // refreshList is not called on this path, so ratePlanRes keeps its earlier
                        // value (null on a first load). The server's message is shown, or a fixed
                        // one when it is empty.
                        vm.setErrorPolicy(TextUtils.isEmpty(response.getMsg()) ? "差旅标准获取失败" : response.getMsg());
                    }
                });
    }

    /** Shows every plan, or while the filter is on only those within the standard (rooms left empty drop out). */
    public void refreshList() {
        if (allRooms == null) {
            return;
        }
        if (!showWeiControl) {
            // Shares the loaded object itself, and nothing alters it on this path.
            ratePlanRes = allRooms;
        } else {
            Gson gson = new Gson();
            // A deep copy made by a JSON round trip, so removing plans below leaves allRooms whole
            // and turning the filter off restores every plan. Gson builds List fields as
            // ArrayList, so removeIf can modify them.
            RatePlanRes shown = gson.fromJson(gson.toJson(allRooms), RatePlanRes.class);
            List<RoomDTO> rooms = new ArrayList<>();
            for (RoomDTO room : shown.getRooms()) {
                List<RatePlanDTO> plans = room.getRateplans();
                // Example: if getRules flags a plan at 600 but not one at 300, a room with both
                // keeps only the 300 plan, and a room whose only plan, at 800, is flagged never
                // enters rooms.
                plans.removeIf(this::isWei);
                if (!plans.isEmpty()) {
                    rooms.add(room);
                }
            }
            // rooms holds the very objects of shown, so this drops the rooms emptied above and
            // keeps the rest in their order.
            shown.getRooms().retainAll(rooms);
            ratePlanRes = shown;
        }
        // Redraws on both branches; when allRooms is still null the method returns earlier and
        // nothing is redrawn.
        vm.updateView();
    }

    /** 38 the photos, 39 the map, 9 the stay's dates (answered through receiveCld). */
    public void jumpTo(int what) {
        // The photo and map screens need the loaded hotel, so codes 38 and 39 do nothing before
        // getData's first answer.
        if (what == 38 && mBean != null) {
            Intent intent = new Intent(context, HotelPicListActivity.class);
            intent.putExtra("bean", mBean);
            context.startActivity(intent);
        } else if (what == 39 && mBean != null) {
            Intent intent = new Intent(context, HotelMapActivity.class);
            Bundle bundle = new Bundle();
            // The coordinates are passed to the map as their decimal text, not as numbers.
            bundle.putString("lat", mBean.getLatitude() + "");
            bundle.putString("lng", mBean.getLongitude() + "");
            bundle.putString("name", mBean.getNameCn());
            bundle.putString("addr", mBean.getAddressCn());
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        } else if (what == 9) {
            Intent intent = new Intent(context, CldActivity.class);
            intent.putExtra("KEY_ISSINGLE", false);
            intent.putExtra("KEY_FIRST_TAG", "入住");
            intent.putExtra("KEY_SECOND_TAG", "离店");
            // The calendar gets the earliest allowed day and the current stay. Request code 9 lets
            // the screen send the result on to receiveCld.
            intent.putExtra("KEY_INTERVAL_DAY_FIRST", request.getMinCheckIn());
            intent.putExtra("KEY_SELECTED_DATE_1", request.getCheckIn());
            intent.putExtra("KEY_SELECTED_DATE_2", request.getCheckOut());
            context.startActivityForResult(intent, 9);
        }
    }

    /** New dates from the calendar: the rooms are priced again for them. */
    public void receiveCld(Intent data) {
        String first = data.getStringExtra("KEY_RESULT_FIRST");
        String second = data.getStringExtra("KEY_RESULT_SECOND");
        // A result missing either date leaves both the stay and the screen untouched.
        if (TextUtils.isEmpty(first) || TextUtils.isEmpty(second)) {
            return;
        }
        request.setCheckIn(first);
        request.setCheckOut(second);
        vm.setData();
        // Reloads the hotel, rates and standard for the new dates. showWeiControl is kept, so the
        // filter is applied again to the new rooms.
        getData();
    }
}
