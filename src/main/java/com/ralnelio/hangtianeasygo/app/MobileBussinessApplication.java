/*
 * Android application class that, at process start, sets up the local database, screen adaptation,
 * load-state pages, the X5 web view kernel, the image loader, crash reporting, maps and location,
 * routing, analytics and push. It also holds process-wide static state: the logged-in user, travel
 * policy beans, city and date selections, and company configuration flags that saveConfig
 * overwrites from server settings. The static accessors getApplication and getDaoInstant return
 * values assigned inside onCreate, so they are null before it runs. setmUserInfoBean and
 * setBusOrTrip reach resources and preferences through getApplication, so they depend on onCreate
 * having run first.
 */
package com.ralnelio.hangtianeasygo.app;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocationClient;
import com.velratro.tmc.MyApplication;
import com.velratro.tmc.hotel.activity.HotelQueryActivity;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.StringUtils;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.convalesce.PushMessageEntity;
import com.ralnelio.hangtianeasygo.tasktravel.TeamApprovalActivity;
import com.ralnelio.hangtianeasygo.tasktravel.bean.NewCarCityBean;
import com.ralnelio.hangtianeasygo.tmc.car.bean.CarPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.car.pages.main.CarIndexActivity;
import com.ralnelio.hangtianeasygo.tmc.common.bean.PayTypeResultBean;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.LocationNoCallback;
import com.ralnelio.hangtianeasygo.tmc.common.loadSirCallback.TimeoutCallback;
import com.ralnelio.hangtianeasygo.tmc.commute.car.CommuteUsecarActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.car.UseOrderInfoActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.fuelcard.ReChangeFuelCardActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.onecard.OneCardRechargeActivity;
import com.ralnelio.hangtianeasygo.tmc.commute.personal.CommutePersonalActivity;
import com.ralnelio.hangtianeasygo.tmc.db.DaoMaster;
import com.ralnelio.hangtianeasygo.tmc.db.DaoSession;
import com.ralnelio.hangtianeasygo.tmc.hotel.bean.HotelPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.hotel.service.LocationService;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.activity.PersonalCenterActivity;
import com.ralnelio.hangtianeasygo.tmc.personalcenter.business.BusinessTravelListActivity;
import com.ralnelio.hangtianeasygo.tmc.plane.activity.PlaneQueryActivity;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlanePolicyBean;
import com.ralnelio.hangtianeasygo.tmc.plane.bean.PlaneRouteBeanWF;
import com.ralnelio.hangtianeasygo.tmc.train.activity.TrainQueryActivity;
import com.ralnelio.hangtianeasygo.tmc.train.bean.SelectionBean;
import com.ralnelio.hangtianeasygo.tmc.train.bean.TrainPolicyBean;
import com.ralnelio.hangtianeasygo.tmc.utils.Utils;
import com.ralnelio.hangtianeasygo.tmc.views.CustomProgressDialog;
import com.ralnelio.hangtianeasygo.utils.L;
import com.ralnelio.hangtianeasygo.utils.WifiStateUtil;
import com.ralnelio.hangtianeasygo.utils.logs.Logger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.core.LoadSir;
import com.liubo.allforoneiolllkit.closingback.NiceClosingBack;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import net.my.lib.ActivityTaskManager;
import net.my.lib.ComSettingBean;
import net.my.lib.EmptyCallback;
import net.my.lib.JpushJumpInfo;
import net.my.lib.LoadingCallback;
import net.my.lib.MyList;
import net.my.lib.UserBean;

import update.UpdateAppUtils;

