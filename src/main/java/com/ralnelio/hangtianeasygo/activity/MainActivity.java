/*
 * Main home screen that loads and shows licence-plate limit info, area news and ads, and routes
 * each tile tap to a service screen or to the login page. At start it can join an order from the
 * order_email extra, asks the server about a newer version, and starts a chain of background
 * requests whose replies come back through httpHandler into httpHandlerResultData. There, each
 * handled step starts the next: limit info, then news, then ads. The travel, commute and test-team
 * tiles run three chained server calls, loginClTq, getPayment and getComModuleName. They fill
 * static state in MobileBussinessApplication and only then open the target screen. Login state
 * comes from SinoUtils.LOGIN_IN_STATUS, and the phone number comes from the "moble" key of the
 * "user" preferences.
 */
package com.ralnelio.hangtianeasygo.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.activity.base.BaseActivity;
import com.ralnelio.hangtianeasygo.adapter.AreaNewsAdapter;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.bean.LimitLine;
import com.ralnelio.hangtianeasygo.bean.PictureURI;
import com.ralnelio.hangtianeasygo.bean.TeamConLoginBean;
import com.ralnelio.hangtianeasygo.bean.VersionsBean;
import com.ralnelio.hangtianeasygo.convalesce.HomePage;
import com.ralnelio.hangtianeasygo.service.HttpDataService;
import com.ralnelio.hangtianeasygo.tasktravel.TaskDialogUtil;
import com.ralnelio.hangtianeasygo.tasktravel.bean.TaskLoginBean;
import com.ralnelio.hangtianeasygo.tmc.bean.AppformNameBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.common.DialogObserver;
import com.ralnelio.hangtianeasygo.tmc.common.bean.PayTypeResultBean;
import com.ralnelio.hangtianeasygo.tmc.commute.CommuteMainActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.helper.DialogHelper;
import com.ralnelio.hangtianeasygo.tmc.home.HomeActivity;
import com.ralnelio.hangtianeasygo.tmc.net.DataManager;
import com.ralnelio.hangtianeasygo.tmc.net.NewResult;
import com.ralnelio.hangtianeasygo.tmc.net.Result;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.DeviceUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.LogFactory;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.views.MyDialog;
import com.ralnelio.hangtianeasygo.utils.GsonHandler;
import com.ralnelio.hangtianeasygo.utils.HandleJoinWYCLUtils;
import com.ralnelio.hangtianeasygo.utils.SinoUtils;
import com.ralnelio.hangtianeasygo.utils.annotations.ViewInject;
import com.ralnelio.hangtianeasygo.utils.format.DateFormatUtils;
import com.ralnelio.hangtianeasygo.view.DialogShow;
import com.ralnelio.hangtianeasygo.view.slist.ListViewForScrollView;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseDialog;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.UiConfig;
import model.UpdateConfig;

import net.my.lib.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;

import update.UpdateAppUtils;

/**
 * Screen bound to activity_main; every ViewInject field below is used in onCreate only after
 * super.onCreate, with no view lookup of its own, so the binding must be in place by then.
 */
@ViewInject(R.layout.activity_main)
public class MainActivity extends BaseActivity {

    // 区域动态新闻
    private static final int GET_NEWS = 1;
    private AreaNewsAdapter topNewsAdapter;
    @ViewInject(R.id.activity_main_top_news_list)
    private ListViewForScrollView topNewsListView;
    // 新闻更多
    @ViewInject(R.id.activity_main_top_news_more)
    private TextView topNewsListMore;

    // 广告
    private static final int GET_ADS = 2;
    // 加入 WYCL
    private static final int JOIN_WYCL = 4;
    // 测试团队
    public static final int TESTENTER=3;

    @ViewInject(R.id.main_children_layout)
    private View children;

    @ViewInject(R.id.main_business_search_layout)
    private View businessSearch;// 疗休养

    @ViewInject(R.id.main_cloud_layout)
    private View cloudLayout;// 云采

    @ViewInject(R.id.topbar_left_img)
    private View topLeft;//返回

    @ViewInject(R.id.topbar_right_text)
    private TextView topRight;//登录

    @ViewInject(R.id.title)
    private TextView title;// 标题

    /**
     * Read once in onCreate and later handed to HandleJoinWYCLUtils by setTmc and setNewTmc; it
     * stays null when the screen was opened without the extra.
     */
    private String orderEmail;// 启动时传入的 order_email

