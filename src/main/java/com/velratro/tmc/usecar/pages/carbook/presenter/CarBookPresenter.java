/*
 * Backs the car booking page. initData unpacks the route, the estimate request, the estimate
 * result and the chosen price from the launching Intent into fields that the page reads through
 * plain getters and setters. getCarPolicy asks the server for the travel policy matching the
 * passengers and the chosen car type, passes it to the view and keeps the over-standard flag,
 * reason and approval flag; getOrder later copies that reason into the order. getApprovalPsg loads
 * approvers when the chosen price requires approval. initData must run before the other calls,
 * because they read the fields it sets.
 */
package com.velratro.tmc.usecar.pages.carbook.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.velratro.tmc.MyApplication;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.base.mvp.PresenterImpl;
import com.velratro.tmc.hotel.bean.HotelNewApprovePsgsBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.RxRetrofitManager;
import com.velratro.tmc.net.RxTransformer;
import com.velratro.tmc.usecar.DialogObserver;
import com.velratro.tmc.usecar.bean.BookBookRequest;
import com.velratro.tmc.usecar.bean.BookMatchPolicyBean;
import com.velratro.tmc.usecar.bean.CarBookBean;
import com.velratro.tmc.usecar.bean.EstimatePriceDTO;
import com.velratro.tmc.usecar.bean.EstimatePriceRequest;
import com.velratro.tmc.usecar.bean.PriceDTO;
import com.velratro.tmc.usecar.bean.StaticCarGroupDTO;
import com.velratro.tmc.usecar.bean.TaxiBookModel;
import com.velratro.tmc.usecar.pages.carbook.contrast.CarBookContrast;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.CommonRequestParams;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.MUtils;
import com.velratro.tmc.utils.blankj.TimeUtils;
import com.velratro.tmc.views.MyDialog;
import com.iolll.liubo.ifunction.AnyRun;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.my.lib.UserBean;
import net.my.lib.Utils;

public class CarBookPresenter<V> extends PresenterImpl<CarBookContrast.V> implements CarBookContrast.P
{
    private static final String TAG = "CarBookPresenter";


    private BookBookRequest bookBookRequest;        //行程信息封装类
    private EstimatePriceRequest request;          //预估价格请求类封装(用于拿各种传参来源,余下的类或数据大都由该类封装而来)
    /**
     * estimatePriceDTO and bean are public and also have getters and setters; initData fills both
     * from Intent extras keyed by their class names.
     */
    public EstimatePriceDTO estimatePriceDTO;
    public PriceDTO bean;
    /**
     * The car group marked selected in estimatePriceDTO; its id becomes cartype.
     */
    private StaticCarGroupDTO staticCarGroupDTO;


    private String serviceId;                     //服务id
    private String slat;                           //用车地纬度
    private String slng;                           //用车地经度
    private String elat;                           //目的地纬度

    private String elng;                          //目的地经度
    private String departureTime;                 //用车时间
    /**
     * departureTime converted by TimeUtils to a long and kept as text; it is not touched when
     * departureTime is empty.
     */
    private String departurelLongTime;           //用车时间的长时间

    private String startWhere;                    //起点
    private String endWhere;                      //终点


    private String flightArriveDate;              //接机时的航班降落时间
    private String shichang;                      //预估时长

    private String licheng;                       //预估里程
    private String mShiChang;


    private String mLiCheng;

    private int carPassengerNum;                  //可乘坐人数

    private String cartype;                       //当前选择车型


    /**
     * 差旅功能
     **/

    private int wbFlag;//是否越标
    /**
     * wbFlag, needApproveFlag and wbReason are written only by a successful policy response with
     * non-null data; they stay 0 or null until then.
     */
    private int needApproveFlag;//是否启用审批功能
    private String wbReason;

    /**
     * Set only in getCarPolicy; false until a policy response arrives.
     */
    private boolean isAppointment;