public class MobileBussinessApplication extends MyApplication {
    /**
     * Built with an anonymous HashMap subclass whose initializer puts keys 2 and 1, both mapped to
     * false.
     */
    public HashMap<Object, Boolean> loginMap = new HashMap<Object, Boolean>() {
        {
            put(2, false);
            put(1, false);
        }
    };
    public static boolean canUseCarPermission;
    @Nullable
    public static UserBean mUserInfoBean;
    public static String mHotelCityId, mHotelCityName;
    /**
     * Assigned in initBaseData during onCreate; getApplication returns null until then.
     */
    private static MobileBussinessApplication mApplication;
    private PendingIntent pendingIntent;
    private Handler mMainThreadHandler;
    public Vibrator mVibrator;
    public LocationService locationService;
    public static AMapLocationClient mLocationClient;
    public static String dkhFlag;
    public static PlaneRouteBeanWF firstRoute;
    public static double lowestPrice;
    public static ComSettingBean mComSettingBean;
    private CustomProgressDialog progressDialog;
    public static PayTypeResultBean mPayType;
    public static boolean isDebug = true;
    public static FlutterEngine flutterEngine;
    /**
     * Maps route path strings to the activity class that serves each one. Two pairs of paths share
     * a class (expense and business both open BusinessTravelListActivity; onduty and offduty both
     * open CommuteUsecarActivity), so a path cannot be recovered from a class.
     */
    public static final Map<String, Class> pageNameClass = new HashMap<String, Class>() {{
        put("/native/commuting/integral", UseOrderInfoActivity.class);//积分中心
        put("/native/travel/air", PlaneQueryActivity.class);//机票预订
        put("/native/travel/train", TrainQueryActivity.class);//火车票预订
        put("/native/travel/hotel", HotelQueryActivity.class);//酒店预订
        put("/native/travel/car", CarIndexActivity.class);//用车预订
        put("/native/travel/approve", TeamApprovalActivity.class);//出差申请
        put("/native/travel/expense", BusinessTravelListActivity.class);//差旅费用
        put("/native/travel/business", BusinessTravelListActivity.class);//商旅管理
        put("/native/commuting/gascard", ReChangeFuelCardActivity.class);//油卡充值
        put("/native/commuting/unioncard", OneCardRechargeActivity.class);//一卡通充值
        put("/native/commuting/onduty", CommuteUsecarActivity.class);//上班用车
        put("/native/commuting/offduty", CommuteUsecarActivity.class);//下班用车
        put("/native/commuting/center", CommutePersonalActivity.class);//通勤中心
        put("/native/travel/center", PersonalCenterActivity.class);//商旅中心

    }};
    public static NewCarCityBean newCarCityBean;//用车城市数据
    public static HotelPolicyBean mHotelPolicy;
    public static PlanePolicyBean mPlanePolicy;
    public static TrainPolicyBean mTrainPolicy;
    public static CarPolicyBean mCarPolicy;
    /**
     * Stays empty until setmUserInfoBean receives a user with a non-null company code.
     */
    public static String cardNum = "";
    public static Gson gson = new Gson();
    /**
     * These three display flags start at "0", and saveConfig does not change them.
     */
    public static String showhotel = "0";
    public static String showair = "0";
    public static String showtrain = "0";
    /**
     * 填写事项编号
     */
    public static String shixiangbianhao = "1";
    /**
     * 允许展示延期超标原因填写 1是 2否
     */
    public static String yanqireason = "2";
    /**
     * 订单流程是否需要审批 （是否需要审批）1是 2否
     */
    public static String tralvelapprove = "2";
    /**
     * 加载出差预算项目信息 1是 2否
     */
    public static String yusuanprojectinfo = "2";
    /**
     * 出差单预算项目信息填写
     */
    public static String projectinfo = "2";
    /**
     * Not among the names saveConfig matches, so saveConfig leaves its default of "2" in place.
     */
    public static String tongqincskz = "2";
    public static String yijianbaoxiao = "0";
    /**
     * 提交差旅时可新增其他报销人 0是 1否
     */
    public static String addbaoxiaoren = "0";
    /**
     * 提交差旅时可新增自费人员 0是 1否
     */
    public static String addzifei = "0";
    public static String applyattachment = "0";
    public static String empsubsidy = "0";
    /**
     * 员工是否需要填写差旅原因 0否 1是
     */
    public static String travelreason = "0";
    /**
     * Also not matched by saveConfig.
     */
    public static String chuchaiApproveService = "0";
    /**
     * 所有报销都关联酒店订单
     */
    public static String checkhotel = "0";
    public static String checkrudui = "0";
    /**
     * sc starts as an empty list, while sa and sb stay null until something assigns them.
     */
    public static ArrayList<SelectionBean> sc = new ArrayList<>();
    public static ArrayList<SelectionBean> sa;
    public static ArrayList<SelectionBean> sb;
    public static int intValueB;
    public static List<Integer> integerListA;
    /**
     * Starts empty, unlike integerListA, which is null until assigned.
     */
    public static List<Integer> integerListB = new ArrayList<>();
    public static boolean isBus = true;
    public static String busName = "";
    public static String busNameMsg = "";
    public static String busTrip = "";
    public static String busTripForm = "";
    public static String busTripFormNum = "";
    public static String busForm = "";
    public static boolean isWF;
    public static UserBean commutingUserInfoBean;
    public static boolean isUseCar = false;
    public static String testName = "";
    private JpushJumpInfo jInfo;

