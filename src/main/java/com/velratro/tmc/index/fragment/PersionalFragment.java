/*
 * Runs the personal-centre screen: it shows the stored user's name, department, phone and email,
 * and turns taps on its entries into navigation. Most order and account entries first ask the
 * presenter for company settings through requestCompanySettings. companySettingSuccess then parses
 * the product switches, caches them in fields and SharedPreferences, and calls jumpPage with the
 * jump type that started the request. The daily-tag entry goes through the presenter to
 * tagEveryDaySuccess, then a centre dialog whose confirm button hands a bitmap to a bottom share
 * dialog. Logout clears auto-login, drops any saved 12306 credentials and restarts at
 * LoginActivity on a new task.
 */
package com.velratro.tmc.index.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velratro.tmc.R;
import com.velratro.tmc.base.BaseMvpFragment;
import com.velratro.tmc.common.LoginActivity;
import com.velratro.tmc.contract.Contract;
import com.velratro.tmc.index.bean.EveryDayTagBean;
import com.velratro.tmc.personalcenter.SettingsActivity;
import com.velratro.tmc.personalcenter.activity.AboutActivity;
import com.velratro.tmc.personalcenter.activity.ApplyNoListActivity;
import com.velratro.tmc.personalcenter.activity.ContactsListActivity;
import com.velratro.tmc.personalcenter.activity.MoreOrderListActivity;
import com.velratro.tmc.personalcenter.activity.MyTravalInfoActivity;
import com.velratro.tmc.personalcenter.activity.OrderListActivity;
import com.velratro.tmc.personalcenter.activity.PersonInfoActivity;
import com.velratro.tmc.personalcenter.activity.updatePassword.UpdatePasswordActivity;
import com.velratro.tmc.personalcenter.bean.CertificatesViewBinder;
import com.velratro.tmc.plane.PlaneInternationalQuery.PlaneInterSheetListActivity;
import com.velratro.tmc.presenter.PersionalPresenterImpl;
import com.velratro.tmc.train.activity.Binding12306Activity;
import com.velratro.tmc.train.activity.UnBinding12306Activity;
import com.velratro.tmc.train.bean.ResponseOuterBean;
import com.velratro.tmc.usecar.CarOrderListActivity;
import com.velratro.tmc.utils.AppCleanUtil;
import com.velratro.tmc.utils.AppUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.utils.RetrofitUtil;
import com.velratro.tmc.utils.SPUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.utils.ToastUtils;
import com.velratro.tmc.views.dialog.BottomShareDialogFragment;
import com.velratro.tmc.views.dialog.CenterShareDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.iolll.liubo.niceutil.NiceUtil;
import com.liubo.allforoneiolllkit.iolllfunction.ClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import net.my.lib.ComSettingBean;
import net.my.lib.MyList;
import net.my.lib.UserBean;
import net.my.lib.Utils;