    /**
     * String form of the chosen price bean's price, set in initData.
     */
    private String price; //估价

    private String flt;


    private String flightDate;//航班起飞时间


    private String glOrderno;//关联的行程

    private String routeCode;
    private String cityName;
    /**
     * Filled only for service id 3, from the route; otherwise it stays 0.
     */
    private int flightDelayTime;

    /**
     * Precondition: the Intent carries all four extras, because request, estimatePriceDTO,
     * bookBookRequest and bean are dereferenced directly inside the body.
     */
    @Override
    public void initData(Intent intent)
    {
        AnyRun.ins(intent)
                .whenNotNull((i) ->
                {
                    bookBookRequest = (BookBookRequest) intent.getSerializableExtra(BookBookRequest.class.getName());

                    request = (EstimatePriceRequest) intent.getSerializableExtra(EstimatePriceRequest.class.getName());

                    estimatePriceDTO = (EstimatePriceDTO) intent.getSerializableExtra(EstimatePriceDTO.class.getName());

                    bean = (PriceDTO) intent.getSerializableExtra(PriceDTO.class.getName());

                    // If several groups are selected, the last one wins. At least one must be
                    // selected, because cartype is read from this group further down.
                    for (StaticCarGroupDTO dto : estimatePriceDTO.getCarGroups())
                    {
                        if (dto.isSelected())
                            staticCarGroupDTO = dto;
                    }

                    // The estimate request's numeric service id as text; it is compared with "3"
                    // below and sent as serviceType in getCarPolicy.
                    serviceId = String.valueOf(request.getServiceId());                             //用车服务id
                    slat = request.getSlat();                                                       //用车服务地的纬度
                    slng = request.getSlng();                                                       //用车服务的地的经度
                    departureTime = request.getDepartureTime();                                     //用车出发时间

                    // An empty departureTime leaves departurelLongTime at its earlier value, which
                    // is null on first use.
                    if (!TextUtils.isEmpty(departureTime))
                        departurelLongTime = String.valueOf(TimeUtils.getyyMMddhhmmToLong(departureTime));

                    // Flight number, departure, delay and arrival are copied only for service id
                    // 3. For other services these fields keep their earlier values, null or 0 at
                    // first.
                    if ("3".equals(serviceId))
                    {
                        flt = request.getFlt();
                        flightDate = String.valueOf(bookBookRequest.getRoute().getFlightDepart());
                        flightDelayTime = bookBookRequest.getRoute().getFlightDelayTime();
                        // Reformats the route's arrive time by dropping the seconds, so a value in
                        // yyyy-MM-dd HH:mm:ss form comes back as yyyy-MM-dd HH:mm.
                        flightArriveDate = TimeUtils.dateToFormat(bookBookRequest.getRoute().getArriveTime()
                                , "yyyy-MM-dd HH:mm:ss"
                                , "yyyy-MM-dd HH:mm");         //航班降落时间
                    }


                    startWhere = bookBookRequest.getRoute().getDepart();
                    endWhere = bookBookRequest.getRoute().getArrive();

                    shichang = String.valueOf(estimatePriceDTO.getDuration());                          //估价时长

                    licheng =String.valueOf(estimatePriceDTO.getDistance());//估价里程

                    // Sent as carType in the policy request.
                    cartype = String.valueOf(staticCarGroupDTO.getId());//车型

                    routeCode=bookBookRequest.getRoute().getRouteCode();

                    cityName="cityName";

                    price = String.valueOf(bean.getPrice());

                    mShiChang = "mShiChang";

                    mLiCheng = "mLiCheng";

                    // Seat capacity of the chosen price, exposed through getCarPassengerNum.
                    this.carPassengerNum = bean.getMaxCount();
                });
    }


