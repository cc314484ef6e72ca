/*
 * Builds the app's backend request URLs from one base address and gathers them with a few other
 * app-wide constants. The base SERVER joins the scheme, the host in IP, the path in PATH and a
 * trailing slash, so each endpoint is that base followed directly by a name ending in .do, for
 * example SERVER plus "getBindNo.do". The base parts are final and built only from literals, so
 * SERVER is a compile-time constant and every endpoint starts from the same value when the class
 * loads. The WeChat pay prefix, the map geocoder and the vehicle-request group in UseCar each
 * carry their own scheme and host instead.
 */
package com.ralnelio.hangtianeasygo.constants;

/**
 * All members are static, so callers read them through the class name, and read the nested groups
 * as SinokjConstants.UseCar.NAME or SinokjConstants.Config.NAME.
 */
public class SinokjConstants {

    /**
     * The secure scheme applies only to SERVER-based endpoints; WX_PAY_URL, the map geocoder
     * address and UseCar spell out plain http themselves.
     */
    private static final String PROTOCOL = "https://";// 协议
    /**
     * Used twice in SERVER: before the back-end name and again at the end, so endpoint names are
     * appended with no leading slash.
     */
    private static final String SEPARATOR = "/";// 分隔符
    /**
     * Despite its name this holds a host name, and it is public; changing it moves every endpoint
     * built on SERVER but none of the addresses that carry their own host.
     */
    public static final String IP = "www.service.example";
    /**
     * Not used in any URL here; final with a literal value, so it is copied at compile time into
     * each class that reads it.
     */
    public static final String WX_APP_ID ="YOUR_WX_APP_ID"; //微信开放平台注册的ID
    public static final String WX_PAY_ACTION ="com.azzbcc.wxpay";
    /**
     * Private, so outside code sees the back-end name only through PATH, which prefixes it with
     * one separator.
     */
    private static final String BACKSERNAME = "SinoOnlineService";
    // 后台项目名
    public static final String PATH = SEPARATOR + BACKSERNAME;// 路径
    // 服务器地址(格式：https://ip/项目名称/)
    private static final String SERVER = PROTOCOL + IP + PATH + SEPARATOR;// 服务器地址
    
    /**
     * These three keys, like WX_PAY_ACTION, are plain strings unrelated to SERVER.
     */
    public static final String RESULT = "result";
    public static final String OBJECTS = "objects";
    public static final String SUCCESS = "success";
    /**
     * Not final, unlike the codes in Constans, so any class can reassign it at runtime and every
     * later reader sees the new value.
     */
    public static int EXTERNAL_STORAGE = 10086;
    /**
     * Ends with the query key and equals sign, so the caller appends the order id straight after
     * it; its scheme and host are independent of PROTOCOL and IP.
     */
    public static final String WX_PAY_URL = "http://pay.service.example/Welfare/wxPay/wxWapReturn.do?vcOrderId=";