    private static String token;
    public static String fromCityCode;
    public static String fromCityName;
    public static String toCityCode;
    public static String toCityName;
    public static String fromCityFullp;
    public static String toCityFullp;
    public static String gotoDate;
    public static String returnDate;
    public static String singDate;
    public static boolean trianReserve = true;
    public static String showyusuan;
    public static int servicRobtMark;
    private Context ctx;

    private ActivityTaskManager activityTaskManager;
    /**
     * Created once in setupDatabase and shared through getDaoInstant.
     */
    private static DaoSession daoSession;
    private Handler handler;
    /*判断是否检查版本更新******/
    public boolean isShowVersionUpdate;
    /*检查是否从短信发送过来，在跳转到订单详情页***/
    public boolean checkSMSToDetail;
    /**
     * 选择的商旅人员信息
     */
    public List<UserBean> selectedPsgs;
    public static PushMessageEntity params;


    /**
     * 设置登录成功后的 bean
     */
    public static void setmUserInfoBean(@Nullable UserBean userBean) {
        // A null argument returns early and leaves the current user in place, so this method
        // cannot clear the login.
        if (userBean == null) {
            return;
        }
        mUserInfoBean = userBean;
        // The company code is upper-cased, for example "ab12" becomes "AB12", then stored both in
        // cardNum and in preferences under "cardnum". If the code is null, cardNum keeps whatever
        // value it had before.
        if (mUserInfoBean.getCompanycode() != null) {
            cardNum = mUserInfoBean.getCompanycode().toUpperCase();
            SPUtils.put(getApplication(), "cardnum", cardNum.toUpperCase());
        }
        // Persists the whole user bean through SpUtil. This runs whether or not a company code was
        // present.
        SpUtil.putObject(getApplication(), mUserInfoBean);
    }

    /**
     * 通勤-个人信息
     */
    public static void setCommutingUserInfoBean(@Nullable UserBean userBean) {
        // Unlike setmUserInfoBean, this accepts null and persists nothing; it only replaces the
        // static field.
        commutingUserInfoBean = userBean;
    }


    /**
     * 获取token
     */
    public static String getToken() {
        // The token is the user's imeicode field. When there is no user or no code, an empty
        // string is returned, so callers never receive null from here.
        if (mUserInfoBean != null && mUserInfoBean.getImeicode() != null) {
            return mUserInfoBean.getImeicode();
        } else {
            return "";
        }
    }

    @Override
    @TargetApi(9)
    public void onCreate() {
        // The superclass initialisation runs before any of the setup below.
        super.onCreate();
        // Opens the database first, so the DAO session already exists for every later step and for
        // any code reached from the rest of onCreate.
        setupDatabase();
        //      初始化适配方案
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);
        // The adaptation setup just above turns off dp and sp handling and uses millimetre
        // subunits for sizing.
        Utils.init(this);