    /**
     * Queries the policy using the passengers' level, the serviceId and cartype set by initData,
     * so initData must have run. cid is sent as an empty string when the user's company id is 0.
     * The user is dereferenced without a check here, so a logged-in user is required.
     */
    @Override
    public void getCarPolicy(ArrayList<UserBean> psg)
    {
        Map<String, String> map = new HashMap<>();
        map.put("level", MUtils.getRequestZhijiByPsg(psg));
        map.put("serviceType", serviceId);
        map.put("carType", cartype);
        map.put("cid", DataManager.getUser().getCompanyid() == 0 ? "" : String.valueOf(DataManager.getUser().getCompanyid()));

        DataManager.getCarBookPolicyInfo(map)
                .subscribe(new DialogObserver<BaseResponseBean<BookMatchPolicyBean>>(v.getContext())
                {
                    // After the base observer's error handling, the page is blocked with the
                    // dialog that can only finish it.
                    @Override
                    public void onError(Throwable e)
                    {
                        super.onError(e);
                        showDialogCanTCanCel("获取差旅政策信息失败，退出当前页面后请重新进入");
                    }

                    @Override
                    public void onNext(BaseResponseBean<BookMatchPolicyBean> bean)
                    {
                        // Only status 200 with non-null data updates the view and the stored
                        // flags. A 200 with null data does nothing. Any other status shows the
                        // finishing dialog and toasts the server message.
                        if (bean.getStatus() == 200)
                        {
                            BookMatchPolicyBean data = bean.getData();
                            if (data != null)
                            {
                                v.onCarBookPolicyInfoSuccess(data);
                                //需要将此处请求获取的返回值存储，用于请求预订接口时需要
                                wbFlag = data.getWbFlag();
                                wbReason = data.getWbReason();
                                needApproveFlag = data.getNeedApprove();

                                // Any nonzero approval flag marks the booking as needing approval;
                                // for example, both 1 and 2 give true.
                                if (needApproveFlag != 0)
                                {
                                    isAppointment = true;
                                } else
                                {
                                    isAppointment = false;
                                }
                            }
                        } else
                        {
                            showDialogCanTCanCel("获取差旅政策信息失败，退出当前页面后请重新进入");
                            Utils.toast(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows a notice whose only labelled button finishes the view; the right button has empty text
     * and does nothing.
     */
    private void showDialogCanTCanCel(String msg)
    {
        Dialog dialog = DialogUtil.showDialog(v.getContext(),
                "温馨提示",
                "知道了",
                "",
                msg,
                new MyDialog.OnButtonClickListener()
                {
                    @Override
                    public void onLeftClick()
                    {
                        v.finish();
                    }

                    @Override
                    public void onRightClick()
                    {
                    }
                });
        // Touch-outside and back dismissal are both disabled, so the left button is the only way
        // out, and it always closes the page.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    public EstimatePriceDTO getEstimatePriceDTO()
    {
        return estimatePriceDTO;
    }

    public void setEstimatePriceDTO(EstimatePriceDTO estimatePriceDTO)
    {
        this.estimatePriceDTO = estimatePriceDTO;
    }

    /**
     * Each call writes the current user's id into the request as creator before returning the
     * presenter's own instance, so callers see and share its changes. A logged-in user is
     * required, since the user is dereferenced without a check.
     */
    public BookBookRequest getBookBookRequest()
    {
        bookBookRequest.setCreate(DataManager.getUser().getId());
        return bookBookRequest;
    }

    /**
     * Replacing the request changes the route that getOrder copies and the object that
     * getBookBookRequest stamps.
     */
    public void setBookBookRequest(BookBookRequest bookBookRequest)
    {
        this.bookBookRequest = bookBookRequest;
    }

    public EstimatePriceRequest getRequest()
    {
        return request;
    }

    public void setRequest(EstimatePriceRequest request)
    {
        this.request = request;
    }

    public PriceDTO getBean()
    {
        return bean;
    }

    public void setBean(PriceDTO bean)
    {
        this.bean = bean;
    }

    public StaticCarGroupDTO getStaticCarGroupDTO()
    {
        return staticCarGroupDTO;
    }

    public void setStaticCarGroupDTO(StaticCarGroupDTO staticCarGroupDTO)
    {
        this.staticCarGroupDTO = staticCarGroupDTO;
    }

    public String getServiceId()
    {
        return serviceId;
    }

    public void setServiceId(String serviceId)
    {
        this.serviceId = serviceId;
    }

    public String getSlat()
    {
        return slat;
    }

    public void setSlat(String slat)
    {
        this.slat = slat;
    }

    public String getSlng()
    {
        return slng;
    }

    public void setSlng(String slng)
    {
        this.slng = slng;
    }

    public String getElat()
    {
        return elat;
    }

    public void setElat(String elat)
    {
        this.elat = elat;
    }

    public String getElng()
    {
        return elng;
    }

    public void setElng(String elng)
    {
        this.elng = elng;
    }

    public String getDepartureTime()
    {
        return departureTime;
    }

    public void setDepartureTime(String departureTime)
    {
        this.departureTime = departureTime;
    }

    public String getDeparturelLongTime()
    {
        return departurelLongTime;
    }

    public void setDeparturelLongTime(String departurelLongTime)
    {
        this.departurelLongTime = departurelLongTime;
    }

    public String getFlt()
    {
        return flt;
    }

    public void setFlt(String flt)
    {
        this.flt = flt;
    }

    public String getFlightDate()
    {
        return flightDate;
    }

    public void setFlightDate(String flightDate)
    {
        this.flightDate = flightDate;
    }

    public int getFlightDelayTime()
    {
        return flightDelayTime;
    }

    public void setFlightDelayTime(int flightDelayTime)
    {
        this.flightDelayTime = flightDelayTime;
    }

    public String getStartWhere()
    {
        return startWhere;
    }

    public void setStartWhere(String startWhere)
    {
        this.startWhere = startWhere;
    }

    public String getEndWhere()
    {
        return endWhere;
    }

    public void setEndWhere(String endWhere)
    {
        this.endWhere = endWhere;
    }

    public String getFlightArriveDate()
    {
        return flightArriveDate;
    }

    public void setFlightArriveDate(String flightArriveDate)
    {
        this.flightArriveDate = flightArriveDate;
    }

    public String getShichang()
    {
        return shichang;
    }

    public void setShichang(String shichang)
    {
        this.shichang = shichang;
    }

    public String getLicheng()
    {
        return licheng;
    }

    public void setLicheng(String licheng)
    {
        this.licheng = licheng;
    }

    public String getmShiChang()
    {
        return mShiChang;
    }

    public void setmShiChang(String mShiChang)
    {
        this.mShiChang = mShiChang;
    }

    public String getmLiCheng()
    {
        return mLiCheng;
    }

    public void setmLiCheng(String mLiCheng)
    {
        this.mLiCheng = mLiCheng;
    }

    public String getCartype()
    {
        return cartype;
    }

    public void setCartype(String cartype)
    {
        this.cartype = cartype;
    }

    public String getCityName()
    {
        return cityName;
    }

    public void setCityName(String cityName)
    {
        this.cityName = cityName;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public String getRouteCode()
    {
        return routeCode;
    }

    public void setRouteCode(String routeCode)
    {
        this.routeCode = routeCode;
    }

    public int getWbFlag()
    {
        return wbFlag;
    }

    public void setWbFlag(int wbFlag)
    {
        this.wbFlag = wbFlag;
    }

    public int getNeedApproveFlag()
    {
        return needApproveFlag;
    }

    public void setNeedApproveFlag(int needApproveFlag)
    {
        this.needApproveFlag = needApproveFlag;
    }

    public String getWbReason()
    {
        return wbReason;
    }

    public void setWbReason(String wbReason)
    {
        this.wbReason = wbReason;
    }

    public boolean isAppointment()
    {
        return isAppointment;
    }

    public void setAppointment(boolean appointment)
    {
        isAppointment = appointment;
    }

    public String getGlOrderno()
    {
        return glOrderno;
    }

    public void setGlOrderno(String glOrderno)
    {
        this.glOrderno = glOrderno;
    }

    public int getCarPassengerNum()
    {
        return carPassengerNum;
    }

    public void setCarPassengerNum(int carPassengerNum)
    {
        this.carPassengerNum = carPassengerNum;
    }


    /**
     * Builds the order from the model's token and sign, the user's company and id, the route from
     * initData and the reason stored by getCarPolicy. If no user is logged in, cid and loginuserid
     * stay unset and only a console line is printed.
     */
    @Override
    public CarBookBean.OrderBean getOrder(TaxiBookModel destBean)
    {
        CarBookBean.OrderBean bean = new CarBookBean.OrderBean();

        bean.setVelratroToken(destBean.getVelratroToken());
        bean.setModelSign(destBean.getModelSign());
        if (DataManager.getUser() != null)
        {
            bean.setCid(String.valueOf(DataManager.getUser().getCompanyid()));
            bean.setLoginuserid(String.valueOf(DataManager.getUser().getId()));
        } else
            System.out.println("登陆状态丢失");

        bean.setRoute(bookBookRequest.getRoute());
        // Uses the reason from the last successful policy call, or an empty string when none was
        // stored or it was empty.
        bean.setBookpolicy(!TextUtils.isEmpty(wbReason) ? wbReason : "");


        return bean;
    }

    @Override
    public void getApprovalPsg()
    {
        // Sends a request only when the chosen price's needApprove equals 1. Null or any other
        // value makes no request and no view callback. This check uses the price bean, not the
        // policy's needApproveFlag.
        if ((bean.getNeedApprove() != null && bean.getNeedApprove() == 1))
        {
            // The parameters are serialized to JSON and signed. webeiflage comes from the price
            // bean's wbFlag, and violatePrice is sent as "0".
            Map<String, String> map = new HashMap<>();
            map.put("module", "taxi");
            map.put("webeiflage", String.valueOf(bean.getWbFlag()));
            map.put("violatePrice", "0");
            // Approver ids are built from the passengers held in the application's selectedPsgs.
            map.put("empids", AppUtils.getApprovePsgsIdsParamByCar(MyApplication.getApplication().selectedPsgs));
            String sParams = AppUtils.dataToJson(map);
            RxRetrofitManager.getInstance()
                    .setTag("getNewCarBookApprovePsgs")
                    .getApiService()
                    .getNewHotelBookApprovePsgs(sParams, "APP_KEY_PLACEHOLDER", CommonRequestParams.getSign(sParams))
                    .compose(RxTransformer.transformer())
                    .subscribe(new RxObserver<BaseResponseBean<List<HotelNewApprovePsgsBean>>>(v.getContext(), false, false)
                    {
                        @Override
                        public void onSuccess(BaseResponseBean<List<HotelNewApprovePsgsBean>> bean)
                        {
                            v.onCarBookApprovePsgSuccess(bean.getData());
                        }

                        // On a failed response or an error, the view still receives an empty list,
                        // so it can continue as if there were no approvers, and a toast is shown.
                        @Override
                        public void onFailed(BaseResponseBean<List<HotelNewApprovePsgsBean>> bean)
                        {
                            v.onCarBookApprovePsgSuccess(new ArrayList<>());
                            v.showToast(bean.getMsg());
                        }

                        @Override
                        public void onErrors(@NonNull Throwable e)
                        {
                            v.onCarBookApprovePsgSuccess(new ArrayList<>());
                            v.showToast("获取审批人信息失败，请返回重试");
                        }
                    });
        }
    }

    /**
     * Returns the same text as TAG.
     */
    public static String getTAG()
    {
        return "CarBookPresenter";
    }

}