    // 获取绑定的服务器编号
    public static String GET_BIND_NO = SERVER + "getBindNo.do";
    // 设置绑定的服务器编号
    public static String SET_BIND_NO = SERVER + "setBindNo.do";
    // 检查更新
    public static String UPDATE_SERVER = SERVER + "update.do";
    // 登录服务
    public static String LOGIN_SERVER = SERVER + "login.do";
    // 登出服务
    public static String LOGOUT_SERVER = SERVER + "logout.do";
    // 获取电子账单信息
    public static String TEL_FEE_BILLS = SERVER + "telFeeBills.do";
    // 获取用户信息
    public static String GET_INFO = SERVER + "getInfo.do";
    // 查询固定电话话费使用情况
    public static String TEL_DETAIL_LOG = SERVER + "telDetailLog.do";
    // 查询宽带网络详单
    public static String BBN_DETAIL_LOG = SERVER + "bbnTicket.do";
    // 查询交费信息
    public static String TEL_PAY_LOG = SERVER + "telPayLog.do";
    // 查询固话工单
    public static String TEL_JOB_LOG = SERVER + "telJobLog.do";
    // 查询宽带工单
    public static String BBN_JOB_LOG = SERVER + "bbnJobLog.do";
    // 查询电视工单
    public static String TV_JOB_LOG = SERVER + "tvJobLog.do";
    // 查询工单
    public static String JOB_SEARCH = SERVER + "GetJobList.do";
    // 查询工单详细
    public static String JOB_SEARCH_DETAIL = SERVER + "GetJobInfo.do";
    // 114查询
    public static String QUERY_114 = SERVER + "query114.do";
    // 验证固话工单
    public static String VERIFY_TEL_JOB = SERVER + "VerifyTelJob.do";
    // 保存功能设置
    public static String SAVE_TEL_FUNC = SERVER + "SaveTelFunc.do";
    // 获取功能设置
    public static String GET_TEL_FUNC = SERVER + "GetTelFunc.do";
    // 获取简约功能设置
    public static String GET_TEL_FRESH_FUNC = SERVER + "GetTelFreshFunc.do";
    // 获取固话停机信息
    public static String GET_TEL_STOP = SERVER + "GetTelStop.do";
    // 保存简约功能设置
    public static String SAVE_TEL_FRESH_FUNC = SERVER + "SaveTelFreshFunc.do";
    // 设置固话用户状态
    public static String SAVE_TEL_STATUS = SERVER + "SaveTelStatus.do";
    // 下载短信通知类型
    public static String GET_SM_DICT = SERVER + "getSmDict.do";
    // 故障申告
    public static String FAULT_REG = SERVER + "faultReg.do";
    // 验证宽带密码
    public static String VERIFY_BBN_PSW = SERVER + "verifyBBNPsw.do";
    // 查询宽带信息
    public static String QUERY_BBN_INFO = SERVER + "queryBBNInfo.do";
    // 查询宽带用户类型
    public static String QUERY_BBN_USER_STYLE = SERVER + "querybbnuserstyle.do";
    // 获取轮播图
    public static String GET_IMGS = SERVER + "getImgs.do";
    // 获取新闻
    public static String GET_NEWS = SERVER + "getNews.do";
    // 获取车主信息
    public static String GET_CAR_OWNER_INFO = SERVER + "getCarOwnerInfo.do";
    // 获取乘客对应的车主信息
    public static String GET_CAR_LINE_INFO = SERVER + "getCarLineInfo.do";
    // 添加车主信息
    public static String ADD_CAR_OWNER_INFO = SERVER + "addCarOwnerInfo.do";
    // 添加乘客需求信息
    public static String ADD_PASSENGER_DEMAND = SERVER + "addPassengerDemand.do";
    // 获取交通便民查询时间类型
    public static String GET_TIME_TYPE = SERVER + "getTimeType.do";
    // 获取公共号码
    public static String GET_COMMON_TEL = SERVER + "getCommonTel.do";
    // 根据关键字检索公共电话号码
    public static String GET_COMMON_TEL_BY_KEY = SERVER + "getCommonTelByKey.do";
    // 获取笑话
    public static String GET_JOKE = SERVER + "getJoke.do";
    // 获取快递公司
    public static String GET_DELIVERY_COMPANY = SERVER + "getDeliveryCompany.do";
    // 获取快递信息
    public static String GET_DELIVERY = SERVER + "getDelivery.do";
    // 获取天气信息
    public static String GET_WEATHER_INFO = SERVER + "getWeatherInfo.do";
    // 获取生活服务分类信息
    public static String GET_SERVE_LIST = SERVER + "getServeList.do";
    // 添加家政
    public static String ADD_HOUSE_KEEPING = SERVER + "addHouseKeeping.do";
    // 获取当前用户的家政服务信息
    public static String GET_HOUSE_KEEPING = SERVER + "getHouseKeeping.do";
    // 获取我的信息
    public static String GET_MY_INFO = SERVER + "getMyInfo.do";
    // 发送短信验证码
    public static String SEND_SMS_NEW = SERVER + "sendSMSNew.do";
    // 注册本地用户
    public static String REG_USER_NEW = SERVER + "regUserNew.do";
    //获取固话待交费信息
    public static String GET_TEL_PAY_INFO= SERVER + "getTelPayInfo.do";
    //获取宽带待交费信息
    public static String GET_BBN_PAY_INFO= SERVER + "getBBNPayInfo.do";
    //修改密码
    public static String MODI_PSW= SERVER + "modiPsw.do";
    //修改我的信息的状态
    public static String EDIT_MY_INFO_STATUS= SERVER + "editMyInfoStatus.do";
    //修改家政服务信息
    public static String EDIT_HOUSE_KEEPING= SERVER + "editHouseKeeping.do";
    //修改车主信息
    public static String EDIT_CAR_OWNER_INFO= SERVER + "editCarOwnerInfo.do";
    //修改乘客信息
    public static String EDIT_PASSENGER_INFO= SERVER + "editPassengerInfo.do";
    //查询数字电视节目信息
    public static String DTV_PROGRAM_INFO= SERVER + "dtvProgramInfo.do";
    //验证固话支付
    public static String TEL_PAY_CHECK= SERVER + "telPayCheck.do";
    //验证宽带支付
    public static String BBN_PAY_CHECK= SERVER + "bbnPayCheck.do";
    //一卡通支付
    public static String YKT_PAY= SERVER + "yktpay.do";
    // 宽带相关接口：申请宽带延迟交费
    public static String BBN_DELAY = SERVER + "BBNDelay.do";
    // 获取绑定信息
    public static String GET_BIND_INFO = SERVER + "getBindInfo.do";
    // 宽带相关接口：验证宽带工单
    public static String BBN_VERIFY_BBN_JOB = SERVER + "bbnVerifyBBNJob.do";
    // 宽带相关接口：验证宽带延迟交费
    public static String VERIFY_BBN_DELAY = SERVER + "verifyBBNDelay.do";
    // 宽带相关接口：申请宽带封停
    public static String BBN_LOCK = SERVER + "BBNLock.do";
    //验证固话支付宝支付
    public static String TEL_ALI_PAY_CHECK= SERVER + "telAliPayCheck.do";
    //验证宽带支付宝支付
    public static String BBN_ALI_PAY_CHECK= SERVER + "bbnAliPayCheck.do";
    //验证支付金额和用户信息是否一致
    public static String CHECK_RETURN_INFO= SERVER + "checkReturnInfo.do";
    //查询数字电视用户信息
    public static String QUERY_DTV_INFO= SERVER + "queryDTVInfo.do";
    //获取数字电视授权
    public static String GET_DTV_AUTH= SERVER + "getDTVAuth.do";
    //数字电视缴费验证
    public static String DTV_PAY_CHECK= SERVER + "dtvPayCheck.do";
    //阿里数字电视缴费验证
    public static String DTV_ALI_PAY_CHECK= SERVER + "dtvAliPayCheck.do";
    //获取数字电视节目包
    public static String GET_DTV_PROGRAM_PKG = SERVER + "getDTVProgramPkg.do";
    //绑定推送信息
    public static String BIND_PUSH_INFO= SERVER + "bindPushInfo.do";
    //获取许可信息
    public static String GET_LICENCE_INFO= SERVER + "getLicenceInfo.do";
    //获取优惠活动信息
    public static String GET_DISCOUNT_POLICY= SERVER + "getDiscountPolicy.do";
    //查询可抵扣金额
    public static String GET_DISCOUNT_MONEY= SERVER + "getDiscountMoney.do";
    //查询签到情况
    public static String GET_SIGN_IN_STATES= SERVER + "getSignInStates.do";
    //签到
    public static String SIGN_IN= SERVER + "signIn.do";
    //百度地图
    public static String GET_BAI_DU_MAP="http://api.map.baidu.com/geocoder";
    // 迪斯尼查询
    public static final String GET_DTV_DISNEY_PRICE = SERVER + "getDTVDisneyPrice.do";
    //迪斯尼缴费
    public static final String DISNEY_PAY_CHECK = SERVER + "disneyPayCheck.do";
    //迪斯尼阿里缴费
    public static final String DISNEY_ALI_PAY_CHECK = SERVER + "disneyAliPayCheck.do";
    //查询我的信息
    public static String QUERY_MY_INFO= SERVER + "queryMyInfo.do";
    //上传我的信息
    public static String UPLOAD_MY_INFO= SERVER + "uploadMyInfo.do";
    /**
     * Final, so this and the other final endpoints are compile-time constants inlined into
     * callers, while the non-final public static endpoints around them are read at runtime and can
     * be reassigned by any class, changing the URL for every later reader.
     */
    public static final String JOIN_WYCL= SERVER + "joinWYCL.do";
    //查询故障工单
    public static String GET_TROUBLE_JOB_LOG= SERVER + "getTroubleJobLog.do";
    //用车申请
    public class UseCar{
        /**
         * UseCar is an inner class, not a static nested one, so its static fields must stay
         * compile-time constants to compile on Java versions before 16. Inside it, unqualified
         * SERVER means this field and shadows the outer one, so its four endpoints point at a
         * separate http host, with sub-paths such as app_carApply/ after the trailing slash.
         */
        public static final String SERVER = "http://203.0.113.10/SinoCar/";
        //查询用车状态
        public static final String CHECK_USE = SERVER+"app_carUtil/checkUser.do";
        //申请用车
        public static final String APPLY = SERVER+"app_carApply/apply.do";
        //申请用车记录
        public static final String GET_APPLYLIST = SERVER+"app_carApply/getApplyList.do";
        //取消申请
        public static final String CANCEL_APPLY = SERVER+"app_carApply/cancelApply.do";
    }
    //获取宽带工单费用
    public static String GET_BBN_JOB_FEE= SERVER + "getBBNJobFee.do";
    //宽带工单费用验证支付
    public static String BBN_JOB_PAY_CHECK= SERVER + "bbnJobPayCheck.do";
    //宽带工单费用阿里验证支付
    public static String BBN_JOB_ALI_PAY_CHECK= SERVER + "bbnJobAliPayCheck.do";
    //绑定新用户信息
    public static String BIND_USER_INFO= SERVER + "bindUserInfo.do";
    //解绑用户信息
    public static String UN_BIND_USER_INFO= SERVER + "unBindUserInfo.do";
    //重置密码
    public static String RESET_PSW_NEW= SERVER + "resetPswNew.do";
    //查询绑定的IC卡号
    public static String GET_BIND_IC_NO= SERVER + "getBindICNo.do";
    //查询饮食信息
    public static String GET_DIET= SERVER + "getDiet.do";
    //查询发票号
    public static String GET_INVOICE_NO= SERVER + "getInvoiceNo.do";
    //查询类别信息
    public static String GET_KIND_INFO= SERVER + "getKindInfo.do";
    //查询电力故障类型
    public static String GET_POWER_FAULT_TYPE= SERVER + "getPower_FaultType.do";
    //电力申报
    public static String POWER_FAULT_REG= SERVER + "power_FaultReg.do";
    //查询电力申报
    public static String GET_POWER_FAULT= SERVER + "getPower_Fault.do";
    //删除电力申报
    public static String DEL_POWER_FAULT= SERVER + "delPower_Fault.do";
    //用电调查提交
    public static String POWER_SURVEY= SERVER + "power_Survey.do";
    //通过电力公司账号查询申报人
    public static String GET_POWER_USER_INFO= SERVER + "getPower_UserInfo.do";
    //查询消息推送是否允许
    public static String GET_PUSH_PERMISSION= SERVER + "getPushPermission.do";
    //设置消息推送权限
    public static String SET_PUSH_PERMISSION= SERVER + "setPushPermission.do";
    //验证登录
    public static String VALIDATE_LOGIN= SERVER + "validateLogin.do";

    /**
     * Static nested, unlike UseCar, so it could also hold non-constant static fields.
     */
    public static class Config{

        /**
         * A false compile-time constant, so the compiler treats code guarded by an if on it as
         * never running and may leave that code out of the class file.
         */
        public static final boolean DEVELOPER_MODE = false;

    }

}