        // Registers four load-state pages with LoadSir and makes the loading page the default, so
        // a newly registered view shows loading until a callback is switched.
        LoadSir.beginBuilder()
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .addCallback(new LocationNoCallback())
                .addCallback(new TimeoutCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();

        // Hands the static back-action maps from NiceActivityBackUtil to NiceClosingBack by
        // reference, so both classes see the same map objects.
        NiceClosingBack.finishActionMap = NiceActivityBackUtil.finishActionMap;
        NiceClosingBack.finishStartActionMap = NiceActivityBackUtil.finishStartActionMap;

        // Checks whether the package holds the INTERNET permission. The result is only logged and
        // nothing else depends on it.
        boolean writePermission = (PackageManager.PERMISSION_GRANTED ==
                getPackageManager().checkPermission(Manifest.permission.INTERNET,
                        getApplicationContext().getPackageName()));
        if (writePermission) {
            Logger.getLogger().i("有这个权限");
        } else {
            Logger.getLogger().i("木有这个权限");
        }

//        获取现在的网络状态
        String netWorkType = WifiStateUtil.getNetWorkType(getApplicationContext());
        L.logi("现在的网络状态：" + netWorkType);
        // Initialises the app context helper with this instance before the web, image and SDK
        // setup that follows.
        MobileBussinessAppContext.init(this);
        // Registers the X5 callbacks and starts kernel initialisation. The next call starts it
        // again, this time without a callback.
        initX5WebView(getApplicationContext());
        //X5内核初始化
        QbSdk.initX5Environment(getApplicationContext(), null);
        //updateAppUtils初始化
        UpdateAppUtils.init(this);
        initImageLoader(getApplicationContext());
        // bugly异常上报
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel("ewymain");//设置渠道
        strategy.setAppVersion(DeviceUtils.getVersion(this));      //App的版本
        strategy.setAppPackageName(this.getPackageName());  //App的包名
        // 第三个参数为SDK调试模式开关，调试模式的行为特性如下：
        // 输出详细的Bugly SDK的Log；
        // 每一条Crash都会被立即上报；
        // 自定义日志将会在Logcat中输出。
        // 建议在测试阶段建议设置成true，发布时设置为false。
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false, strategy);