public class PersionalFragment extends BaseMvpFragment<Contract.PersionalView, PersionalPresenterImpl> implements Contract.PersionalView, View.OnClickListener {
    /**
     * Fields marked with BindView are filled by ButterKnife.bind in onCreateView and released by
     * unbind in onDestroyView, so they can only be used while the view exists.
     */
    @BindView(2131430072)
    ConstraintLayout titleBar;
    @BindView(2131429159)
    TextView minNameTv;
    @BindView(2131429344)
    TextView persionalUsername;
    @BindView(2131429341)
    TextView persionalPhone;
    @BindView(2131429320)
    TextView persionalEmail;
    @BindView(2131429319)
    TextView persionalDeptPhone;
    @BindView(2131429333)
    LinearLayout persionalFragmentOrderLl;
    @BindView(2131429323)
    TextView persionalFragmentBaoxiaoOrder;
    @BindView(2131429326)
    TextView persionalFragmentChuchaiOrder;
    @BindView(2131429324)
    TextView persionalFragmentCarOrder;
    @BindView(2131429331)
    TextView persionalFragmentHotelOrder;
    @BindView(2131429337)
    TextView persionalFragmentTrainOrder;
    @BindView(2131429334)
    TextView persionalFragmentPlaneOrder;
    @BindView(2131429330)
    TextView persionalFragmentGuojixuqiudanOrder;
    @BindView(2131429338)
    TextView persionalFragmentTripOrder;
    @BindView(2131429340)
    TextView persionalFragmentVipOrder;
    @BindView(2131429336)
    LinearLayout persionalFragmentQueryInfoLl;
    @BindView(2131429325)
    TextView persionalFragmentCert;
    @BindView(2131429328)
    TextView persionalFragmentCommonUser;
    @BindView(2131429332)
    TextView persionalFragmentLikeArticle;
    @BindView(2131429335)
    TextView persionalFragmentPolicy;
    @BindView(2131429321)
    TextView persionalFragment12306Account;
    @BindView(2131429343)
    ImageView persionalSetting;
    @BindView(2131429342)
    ImageView persionalRiqian;
    @BindView(2131428596)
    CardView infoCard;
    /**
     * These views are looked up by hand in findViewByIds rather than bound by ButterKnife, and
     * most of them get this fragment as their click listener.
     */
    private ImageView ivRiQian;
    private TextView tvPlaneOrder, tvHotelOrder, tvTrainOrder, tvTripOrder, tvUserCarOrder, vipOrder, tvUserCert, tvCommonUser, tvPolicy, tv12306Account,
            tvLikeArticle;
    private TextView tvName;
    private TextView tvDeptTel;
    /**
     * Cached copy of the user read from SpUtil. setViews and onResume reload it, and
     * getTagByEveryDay reads its id and company id from it.
     */
    private UserBean userBean;
    /**
     * Read once in iniData from the "showcservice" preference (default false). setViews reads it
     * to show or hide the vip order entry.
     */
    private boolean checkCService;
    /**
     * Raw switch values copied from the company settings. Each stays null until a
     * companySettingSuccess call contains its key, and it keeps its last value when a later
     * response lacks the key. jumpPage forwards them as intent extras.
     */
    private String airService, hotelService, trainService, carService, expenseService, chuchaiApproveService;

    public static final String IS_NEW_DAY = "是不是新的一天，每天只是显示一次根据本地时间";
    @Nullable
    @BindView(com.ralnelio.hangtianeasygo.R.id.persional_card)
    CardView card;

    public static PersionalFragment newInstance() {
        return new PersionalFragment();
    }

    @Override
    protected PersionalPresenterImpl createPresenter() {
        return new PersionalPresenterImpl();
    }