	@ViewInject(R.id.advertisement)
    private RelativeLayout advertisement;

    @ViewInject(R.id.main_message_layout)
    private View messageLayout;//消息


    // 限行信息
    @ViewInject(R.id.main_limit_line)
    private LinearLayout limitLineView;
    /**
     * BUSENTER, COMMUTEENTER and TESTENTER reuse the values 1, 2 and 3, but they are a separate
     * set: they are sent as busType and compared in getComModuleName, and never used as message
     * codes.
     */
    private static final int GET_LIMIT = 0;
    private static final int YUNCAI = 5;
    @ViewInject(R.id.main_limit_line_date)
    private TextView limitLineDateText;
    @ViewInject(R.id.main_limit_line_status)
    private TextView limitLineStatusText;
    @ViewInject(R.id.wanyuan_ecar)
    private View wanyuanEcar;
    @ViewInject(R.id.main_travel_layout)
    private View travel;
    @ViewInject(R.id.main_tongqin_layout)
    private View tongqinLayout;

    //出差
    public static final int BUSENTER = 1;
    //通勤
    public static final int COMMUTEENTER = 2;


    @ViewInject(R.id.main_test_team_layout)
    private LinearLayout mainTestTeamLayout;

    /**
     * Holds the "result" entry of the shared result map for the message being handled; it is
     * overwritten on every call of httpHandlerResultData.
     */
    private JSONObject mJsonObject;
    private MyDialog dialog;
    private BaseDialog messageDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With an order_email extra and a logged-in user, a progress dialog is shown and the join
        // request runs; the JOIN_WYCL branch closes the dialog. Without login, only the login page
        // opens, and nothing in this screen retries the join after returning.
        orderEmail = getIntent().getStringExtra("order_email");
        LogFactory.e("MainActivity1--------------》》》" + orderEmail);
        if (!TextUtils.isEmpty(orderEmail)) {
            if (SinoUtils.LOGIN_IN_STATUS) {
                DialogShow.showRoundProcessDialog(MainActivity.this);
                Thread thread = new Thread(new LoadDataThread(JOIN_WYCL));
                thread.start();
            } else {
                Intent intent = new Intent(MainActivity.this, LoginInActivity.class);
                startActivity(intent);
            }
        }

        //先弹出版本更新
        getVersion();
        initBottomListener(R.id.home_page_button);

        title.setText(getResources().getString(R.string.app_name));
        title.setVisibility(View.VISIBLE);
        topLeft.setVisibility(View.GONE);
        // The button is shown on every create; onResume hides it once SinoUtils.LOGIN_IN_STATUS is
        // true.
        topRight.setText("登录");
        topRight.setTextColor(Color.BLACK);
        topRight.setVisibility(View.VISIBLE);

        topLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.this.finish();
            }
        });
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //到登录界面
                Intent intent = new Intent(MainActivity.this,
                        LoginInActivity.class);
                startActivity(intent);
            }
        });
        //消息中心
        messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this,
                        ServiceActivity.class);
                intent.putExtra("serviceType",
                        SinoUtils.serviceType[2]);
                startActivity(intent);
            }
        });

        businessSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clicking 疗休养 needs both the login flag and a stored phone number; an empty
                // number asks the user to log in again instead of sending the request.
                SharedPreferences sharedPrefRead = getSharedPreferences("user", Context.MODE_PRIVATE);
                if (SinoUtils.LOGIN_IN_STATUS) {
                    String moble = sharedPrefRead.getString("moble", "");
                    if (StringUtils.isEmpty(moble)) {
                        ToastUtils.showTextToast("请重新登录");
                        return;
                    }
                    Map<String, Object> data = new HashMap<>();
                    data.put("mobile", moble);
                    data.put("type", "2");
                    data.put("t", "super");
                    DataManager.INSTANCE.getNewLogin(data)
                            .subscribe(new DialogObserver<NewResult<TeamConLoginBean>>(MainActivity.this) {
                                @Override
                                public void onNext(NewResult<TeamConLoginBean> result) {
                                    super.onNext(result);
                                   // HomePage opens only for status 200 with a non-empty company
                                   // list; a non-200 status, an empty or missing list and a
                                   // request error all end in the same "service not enabled"
                                   // toast.
                                   if(result.getStatus()==200){
                                       if(result.getData()!=null && result.getData().getComList()!=null && result.getData().getComList().size()>0){
                                           Map<String,String> param = new HashMap<>();
                                           param.put("mobile",sharedPrefRead.getString("moble", ""));
                                           // The phone number is read again from preferences and
                                           // passed as a HashMap extra under "param", which
                                           // HomePage receives as a Serializable.
                                           startActivity(new Intent(MainActivity.this, HomePage.class).putExtra("param", (HashMap<String, String>) param));
                                       }else {
                                           ToastUtils.showTextToast("贵公司未开启疗休养服务");

                                       }
                                   }else {
                                       ToastUtils.showTextToast("贵公司未开启疗休养服务");

                                   }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    ToastUtils.showTextToast("贵公司未开启疗休养服务");
                                }
                            });
                } else {
                    Intent intent = new Intent(MainActivity.this,
                            LoginInActivity.class);
                    startActivity(intent);
                }
            }
        });

        children.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,
                        ServiceActivity.class);
                intent.putExtra("serviceType",
                        SinoUtils.serviceType[5]);
                startActivity(intent);
            }
        });

        // 云采
        cloudLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The 云采 tap checks no login and shows no progress dialog; the reply is handled in
                // the YUNCAI branch, which opens a web page from the first returned item.
                Thread thread = new Thread(new LoadDataThread(YUNCAI));
                thread.start();
            }
        });

        wanyuanEcar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,
                        ServiceActivity.class);
                intent.putExtra("serviceType",
                        SinoUtils.serviceType[7]);
                startActivity(intent);
            }
        });

        topNewsListMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,
                        AreaNewsListActivity.class);
                startActivity(intent);
            }
        });

        // 出差
        travel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Travel and commute differ only in the busType passed to loginClTq, which later
                // selects HomeActivity or CommuteMainActivity.
                if (SinoUtils.LOGIN_IN_STATUS) {// 如果已经登录
                    loginClTq( BUSENTER);
                } else {
                    Intent intent = new Intent(MainActivity.this,
                            LoginInActivity.class);
                    startActivity(intent);
                }
            }
        });

        // 通勤
        tongqinLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SinoUtils.LOGIN_IN_STATUS) {// 如果已经登录
                    loginClTq( COMMUTEENTER);
                } else {
                    Intent intent = new Intent(MainActivity.this,
                            LoginInActivity.class);
                    startActivity(intent);
                }
            }
        });

        // 测试团队
        mainTestTeamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SinoUtils.LOGIN_IN_STATUS) {
                    SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
                    String phone = sharedPreferences.getString("moble", "");
                    // The phone number from preferences is verified first; only a reply of type
                    // "2" stores the dispatcher name in MobileBussinessApplication.testName and
                    // continues into the same login chain as travel, with TESTENTER. Any other
                    // type shows the task dialog instead.
                    DataManager.INSTANCE.getTaskTravelVerify(phone)
                            .subscribe(new DialogObserver<Result<TaskLoginBean>>(MainActivity.this) {
                                @Override
                                public void onNext(Result<TaskLoginBean> result) {
                                    super.onNext(result);
                                    if (result.getStatus() == 200) {
                                        TaskLoginBean data = result.getData();
                                        if (data.getType().equals("2")) {

                                            MobileBussinessApplication.testName = data.getDispatcherName();
                                            loginClTq( TESTENTER);
                                        } else {
                                            TaskDialogUtil.showDialog(data, MainActivity.this);

                                        }
                                    } else {
                                        com.blankj.utilcode.util.ToastUtils.showShort(result.getMsg());
                                    }
                                }
                            });
                } else {
                    Intent intent = new Intent(MainActivity.this,
                            LoginInActivity.class);
                    startActivity(intent);
                }
            }
        });

        limitLineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,
                        LimitLineActivity.class);
                startActivity(intent);
            }
        });

        // Starts the home data chain. GET_LIMIT's handler starts GET_NEWS and that one starts
        // GET_ADS, but only when the reply is not null. A failed limit request therefore also
        // stops news and ads from loading in this visit.
        Thread thread = new Thread(new LoadDataThread(GET_LIMIT));
        thread.start();

        //权限请求
        getrePermission();
    }

    /**
     * 获取定位权限
     */
    private void getrePermission() {
        // Asks for the whole location permission group. If the system calls for a rationale, the
        // helper dialog decides whether to ask. If some permissions are denied forever, the app
        // settings dialog is offered. A plain denial is only logged.
        PermissionUtils.permission("android.permission-group.LOCATION")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        DialogHelper.showRationaleDialog(shouldRequest);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        LogUtils.d(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog();
                        }
                        LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    }
                })
                .request();
    }

    /**
     * 版本更新弹窗
     */
    private void getVersion() {
        // Sends type 1 and the installed version; the reply decides whether an update dialog is
        // built at all.
        Map<String, Object> param = new HashMap<>();
        param.put("type", 1);
        param.put("needUpdateVersion", DeviceUtils.getVersion(this));
        DataManager.INSTANCE.getVersions(param)
                .subscribe(new DialogObserver<NewResult<VersionsBean>>(this) {
                    @Override
                    public void onNext(NewResult<VersionsBean> result) {
                        super.onNext(result);

                        if (result.getStatus() == 200) {
                           VersionsBean data = result.getData();
                            // An empty currentVersion in a 200 reply means no update is offered,
                            // so the method returns without showing anything.
                            if(StringUtils.isEmpty(result.getData().getCurrentVersion())) {
                                return;
                            }
                            UpdateConfig updateConfig = new UpdateConfig();
                            // Only updateType 1 makes the update forced; every other value leaves
                            // it optional.
                            updateConfig.setForce(data.getUpdateType() == 1);
                            // The file name is the current time in milliseconds followed by the
                            // version string, so repeated downloads of the same version still get
                            // different names.
                            updateConfig.setApkSaveName(TimeUtils.getNowMills() + data.getCurrentVersion());
                            updateConfig.setNotifyImgRes(R.mipmap.icon_notification_wanyuan);
                            UiConfig uiConfig = new UiConfig();
                            uiConfig.setUiType("PLENTIFUL");
                            // Null content becomes an empty string before Html.fromHtml. A null
                            // URL also becomes an empty string, and a null title falls back to
                            // "发现新版本", so the builder never receives null for these three.
                            String s = data.getContent()!=null?data.getContent():"";
                            UpdateAppUtils
                                    .getInstance()
                                    .apkUrl(data.getUpdateUrl()!=null?data.getUpdateUrl():"")
                                    .updateTitle(data.getTitle()!=null?data.getTitle():"发现新版本")
                                    .updateContent(Html.fromHtml(s))
                                    .uiConfig(uiConfig)
                                    .updateConfig(updateConfig)
                                    .update();
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * First of three chained calls. It logs in to the business back end with the stored phone
     * number and the entry type. On status 200 it stores the returned user as the current user,
     * and for COMMUTEENTER also as the commuting user, then calls getPayment. Any other status or
     * a failure ends the chain silently here.
     */
    private void loginClTq(final int tyeps) {
        SharedPreferences sharedPrefRead = getSharedPreferences("user", Context.MODE_PRIVATE);
        String moble = sharedPrefRead.getString("moble", "");
        Map<String, Object> param = new HashMap<>();
        // getString is given "" as its default; an empty name is still sent rather than stopping
        // the request.
        param.put("username", moble == null ? "" : moble);
        param.put("busType", tyeps);

        RetrofitUtil.getloginBusType(this, AppUtils.getJson(param), UserBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int statu, String msg, Object object) {
                if (statu == 200) {
                    UserBean userBean = (UserBean) object;
                    MobileBussinessApplication.setmUserInfoBean(userBean);
                    if (tyeps == COMMUTEENTER) MobileBussinessApplication.setCommutingUserInfoBean(userBean);
                    getPayment(tyeps,userBean);
                }
                return false;
            }
            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });


    }

    /**
     * Last call of the chain. It asks for the company's module names and alert text, stores them
     * in busName and busNameMsg, and calls setBusOrTrip. Only then does it open the screen for
     * tyeps: BUSENTER and TESTENTER go to HomeActivity, with TESTENTER adding "istestteam", and
     * COMMUTEENTER goes to CommuteMainActivity.
     */
    private void getComModuleName(final int tyeps, UserBean userBean) {
        Map<String, Object> param = new HashMap<>();
        // comId falls back to an empty string when no user is stored; in the normal chain,
        // loginClTq has already stored one.
        param.put("comId", MobileBussinessApplication.mUserInfoBean != null ? Integer.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()) : "");

        RetrofitUtil.getComModuleName(this, AppUtils.getJson(param), AppformNameBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, int statu, String msg, Object object) {


                if (statu == 200) {
                    AppformNameBean appformNameBean = (AppformNameBean) object;
                    MobileBussinessApplication.busName = appformNameBean.getAppform();
                    MobileBussinessApplication.busNameMsg = appformNameBean.getAlertMsg();
                    MobileBussinessApplication.setBusOrTrip();
                    if (tyeps == BUSENTER) {//出差
                        Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                        startActivity(intent);

                    } else if (tyeps == COMMUTEENTER) {//通勤
                        Intent intent = new Intent(MainActivity.this, CommuteMainActivity.class);
                        startActivity(intent);

                    } else if (tyeps == TESTENTER) {//测试团队
                        Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                        intent.putExtra("istestteam",TESTENTER);
                        startActivity(intent);

                    }
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                return false;
            }
        });
    }

    /**
     * Middle call of the chain. It reads the company id from the user stored by loginClTq, so it
     * must run after that call succeeds. On status 200 it stores the pay type, sets
     * isShowVersionUpdate to false and moves on to getComModuleName. Otherwise it shows a
     * pay-config failure toast and the chain stops.
     */
    private void getPayment(final int tyeps,UserBean userBean) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", String.valueOf(MobileBussinessApplication.mUserInfoBean.getCompanyid()));

        RetrofitUtil.getPayType(this, AppUtils.getJson(params), PayTypeResultBean.class, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean outerBean, @NonNull int statu, String msg, Object object) {
                if (statu == 200) {
                    MobileBussinessApplication.getApplication();
                    MobileBussinessApplication.setmPayType((PayTypeResultBean) object);
                    MobileBussinessApplication.getApplication().isShowVersionUpdate =false;
                    getComModuleName(tyeps, userBean);

                } else {
                    ToastUtils.showTextToast("获取支付配置失败");

                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable e) {
                ToastUtils.showTextToast("获取支付配置失败");
                return false;
            }
        });
    }






    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The login button is only hidden here, never shown again, so it stays hidden for the life
        // of this screen once login is seen.
        if (SinoUtils.LOGIN_IN_STATUS) {
            topRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void httpHandlerResultData(Message msg) {
        // A null "result" means the request failed, and every branch is skipped with one network
        // error toast. BaseActivity's handler has already closed the progress dialog.
        mJsonObject = result.get("result");
        if (mJsonObject == null) {
            Toast.makeText(this, "网络连接异常", Toast.LENGTH_SHORT).show();
        } else {
            // "objects" is read for every branch; JOIN_WYCL ignores it and reads nRes and vcRes
            // from mJsonObject itself.
            JSONArray jsonArray = mJsonObject.optJSONArray("objects");
            switch (msg.what) {
                case GET_LIMIT:
                    // The next request starts before this reply is parsed, so news loading does
                    // not wait on the limit text being set.
                    Thread thread = new Thread(new LoadDataThread(GET_NEWS));
                    thread.start();

                    List<LimitLine> limitLineList = GsonHandler
                            .getGson()
                            .fromJson(jsonArray.toString(),
                                    new TypeToken<List<LimitLine>>() {
                                    }.getType());
                    // The date shown is the device's current date, formatted like 2024年01月05日 by
                    // the pattern, not a date from the reply; only the status text comes from the
                    // first list item.
                    limitLineDateText.setText(DateFormatUtils.formatDate(new Date(), "yyyy年MM月dd日"));
                    limitLineStatusText.setText("今日限号：" + limitLineList.get(0)
                            .getStatus());
                    break;
                case GET_NEWS:
                    // Starts the ads request, the last step of the startup chain; its branch
                    // starts nothing further.
                    Thread thread2 = new Thread(new LoadDataThread(GET_ADS));
                    thread2.start();

                    List<PictureURI> datas = GsonHandler
                            .getGson()
                            .fromJson(jsonArray.toString(),
                                    new TypeToken<List<PictureURI>>() {
                                    }.getType());
                    // A new adapter replaces any earlier one, so the list shows only this reply's
                    // items.
                    topNewsAdapter = new AreaNewsAdapter(this, datas);
                    topNewsListView.setAdapter(topNewsAdapter);
                    break;
                case GET_ADS:
                    List<PictureURI> urls = GsonHandler
                            .getGson()
                            .fromJson(jsonArray.toString(),
                                    new TypeToken<List<PictureURI>>() {
                                    }.getType());
                    displayAdvertisements(advertisement, urls);
                    break;
                case JOIN_WYCL:
                    // Closes the progress dialog opened in onCreate before the join request
                    // started.
                    DialogShow.closeDialog();
                    // nRes 1 means the join was accepted. The join data goes on to setTmc only
                    // when READ_PHONE_STATE is already granted; otherwise the permission is
                    // requested with code 1 and setTmc is not called here. Any other nRes shows
                    // the server's vcRes text.
                    if (mJsonObject.optInt("nRes") == 1) {
                        if (this.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                            setTmc(mJsonObject);
                        } else {
                            this.requestPermission(1, Manifest.permission.READ_PHONE_STATE);
                        }

                    } else {
                        Toast.makeText(this, mJsonObject.optString("vcRes"), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case YUNCAI:
                    List<PictureURI> yunCaiList = GsonHandler
                            .getGson()
                            .fromJson(jsonArray.toString(),
                                    new TypeToken<List<PictureURI>>() {
                                    }.getType());
                    // Only the first returned item is used; its URL, title and content become the
                    // WebViewActivity extras.
                    PictureURI yunCaiPic = yunCaiList.get(0);
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("url", yunCaiPic.getVcUrl());
                    intent.putExtra("title", yunCaiPic.getVcTitle());
                    intent.putExtra("content", yunCaiPic.getVcContent());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Passes the join reply and the order email from the launch intent to HandleJoinWYCLUtils,
     * which does the rest of the join handling.
     */
    private void setTmc(JSONObject mJsonObject) {
        HandleJoinWYCLUtils handleJoinWYCLUtils = new HandleJoinWYCLUtils(this);
        handleJoinWYCLUtils.handleData(mJsonObject, orderEmail);
    }

    /**
     * Same hand-off as setTmc, but from a user record and an authority value instead of a join
     * reply.
     */
    private void setNewTmc(UserBean userBean, int authority) {
        HandleJoinWYCLUtils handleJoinWYCLUtils = new HandleJoinWYCLUtils(this);
        handleJoinWYCLUtils.handleData(userBean, authority, orderEmail);
    }

    /**
     * Worker that runs one HttpDataService call, then on the main thread stores its outcome in
     * result and handles it as msg.what = what through httpHandler. It never touches views itself.
     */
    private class LoadDataThread implements Runnable {
        /**
         * Doubles as the request selector in run and as msg.what when the reply is delivered.
         */
        private int what;

        public LoadDataThread(int msg) {
            what = msg;
        }

        @Override

        public void run() {
            // A code not listed below gets a null result but still posts a message with that code.
            Map<String, JSONObject> reply = null;
            switch (what) {
                case GET_LIMIT:
                    reply = HttpDataService.getLicenceInfo();
                    break;
                case GET_NEWS:
                    reply = HttpDataService.getNews("掌上营业厅", "区域动态", "1", "5");// 最新信息
                    break;
                case GET_ADS:
                    reply = HttpDataService.getImgs("掌上营业厅", "首页广告");// 首页广告
                    break;
                case JOIN_WYCL:
                    // The JPush registration ID of this device is sent as the token of the join
                    // request.
                    String token = JPushInterface.getRegistrationID(MainActivity.this);
                    reply = HttpDataService.joinWYCL(token, "");
                    break;
                case YUNCAI:
                    reply = HttpDataService.getImgs("掌上营业厅", "云采");
                    break;
            }
            // httpHandlerResultData picks the branch from msg.what, so it must match a request
            // code handled there. The reply becomes the shared result on the main thread, just
            // before it is handled: the join and the 云采 tap run beside the startup chain.
            final Map<String, JSONObject> answer = reply;
            httpHandler.post(new Runnable() {
                @Override
                public void run() {
                    result = answer;
                    // handleMessage is called directly inside the posted runnable instead of
                    // sending the message. Setting result and handling it therefore happen in one
                    // main-thread step, and no other reply can replace result in between.
                    httpHandler.handleMessage(httpHandler.obtainMessage(what));
                }
            });
        }
    }

}