        // Creates the static AMap location client before initBaseData runs.
        initMap();
        // mApplication is assigned here, so getApplication returns null for any code that runs
        // earlier in onCreate. ARouter.init further down passes mApplication and needs this call
        // to come before it.
        initBaseData();
        // Creates the Baidu-based location service and the vibrator, then initialises the Baidu
        // map SDK.
        initBD();
        // 移除禁止调用非sdk接口的弹框
        closeAndroidPDialog();
        //初始化路由框架
        ARouter.init(mApplication);
        //友盟预初始化
        // App Key，即U-App ID；
        String UMengAppKey = "YOUR_UMENG_APP_KEY";
        // 渠道名称
        String UMChannel = "Umeng";
        //消息推送密钥
        // 请检查此处密钥是否与U-APP后台一致
        String UMMessageSecret = "YOUR_UMENG_MESSAGE_SECRET";
        // Initialises Umeng analytics for the phone device type, using the app key, channel and
        // message secret given just above.
        UMConfigure.init(this, UMengAppKey, UMChannel, UMConfigure.DEVICE_TYPE_PHONE, UMMessageSecret);
        //调试模式日志
        JPushInterface.setDebugMode(true);
        // Push is initialised with debug logging on. No custom notification builder is set here.
        JPushInterface.init(this);

    }

    /**
     * 关闭调用非SDK接口时的弹框
     */
    private static void closeAndroidPDialog() {
        // Uses two independent try blocks, so a failure in the first does not stop the second, and
        // every exception is only printed. The first loads the hidden PackageParser$Package class
        // and makes its String constructor accessible. The second gets the current ActivityThread
        // reflectively and sets its mHiddenApiWarningShown field to true.
        try {
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> aClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initMap() {
        // Each call builds a new client and replaces the static reference. It uses the application
        // context so the client is not tied to an activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
    }

    public void initX5WebView(Context context) {
        // Any exception during the X5 setup is caught and logged, so startup continues on the
        // system web view.
        try {
            //X5内核初始化
            QbSdk.preInit(this);
            QbSdk.PreInitCallback preInitCallback = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg0) {
                    //x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                    Log.e("app", " onViewInitFinished is " + arg0);
                }

                // Nothing is done when the core finishes initialising; only the view-init result
                // is logged.
                @Override
                public void onCoreInitFinished() {
                }
            };
            // The listener only logs download progress and the download and install finish events.
            QbSdk.setTbsListener(new TbsListener() {
                @Override
                public void onDownloadFinish(int i) {
                    Log.d("app", "onDownloadFinish");
                }
                @Override
                public void onInstallFinish(int i) {
                    Log.d("app", "onInstallFinish");
                }
                @Override
                public void onDownloadProgress(int i) {
                    Log.d("app", "onDownloadProgress:" + i);
                }
            });
            // This is the only X5 initialisation call that passes the callback defined above.
            QbSdk.initX5Environment(getApplicationContext(), preInitCallback);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("app", e.getMessage());
        }
    }

    public void initImageLoader(Context context) {
        // Images are cached under this subpath of the app's own cache directory.
        File cacheDir = StorageUtils.getOwnCacheDirectory(context, "mobileBussinessHall/Cache");//获取缓存的目录地址
        Log.d("cacheDir", cacheDir.getPath());
        //创建configuration.配置ImageLoader(只应做一次)
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)//线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())//将保存的时候的URI名称用MD5 加密
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .discCache(new UnlimitedDiscCache(cacheDir))//自定义缓存路径
                .build();
        // The loader is configured with 3 threads below normal priority, last-in-first-out task
        // order, one cached size per image in memory, and an unlimited disk cache whose file names
        // are MD5 hashes of the image URIs.
        ImageLoader.getInstance().init(config);
        //关闭日志
        com.nostra13.universalimageloader.utils.L.disableLogging();
    }

    private void initBaseData() {
        mApplication = this;
        // Starts each process with an empty list of selected travellers.
        selectedPsgs = new ArrayList<>();
        // A Handler built without a Looper binds to the current thread's Looper. onCreate runs on
        // the main thread, so this is the main-thread handler that getmMainThreadHandler returns.
        mMainThreadHandler = new Handler();
    }

    private void initBD() {
        /***
         * 初始化定位sdk，建议在Application中创建
         */
        locationService = new LocationService(getApplicationContext());
        // Kept in a public field for other code to use.
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Service.VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());
    }

    /**
     * 商旅项目取出
     */
    public static void setBusOrTrip() {
        // When busName is empty, each of the four labels comes from a string resource. Otherwise
        // all four use busName, with "号" appended only for the number label, so busName "X" gives
        // busTripFormNum "X号". Resources are read only in the empty case, so that case needs
        // getApplication to be non-null.
        busTrip = StringUtils.isEmpty(busName) ? getApplication().getString(R.string.bus_trip) : busName;
        busTripForm = StringUtils.isEmpty(busName) ? getApplication().getString(R.string.business_trip_form) : busName;
        busTripFormNum = StringUtils.isEmpty(busName) ? getApplication().getString(R.string.bus_trip_num) : busName + "号";
        busForm = StringUtils.isEmpty(busName) ? getApplication().getString(R.string.bus_form) : busName;
    }

    /**
     * 获取管理Activity
     */
    @Override
    public ActivityTaskManager getAppManager() {
        // The task manager singleton is fetched lazily on first call and cached afterwards.
        if (activityTaskManager == null) {
            activityTaskManager = ActivityTaskManager.getInstance();
        }
        return activityTaskManager;
    }

    @Override
    public JpushJumpInfo getjInfo() {
        // Returns the push jump info held for later navigation; it is null until setjInfo is
        // called.
        return jInfo;
    }

    @Override
    public void setjInfo(JpushJumpInfo jInfo) {
        this.jInfo = jInfo;
    }

    private void initJpush() {
        // Debug mode follows isDebug here. The builder then gives notifications the push logo,
        // makes them auto-cancel and flash the light, and uses sound, light and vibration
        // defaults.
        JPushInterface.setDebugMode(isDebug);
        JPushInterface.init(this);

        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
        builder.statusBarDrawable = R.mipmap.e_push_logo;//设置通知顶部图标
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;  //设置为自动消失并闪光

        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE;  //设置为铃声、闪光、震动
        JPushInterface.setDefaultPushNotificationBuilder(builder);

    }

    /**
     * 是否已经登陆
     */
    public boolean isLogined() {
        // True exactly when a user bean is held. Since setmUserInfoBean ignores null, this stays
        // true once set unless the field is assigned directly.
        return mUserInfoBean != null ? true : false;
    }

    public static MobileBussinessApplication getApplication() {
        return mApplication;
    }

    @Override
    public void startProgressDialog(Context context, boolean flag, String message) {
        // Any dialog already showing is dismissed and dropped first, so at most one dialog is
        // tracked at a time. After that the null check below always passes. Exceptions are printed
        // and swallowed.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (progressDialog == null) {
                progressDialog = CustomProgressDialog.createDialog(context, flag, message);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopProgressDialog() {
        // Safe to call when no dialog is showing; the null check makes it a no-op.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An instance getter that returns the static pay-type field.
     */
    public PayTypeResultBean getmPayType() {
        return mPayType;
    }

    public static void setmPayType(PayTypeResultBean mPayType) {
        MobileBussinessApplication.mPayType = mPayType;
    }


    /**
     * @return 获取运行在主线程里的Handler
     */
    @Override
    public Handler getmMainThreadHandler() {
        return mMainThreadHandler;
    }

    /**
     * 初始化数据库
     */
    private void setupDatabase() {
        //创建数据库NetMsg.db
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "NetMsg.db", null);
        // Opens NetMsg.db synchronously, creating it if needed, on the thread that runs onCreate.
        SQLiteDatabase db = helper.getWritableDatabase();
        // One session is built and cached for the whole process.
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }

    public static void saveConfig(ComSettingBean comSettingBean, Context context) {
        // The field is replaced even when the argument is null; in that case nothing else happens.
        mComSettingBean = comSettingBean;
        if (mComSettingBean != null && mComSettingBean.getProductSet() != null) {
            Type type = new TypeToken<MyList<ComSettingBean.ProductSetBean.ProconfvalueBean>>() {
            }.getType();
            MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> bean =
                    new Gson().fromJson(comSettingBean.getProductSet().getProconfvalue(), type);
            // The product-set JSON string proconfvalue is parsed into a typed list, which replaces
            // the bean's parsed value.
            comSettingBean.getProductSet().setProconfValue(bean);
            // The bean is persisted after parsing, so the stored copy includes the parsed list.
            SpUtil.putObject(context, comSettingBean);
            // The bean null check guards against a null parse result. Flags whose names are absent
            // keep their previous values rather than being reset to defaults.
            for (int i = 0; bean != null && i < bean.size(); i++) {
                ComSettingBean.ProductSetBean.ProconfvalueBean sub = bean.get(i);
                // Entries missing a name or a value are skipped.
                if (sub == null || sub.getName() == null || sub.getValue() == null) {
                    continue;
                }
                // The checks are separate ifs, so each entry is compared against all thirteen
                // names. If a name appears twice, the later entry wins; for example, name
                // "travelreason" with value "1" sets travelreason to "1".
                if (sub.getName().equals("shixiangbianhao")) {
                    shixiangbianhao = sub.getValue();
                }
                if (sub.getName().equals("yanqireason")) {
                    yanqireason = sub.getValue();
                }
                if (sub.getName().equals("tralvelapprove")) {
                    tralvelapprove = sub.getValue();
                }
                if (sub.getName().equals("yusuanprojectinfo")) {
                    yusuanprojectinfo = sub.getValue();
                }
                if (sub.getName().equals("projectinfo")) {
                    projectinfo = sub.getValue();
                }
                if (sub.getName().equals("yijianbaoxiao")) {
                    yijianbaoxiao = sub.getValue();
                }
                if (sub.getName().equals("addbaoxiaoren")) {
                    addbaoxiaoren = sub.getValue();
                }
                if (sub.getName().equals("addzifei")) {
                    addzifei = sub.getValue();
                }
                if (sub.getName().equals("empsubsidy")) {
                    empsubsidy = sub.getValue();
                }
                if (sub.getName().equals("applyattachment")) {
                    applyattachment = sub.getValue();
                }
                if (sub.getName().equals("travelreason")) {
                    travelreason = sub.getValue();
                }
                if (sub.getName().equals("checkhotel")) {
                    checkhotel = sub.getValue();
                }
                if (sub.getName().equals("checkrudui")) {
                    checkrudui = sub.getValue();
                }
            }
        }
    }
}