    @Override
    protected void requestDatas() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_fragment_persional;
    }

    @Override
    protected void iniData() {
        // The stored value is cast straight to boolean, so the default false applies only when the
        // key has never been written.
        checkCService = (boolean) SPUtils.get(getActivity(), "showcservice", false);
    }

    @Override
    protected void findViewByIds(View inflate) {
        // Each lookup must find its view, because every one of these fields gets a click listener
        // just below.
        tvName = inflate.findViewById(R.id.persional_username);
        tvDeptTel = inflate.findViewById(R.id.persional_dept_phone);
        tvPlaneOrder = inflate.findViewById(R.id.persional_fragment_plane_order);
        tvHotelOrder = inflate.findViewById(R.id.persional_fragment_hotel_order);
        tvTrainOrder = inflate.findViewById(R.id.persional_fragment_train_order);
        tvTripOrder = inflate.findViewById(R.id.persional_fragment_trip_order);
        tvUserCarOrder = inflate.findViewById(R.id.persional_fragment_car_order);
        tvUserCert = inflate.findViewById(R.id.persional_fragment_cert);
        tvCommonUser = inflate.findViewById(R.id.persional_fragment_common_user);
        tvPolicy = inflate.findViewById(R.id.persional_fragment_policy);
        tv12306Account = inflate.findViewById(R.id.persional_fragment_12306_account);
        tvLikeArticle = inflate.findViewById(R.id.persional_fragment_like_article);
        ivRiQian = inflate.findViewById(R.id.persional_riqian);
        vipOrder = inflate.findViewById(R.id.persional_fragment_vip_order);
        tvPlaneOrder.setOnClickListener(this);
        tvHotelOrder.setOnClickListener(this);
        tvTrainOrder.setOnClickListener(this);
        tvTripOrder.setOnClickListener(this);
        ivRiQian.setOnClickListener(this);
        tvUserCarOrder.setOnClickListener(this);
        tvUserCert.setOnClickListener(this);
        tvCommonUser.setOnClickListener(this);
        tvPolicy.setOnClickListener(this);
        tv12306Account.setOnClickListener(this);
        tvLikeArticle.setOnClickListener(this);
        vipOrder.setOnClickListener(this);
        persionalFragmentBaoxiaoOrder.setOnClickListener(this);
        persionalFragmentGuojixuqiudanOrder.setOnClickListener(this);
        persionalFragmentChuchaiOrder.setOnClickListener(this);
        // Tapping the profile card opens PersonInfoActivity directly, without the company-settings
        // round trip the order entries use.
        infoCard.setOnClickListener(new ClickListener(v -> Utils.startAct(PersonInfoActivity.class)));
    }

    @Override
    public void onResume() {
        // Runs every time the fragment resumes. Any user data saved while another screen was on
        // top is shown again here, and the company settings are refreshed.
        super.onResume();
        // Jump type 0 matches no case in jumpPage, so this request only refreshes the cached
        // switches and preferences and never starts an activity.
        requestCompanySettings(0);
        userBean = SpUtil.getObject(getActivity(), UserBean.class);
        tvName.setText(userBean.getName());
        minNameTv.setText(Utils.get2String(userBean.getName()));
        tvDeptTel.setText(userBean.getDeptname());
        // An empty mobile number shows the placeholder text. Otherwise the number is passed
        // through CertificatesViewBinder.getSafeString before display, which setViews does not do.
        persionalPhone.setText(NiceUtil.isEmpty(userBean.getMobile()) ? "手机号码未填写" : CertificatesViewBinder.getSafeString(userBean.getMobile()));
        persionalEmail.setText(NiceUtil.defaultString(userBean.getEmail(), "邮箱地址未填写"));
    }

    @Override
    public void initImmersionBar() {
        // Asks for dark status-bar text and dark navigation-bar icons, and init applies both
        // settings to this fragment's window.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    @Override
    public void onClick(View v) {
        // Branches that set target reach the shared startActivity at the end. Branches that call
        // requestCompanySettings leave target null, and their navigation happens later in jumpPage
        // once the settings arrive.
        Intent intent = new Intent();
        Class target = null;
        if (v.getId() == R.id.persional_fragment_plane_order) {
            // Jump types used here: 1 plane, 2 hotel, 3 train, 4 trip, 8 car, 6 policy, 7 12306
            // account. jumpPage must use the same numbers.
            requestCompanySettings(1);
        } else if (v.getId() == R.id.persional_fragment_hotel_order) {
            requestCompanySettings(2);
        } else if (v.getId() == R.id.persional_fragment_train_order) {
            requestCompanySettings(3);
        } else if (v.getId() == R.id.persional_fragment_trip_order) {
            requestCompanySettings(4);
        } else if (v.getId() == R.id.persional_fragment_car_order) {
            requestCompanySettings(8);
        } else if (v.getId() == R.id.persional_fragment_cert) {
        } else if (v.getId() == R.id.persional_fragment_common_user) {
            target = ContactsListActivity.class;
        } else if (v.getId() == R.id.persional_fragment_policy) {
            requestCompanySettings(6);
        } else if (v.getId() == R.id.persional_fragment_12306_account) {
            requestCompanySettings(7);
        } else if (v.getId() == R.id.persional_fragment_like_article) {
            ToastUtils.showTextToast("暂缓开通，敬请期待！");
        } else if (v.getId() == R.id.persional_fragment_update_psw) {
            target = UpdatePasswordActivity.class;
        } else if (v.getId() == R.id.persional_fragment_about_us) {
            target = AboutActivity.class;
        } else if (v.getId() == R.id.persional_fragment_clear_data) {
            // Clears the app's stored data through AppCleanUtil, then shows a single-button notice
            // dialog.
            AppCleanUtil.cleanApplicationData(getActivity());
            DialogUtil.showDialog(getActivity(), "提示", "确定", "", "清除成功！", null);
        } else if (v.getId() == R.id.persional_fragment_exit) {
            // NEW_TASK together with CLEAR_TASK empties the activity stack, so Back from
            // LoginActivity cannot return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);//跳出其他acrivity
            target = LoginActivity.class;
            // Turning auto-login off here stops the login screen from signing the user back in
            // straight away.
            SPUtils.put(getActivity(), "com.velratro.tmc.autologin", false);
            String bindingaccount = (String) SPUtils.get(getActivity(), "bindingaccount", "");
            String bindingpsw = (String) SPUtils.get(getActivity(), "bindingpsw", "");
            // The server-side unbinding runs only when both a saved account and a saved password
            // exist. The local copies are removed first, and the static call re-reads the user
            // itself.
            if (!TextUtils.isEmpty(bindingaccount) && !TextUtils.isEmpty(bindingpsw)) {
                SPUtils.remove(getActivity(), "bindingaccount");
                SPUtils.remove(getActivity(), "bindingpsw");
                unBinding12306Account();
            }
        } else if (v.getId() == R.id.persional_riqian) {
            getTagByEveryDay();
        } else if (v.getId() == R.id.persional_fragment_vip_order) {
        } else if (v.getId() == R.id.persional_fragment_baoxiao_order) {
            // Returns before the shared start block, so this entry opens nothing.
            return;
        } else if (v.getId() == R.id.persional_fragment_guojixuqiudan_order) {
            target = PlaneInterSheetListActivity.class;
        } else if (v.getId() == R.id.persional_fragment_chuchai_order) {
            target = ApplyNoListActivity.class;
            // Uses the same extra as jumpPage case 4, so ApplyNoListActivity gets identical input
            // from both paths.
            intent.putExtra("from", "geren");
        }

        if (target != null) {
            intent.setClass(getActivity(), target);
            startActivity(intent);
        }
    }

    private void getTagByEveryDay() {
        // The ids are sent as strings. The presenter answers through tagEveryDaySuccess or
        // tagEveryDayFailed.
        getPresenter().getTagByEveryDay(getActivity(), String.valueOf(userBean.getId()), String.valueOf(userBean.getCompanyid()));
    }

    //展示每天的签到
    private void shareEveryDayTagDialog(EveryDayTagBean tagBean) {
        // Builds the centre dialog from the tag's image URL, day, month and content text. The
        // gravity and animation values are passed to the builder as given.
        CenterShareDialogFragment.Builder centerBuilder = new CenterShareDialogFragment.Builder();
        CenterShareDialogFragment centerDialogFragment = centerBuilder.setDialogImageUrl(tagBean.getImgUrl())
                .setDialogDayOfDate(tagBean.getDayTagDay())
                .setDialogMonthOfDate(tagBean.getDayMonth())
                .setDialogContentText(tagBean.getContent())
                .setDialogGravity(0)
                .setDialogAnimationType(1)
                .build();
        // When the dialog confirms, it passes a Bitmap. That bitmap becomes the image shared in
        // sharePictureToWX.
        centerDialogFragment.setViewsClickListener(new CenterShareDialogFragment.OnViewsClickListener() {
            @Override
            public void onConfirmListener(Bitmap bitmap) {
                sharePictureToWX(bitmap);
            }
        });
        // Uses getFragmentManager, which goes through the hosting activity. The tag lets the
        // dialog be found again by name.
        centerDialogFragment.show(getFragmentManager(), "centerShareDialog");
    }

    //以bitmap的形式将图片分享到微信
    private void sharePictureToWX(Bitmap bitmap) {
        // The bottom dialog only reports which target was tapped. All sharing work happens in the
        // callbacks below.
        BottomShareDialogFragment.Builder bottomBuilder = new BottomShareDialogFragment.Builder();
        BottomShareDialogFragment bottomDialogFragment = bottomBuilder.setDialogGravity(1)
                .setDialogAnimationType(0)
                .build();
        //以接口回调的形式返回点击事件
        bottomDialogFragment.setViewsClickListener(new BottomShareDialogFragment.OnViewsClickListener() {
            @Override
            public void onShareWXFriend() {
                // If the WEIXIN client is not installed, the tap does nothing and no message is
                // shown.
                boolean isInstallWX = UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
                if (isInstallWX) {
                    UMImage image = new UMImage(getActivity(), bitmap);
                    // The same bitmap serves as both the shared image and its thumbnail.
                    image.setThumb(new UMImage(getActivity(), bitmap));
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).share();
                }
            }

            @Override
            public void onShareWXCircle() {
                // Same steps as onShareWXFriend, except the share action targets WEIXIN_CIRCLE.
                boolean isInstallWX = UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
                if (isInstallWX) {
                    UMImage image = new UMImage(getActivity(), bitmap);
                    image.setThumb(new UMImage(getActivity(), bitmap));
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
                }


            }
        });
        bottomDialogFragment.show(getFragmentManager(), "bottomShareDialog");
    }

    /**
     * Static so it can run without a live fragment. It reads the user through Utils.getContext and
     * sends empid and cid as a JSON body.
     */
    public static void unBinding12306Account() {
        Map<String, String> params = new HashMap<>();
        UserBean userBean = SpUtil.getObject(Utils.getContext(), UserBean.class);
        params.put("empid", String.valueOf(userBean.getId()));
        params.put("cid", String.valueOf(userBean.getCompanyid()));
        // Both callbacks return true and ignore the response, so the caller gets no feedback
        // whether unbinding worked.
        RetrofitUtil.getUnBinding12306Account(Utils.getContext(), AppUtils.getJson(params), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String info, Object obj) {
                return true;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return true;
            }
        });
    }

    @Override
    protected void setViews() {
        // The settings icon opens SettingsActivity directly, with no settings request first.
        persionalSetting.setOnClickListener(v -> Utils.startAct(SettingsActivity.class));
        // Fills the header the same way onResume does, but the phone number is shown without
        // getSafeString.
        userBean = SpUtil.getObject(getActivity(), UserBean.class);
        tvName.setText(userBean.getName());
        minNameTv.setText(Utils.get2String(userBean.getName()));
        tvDeptTel.setText(userBean.getDeptname());
        persionalPhone.setText(NiceUtil.defaultString(userBean.getMobile(), "手机号码未填写"));
        persionalEmail.setText(NiceUtil.defaultString(userBean.getEmail(), "邮箱地址未填写"));
        String bindingaccount = (String) SPUtils.get(getActivity(), "bindingaccount", "");
        String bindingpsw = (String) SPUtils.get(getActivity(), "bindingpsw", "");
        // Depends on iniData having already set checkCService. If it has not, the vip order entry
        // stays hidden.
        vipOrder.setVisibility(checkCService ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends the request only. The jump type comes back unchanged in companySettingSuccess so that
     * callback knows which page to open.
     */
    private void requestCompanySettings(int jumpType) {
        getPresenter().getCompanySetting(getActivity(), jumpType);
    }

    /**
     * Parses the company's product switches, stores them, then navigates for jumpType. If
     * productSet is null nothing is saved and nothing opens, so the tap that caused the request
     * has no effect.
     */
    @Override
    public void companySettingSuccess(ComSettingBean bean, int jumpType) {
        if (bean.getProductSet() != null) {
            Type type = new TypeToken<MyList<ComSettingBean.ProductSetBean.ProconfvalueBean>>() {
            }.getType();
            // proconfvalue arrives as a JSON string. Gson turns it into a typed list using the
            // TypeToken above, which keeps the generic element type.
            MyList<ComSettingBean.ProductSetBean.ProconfvalueBean> proconfValue = new Gson().fromJson(bean.getProductSet().getProconfvalue(), type);
            bean.getProductSet().setProconfValue(proconfValue);
            // The bean is saved with the parsed list attached, so later readers of the stored
            // ComSettingBean get the list as well as the raw string.
            SpUtil.putObject(getActivity(), bean);
            for (int i = 0; i < proconfValue.size(); i++) {
                ComSettingBean.ProductSetBean.ProconfvalueBean p = proconfValue.get(i);
                // Null entries are skipped. The checks are independent ifs, so if a key appears
                // twice the later entry wins for both fields and preferences.
                if (p != null) {
                    if ("dkhkaiqi".equals(p.getName()))
                        SPUtils.put(getActivity(), "dkhstatus", p.getValue());
                    if ("kaiqiair".equals(p.getName()))
                        airService = p.getValue();
                    if ("kaiqihotel".equals(p.getName()))
                        hotelService = p.getValue();
                    if ("kaiqitrain".equals(p.getName()))
                        trainService = p.getValue();
                    if ("kaiqitaxiair".equals(p.getName()))
                        carService = p.getValue();
                    if ("isexpense".equals(p.getName()))
                        expenseService = p.getValue();
                    if ("kaiqiccsq".equals(p.getName())) {
                        chuchaiApproveService = p.getValue();
                        SPUtils.put(getActivity(), "tripServiceOpen", chuchaiApproveService);
                    }
                    if ("uplodcertificate".equals(p.getName())) {
                        SPUtils.put(getActivity(), "APPLY_UPLOD_CERTIFICATE", p.getValue());
                    }
                    if ("businessbook".equals(p.getName())) {
                        SPUtils.put(getActivity(), "businessbook", p.getValue());
                    }
                    if ("bookroute".equals(p.getName())) {
                        SPUtils.put(getActivity(), "bookroute", p.getValue());
                    }
                    if ("showair".equals(p.getName())) {
                        SPUtils.put(getActivity(), "showair", p.getValue());
                    }
                    if ("showhotel".equals(p.getName())) {
                        SPUtils.put(getActivity(), "showhotel", p.getValue());
                    }
                    if ("showtrain".equals(p.getName())) {
                        SPUtils.put(getActivity(), "showtrain", p.getValue());
                    }
                    if ("showyusuan".equals(p.getName())) {
                        SPUtils.put(getActivity(), "showyusuan", p.getValue());
                    }
                    if ("gwprice".equals(p.getName())) {
                        SPUtils.put(getActivity(), "planegwprice", p.getValue());
                    }
                    //国内机票 是否 自动出票
                    if ("jpautoticket".equals(p.getName())) {
                        SPUtils.put(getActivity(), "planeautoticket", p.getValue());
                    }
                }
            }
            // Runs only after every entry has been applied, so jumpPage sees this response's
            // service flags. For example, jump type 7 needs trainService already set.
            jumpPage(jumpType);
        }
    }

    @Override
    public void companySettingFailed(String errorMsg) {
        // On failure an error dialog is shown and no page opens.
        DialogUtil.errorDialog(getActivity(), errorMsg);
    }

    @Override
    public void tagEveryDaySuccess(EveryDayTagBean bean) {
        // A null bean is ignored without any message, unlike the failure path, which shows a
        // toast.
        if (bean != null) {
            shareEveryDayTagDialog(bean);
        }
    }

    @Override
    public void tagEveryDayFailed(String errorMsg) {
        ToastUtils.showTextToast(errorMsg);
    }

    /**
     * Maps a jump type to an activity and its extras. For example, 1 opens OrderListActivity with
     * class "air". Type 0 and unknown values fall into default, leave target null and open
     * nothing.
     */
    private void jumpPage(int type) {
        Class target = null;
        Intent intent = new Intent();
        switch (type) {
            case 1:
                target = OrderListActivity.class;
                intent.putExtra("class", "air");
                break;
            case 2:
                target = OrderListActivity.class;
                intent.putExtra("class", "hotel");
                break;
            case 3:
                target = OrderListActivity.class;
                intent.putExtra("class", "train");
                break;
            case 4:
                target = ApplyNoListActivity.class;
                intent.putExtra("from", "geren");
                break;
            case 5:
                target = MoreOrderListActivity.class;
                // Case 5 forwards all six cached service flags. Any flag whose key never appeared
                // is sent as null.
                intent.putExtra("airService", airService);
                intent.putExtra("hotelService", hotelService);
                intent.putExtra("trainService", trainService);
                intent.putExtra("carService", carService);
                intent.putExtra("expenseService", expenseService);
                intent.putExtra("chuchaiApproveService", chuchaiApproveService);
                break;
            case 6:
                // Case 6 forwards four flags, without expense or trip approval.
                intent.putExtra("airService", airService);
                intent.putExtra("hotelService", hotelService);
                intent.putExtra("trainService", trainService);
                intent.putExtra("carService", carService);
                target = MyTravalInfoActivity.class;
                break;
            case 7:
                // Only the exact string "1" counts as train booking enabled. For example, with
                // trainService "1" and both a saved account and password, UnBinding12306Activity
                // opens; with either one empty, Binding12306Activity opens. Any other value shows
                // the toast and returns.
                if (!TextUtils.isEmpty(trainService) && trainService.equals("1")) {
                    String bindingaccount = (String) SPUtils.get(getActivity(), "bindingaccount", "");
                    String bindingpsw = (String) SPUtils.get(getActivity(), "bindingpsw", "");
                    if (!TextUtils.isEmpty(bindingaccount) && !TextUtils.isEmpty(bindingpsw)) {
                        target = UnBinding12306Activity.class;
                    } else {
                        target = Binding12306Activity.class;
                    }
                } else {
                    ToastUtils.showTextToast("贵公司未开启火车票预订功能");
                    return;
                }
                break;
            case 8:
                target = CarOrderListActivity.class;
                break;
            default:
                break;
        }
        // Shared exit point: every case that set target starts its activity here, carrying the
        // extras added above.
        if (target != null) {
            intent.setClass(getActivity(), target);
            startActivity(intent);
        }
    }

    /**
     * Holds the ButterKnife binding created in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout first, so the view exists before ButterKnife binds
        // the annotated fields to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView drops the bound view references, so they must not be
        // used until the view is created again.
        unbinder.unbind();
    }
}
