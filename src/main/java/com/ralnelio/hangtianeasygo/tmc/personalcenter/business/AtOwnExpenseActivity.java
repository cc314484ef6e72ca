/*
 * Collects one self-paid expense receipt for an approval and saves it to the server. The user
 * first picks a ticket type, which sets mTicketType, switches the visible input rows through
 * isVisibleAddress and clears earlier input through deleteData. Next the user picks an image: its
 * compressed file is Base64-encoded and uploaded by upPhoto, and the recognition result fills the
 * form and supplies disId. The date pickers write formatted strings into the time fields and keep
 * start-before-end order using the stored time strings. addZfData checks only the rows that are
 * visible, builds a JSON map and saves it, then either closes this screen or reopens it for
 * another entry.
 */
package com.ralnelio.hangtianeasygo.tmc.personalcenter.business;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.app.MobileBussinessApplication;
import com.ralnelio.hangtianeasygo.tmc.base.BaseActivity;
import com.ralnelio.hangtianeasygo.tmc.bean.UpLoadPhotoBean;
import com.ralnelio.hangtianeasygo.tmc.bus.ZfBus;
import com.ralnelio.hangtianeasygo.tmc.commute.helper.DialogHelper;
import com.ralnelio.hangtianeasygo.tmc.train.bean.ResponseOuterBean;
import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.FastClickUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.RetrofitUtil;
import com.ralnelio.hangtianeasygo.tmc.utils.StringToUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.TimeUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.ToastUtils;
import com.ralnelio.hangtianeasygo.tmc.utils.UiManager;
import com.ralnelio.hangtianeasygo.tmc.views.ButtomCameraPup;
import com.ralnelio.hangtianeasygo.tmc.views.PersonListPup;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Expects "approvalno" and "ids" string extras. They are sent with the upload and save requests
 * and passed on again when the screen reopens itself for another entry.
 */
public class AtOwnExpenseActivity extends BaseActivity {

    @BindView(R.id.at_own_img)
    ImageView atOwnImg;
    @BindView(R.id.at_own_ocr_btn)
    Button atOwnOcrBtn;
    @BindView(R.id.start_address_ed)
    EditText startAddressEd;
    @BindView(R.id.start_address_layout)
    LinearLayout startAddressLayout;
    @BindView(R.id.end_address_ed)
    EditText endAddressEd;
    @BindView(R.id.end_address_layout)
    LinearLayout endAddressLayout;
    @BindView(R.id.start_time_select_tv)
    TextView startTimeSelectTv;
    @BindView(R.id.start_time_layout)
    LinearLayout startTimeLayout;
    @BindView(R.id.end_time_select_tv)
    TextView endTimeSelectTv;
    @BindView(R.id.end_time_layout)
    LinearLayout endTimeLayout;
    @BindView(R.id.hotel_ed)
    EditText hotelEd;
    @BindView(R.id.home_size_ed)
    EditText homeSizeEd;
    @BindView(R.id.person_size_ed)
    EditText personSizeEd;
    @BindView(R.id.at_own_img_layout)
    LinearLayout atOwnImgLayout;
    @BindView(R.id.time_select_tv)
    TextView timeSelectTv;
    @BindView(R.id.money_ed)
    EditText moneyEd;
    @BindView(R.id.reason_ed)
    EditText reasonEd;
    @BindView(R.id.pj_type)
    TextView pjType;
    @BindView(R.id.at_own_pj_type_tv)
    TextView atOwnPjTypeTv;
    @BindView(R.id.at_own_pj_type_layout)
    RelativeLayout atOwnPjTypeLayout;
    @BindView(R.id.at_own_info_layout)
    LinearLayout atOwnInfoLayout;
    @BindView(R.id.at_own_img_info_tv)
    TextView atOwnImgInfoTv;
    @BindView(R.id.used_ed)
    EditText usedEd;
    @BindView(R.id.at_own_used_layout)
    LinearLayout atOwnUsedLayout;
    @BindView(R.id.move_into_time_tv)
    TextView moveIntoTimeTv;
    @BindView(R.id.leave_time_tv)
    TextView leaveTimeTv;
    @BindView(R.id.all_hotel_layout)
    LinearLayout allHotelLayout;
    @BindView(R.id.city_ed)
    EditText cityEd;
    @BindView(R.id.money_layout)
    LinearLayout moneyLayout;
    @BindView(R.id.code_ed)
    EditText codeEd;
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;
    @BindView(R.id.fpd_ed)
    EditText fpdCodeEd;
    @BindView(R.id.fpd_layout)
    LinearLayout fpdLayout;
    @BindView(R.id.fpnum_ed)
    EditText fpnumEd;
    @BindView(R.id.fpnum_layout)
    LinearLayout fpnumLayout;
    @BindView(R.id.at_cb)
    CheckBox atCb;
    @BindView(R.id.reason_tv)
    TextView reasonTv;
    /**
     * Shared date-time picker for the four trip and hotel time fields. clickBtn decides which
     * field a selection lands in, so it must be set before show() is called.
     */
    private TimePickerView mPvTime;
    /**
     * Date-only picker used just for the invoice date field.
     */
    private TimePickerView mMonthPvTime;
    /**
     * Result of the last image pick. Only element 0 is read, and deleteData resets the list to
     * null.
     */
    private List<LocalMedia> mSelectList;
    /**
     * Target tag for mPvTime, which reuses the type constants as field markers: BUS for start
     * time, SHIP for arrival time, AIR for check-in and LUGGAGE for check-out. It starts at 0,
     * which matches no branch in the picker callback.
     */
    private int clickBtn = 0;
    private ButtomCameraPup mButtomCameraPup;
    /**
     * Compressed image path from the picker. Both the upload payload and the full-size viewer read
     * from it.
     */
    private String mCompressPath;
    /**
     * Camera/album popup, kept so that a second tap can dismiss it instead of opening another one.
     */
    private BasePopupView mMPup;
    /**
     * Ticket-type list popup, kept for the same show/dismiss toggle.
     */
    private BasePopupView mPersonMPup;
    /**
     * Ticket type labels. The selected position + 1 becomes mTicketType, so this order must match
     * the constants below: index 0 gives CAR = 1, index 6 gives STAY = 7 and index 7 gives OTHER =
     * 8.
     */
    private List<String> mList;
    /**
     * disId is the id returned by a successful upload. An empty value means no receipt is
     * attached, which blocks both the image viewer button and submission.
     */
    private String mApprovalno, mIds, disId;
    /**
     * Selected ticket type. It stays 0 until the user picks one, and image upload is refused while
     * it is 0.
     */
    private int mTicketType;
    /**
     * Last accepted trip start, trip arrival, check-in and check-out strings. Each one is the
     * other bound when the paired time is picked, and an empty value means that bound is not set.
     */
    private String startTimeCon, endTimeCon, mStartHotelTime, mEndHotelTime;
    //机场打包费
    private static final int AIR = 4;
    //行李托运费
    private static final int LUGGAGE = 5;
    //其他
    private static final int OTHER = 8;
    //住宿费
    private static final int STAY = 7;
    //打车票
    private static final int CAR = 1;
    //船票
    private static final int SHIP = 3;
    //地铁票
    private static final int METRO = 6;
    //车票
    private static final int BUS = 2;
    private static final String TAG = "AtOwnExpenseActivity";
    /**
     * Upload size limit from the server. It stays 0 until getPicSize succeeds and is handed to
     * ButtomCameraPup when that popup is built.
     */
    private int mPicSize;

    /**
     * Reads the intent extras and builds the camera popup with the current mPicSize, which is
     * still 0 at this point. It then creates both pickers, attaches the remark counter and starts
     * the size request, whose success rebuilds the popup with the real limit. Finally it fills the
     * type labels and installs the remark input filter.
     */
    @Override
    protected void initData() {
        ImmersionBar.with(this).statusBarColor(R.color.travel_colors_blue_f6).fitsSystemWindows(true).init();
        mApprovalno = getIntent().getStringExtra("approvalno");
        mIds = getIntent().getStringExtra("ids");
        setOnClick();
        showTimePicker();
        addEdtText();
        getPicSize();
        mList = new ArrayList<>();
        mList.add("打车票(接送机/接送站)");
        mList.add("长途汽车票");
        mList.add("船票");
        mList.add("机场打包费");
        mList.add("行李托运费");
        mList.add("地铁票");
        mList.add("住宿费");
        mList.add("其他");
        // Returning "" throws away the whole inserted chunk and shows a toast when any character
        // in it matches the pattern; returning null keeps the input as typed. For example, pasting
        // plain text followed by one matching symbol drops all of the pasted text, not just the
        // symbol.
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(AtOwnExpenseActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the field's whole filter array, so this emoji filter becomes the
        // only filter on the remark box.
        reasonEd.setFilters(new InputFilter[]{emojiFilter});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window so the focused field stays visible, instead of resizing the
        // layout, so the form rows do not reflow when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * 返回上传图片的大小
     */
    private void getPicSize() {
        // Asks the server for the image size limit, sending a fixed body with "num" = 1. On code
        // 200 the value is parsed into mPicSize and the camera popup is rebuilt, because
        // ButtomCameraPup receives the limit only when it is constructed. Failures are ignored and
        // the limit stays 0.
        Map<String, Object> map = new HashMap<>();
        map.put("num", 1);
        RetrofitUtil.getExpenseImgSize(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (code == 200) {
                    mPicSize = StringToUtils.stringToInt(bean.getData());
                    setOnClick();
                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });
    }


    /**
     * 监听EditText
     */
    private void addEdtText() {
        //备注信息填写监听
        reasonEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the remark length out of 120, for example "37/120" after 37 characters. It
                // only displays the count and does not limit what can be typed.
                reasonTv.setText(s.toString().length() + "/120");
            }
        });
    }

    /**
     * 自定义弹出框
     */
    private void setOnClick() {
        // The callback only logs the path. The upload is started from onActivityResult once a
        // picked image comes back with CHOOSE_REQUEST.
        mButtomCameraPup = new ButtomCameraPup(context, this, mPicSize, new ButtomCameraPup.onListener() {
            @Override
            public void OnListener(String path) {
                //选择的图片
                Log.d("xsdsd", path);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_at_own;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setViews() {

    }


    /**
     * Routes every tap on the form. Both submit buttons pass through FastClickUtils, so a fast
     * double tap does not save the same entry twice. Argument 1 means finish, and 2 means save and
     * open a fresh form.
     */
    @OnClick({R.id.at_owm_finish_btn, R.id.at_own_img, R.id.at_own_img_layout,
            R.id.at_own_ocr_btn, R.id.time_select_tv, R.id.start_time_select_tv,
            R.id.end_time_select_tv, R.id.at_owm_add_btn,R.id.at_own_pj_type_layout,
            R.id.move_into_time_tv, R.id.leave_time_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.at_owm_finish_btn:
                if (!FastClickUtils.isFastClick()) {
                    addZfData(1);
                }

                break;
            case R.id.at_owm_add_btn:
                if (!FastClickUtils.isFastClick()) {
                    addZfData(2);
                }

                break;
            case R.id.at_own_img:
                KeyboardUtils.hideSoftInput(this);
                if (mMPup != null && mMPup.isShow()) {
                    mMPup.dismiss();
                } else if (mMPup != null) {
                    mMPup.show();
                }

                break;
            case R.id.at_own_img_layout:
                KeyboardUtils.hideSoftInput(this);
                // Uploading needs a type because mTicketType is sent to the server as distingType.
                if (mTicketType == 0) {
                    ToastUtils.showTextToast("请选择票据类型");
                    return;
                }
                // Runtime permissions exist only from API 23 (M), so older systems open the camera
                // popup directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getrePermission();
                } else {
                    showCamera();
                }
                break;
            case R.id.at_own_ocr_btn:
                // disId is set only after a successful upload, so mCompressPath is known to point
                // at an uploaded image before the viewer opens.
                if (StringUtils.isEmpty(disId)) {
                    ToastUtils.showTextToast("请先添加票据图片");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                showPicPhoto();
                break;
            case R.id.time_select_tv:
                KeyboardUtils.hideSoftInput(this);
                mMonthPvTime.show();
                break;
            case R.id.start_time_select_tv:
                KeyboardUtils.hideSoftInput(this);
                // The two trip time fields tag the shared picker with BUS for start and SHIP for
                // arrival before showing it.
                clickBtn = BUS;
                mPvTime.show();
                break;
            case R.id.end_time_select_tv:
                KeyboardUtils.hideSoftInput(this);
                clickBtn = SHIP;
                mPvTime.show();
                break;
            case R.id.at_own_pj_type_layout:
                KeyboardUtils.hideSoftInput(this);
                showTicketTypePup();
                break;
            case R.id.move_into_time_tv:
                // The hotel check-in and check-out fields use the AIR and LUGGAGE tags in the same
                // way.
                clickBtn = AIR;
                KeyboardUtils.hideSoftInput(this);
                mPvTime.show();
                break;
            case R.id.leave_time_tv:
                KeyboardUtils.hideSoftInput(this);
                clickBtn = LUGGAGE;
                mPvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     */
    private void upPhoto() {
        // Sends the compressed image as Base64 together with the approval number, the ticket type
        // and the logged-in user's employee and company ids. On code 200 the response data is cast
        // to UpLoadPhotoBean and applied by upData; any other code asks the user to retake the
        // photo. Network failures show nothing here.
        if (!StringUtils.isEmpty(mCompressPath)) {
            Map<String, Object> map = new HashMap<>();
            map.put("approvalno", mApprovalno);
            map.put("distingType", mTicketType);
            // When no user info is loaded, the employee and company ids are sent as empty strings.
            map.put("empId", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getId() : ""));
            map.put("companyId", String.valueOf(MobileBussinessApplication.mUserInfoBean != null ? MobileBussinessApplication.mUserInfoBean.getCompanyid() : ""));
            RetrofitUtil.getToExpenseImg(context, imageToBase64(mCompressPath), AppUtils.getJson(map), UpLoadPhotoBean.class, new RetrofitUtil.OnResponse() {
                @Override
                public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                    if (code == 200) {
                        ToastUtils.showTextToast("上传成功");
                        UpLoadPhotoBean photoBean = (UpLoadPhotoBean) data;
                        upData(photoBean);
                    } else {
                        ToastUtils.showTextToast("上传失败,请重新拍照上传");
                    }
                    return false;
                }

                @Override
                public boolean onFailed(Throwable t) {
                    return false;
                }
            });
        } else {
            ToastUtils.showTextToast("获取不到图片");
        }
    }

    /**
     * 上传图片返回数据
     */
    private void upData(UpLoadPhotoBean bean) {
        // Copies recognized values into the form. A value overwrites a field only when the
        // response string is non-empty or the number is non-zero, so a field the server could not
        // read keeps whatever the user typed. Storing disId here unlocks both the viewer button
        // and submission.
        disId = bean.getId() + "";
        if (!StringUtils.isEmpty(bean.getStartStation())) {
            startAddressEd.setText(bean.getStartStation());
        }
        if (!StringUtils.isEmpty(bean.getCheckCode())) {
            codeEd.setText(bean.getCheckCode());
        }
        if (!StringUtils.isEmpty(bean.getEndStation())) {
            endAddressEd.setText(bean.getEndStation());
        }
        if (bean.getTime() != 0) {
            timeSelectTv.setText(TimeUtils.getYYMMDDByStamp(bean.getTime()));
            timeSelectTv.setTextColor(getResources().getColor(R.color.black333));
        }
        if (bean.getStartTime() != 0) {
            startTimeSelectTv.setText(TimeUtils.getYYMMDInfo(bean.getStartTime()));
            startTimeSelectTv.setTextColor(getResources().getColor(R.color.black333));
            // Keeps the picker's order checks in step with recognized times, so a later manual
            // arrival time is compared against this start.
            startTimeCon = startTimeSelectTv.getText().toString();
        }
        if (bean.getEndTime() != 0) {
            endTimeSelectTv.setText(TimeUtils.getYYMMDInfo(bean.getEndTime()));
            endTimeSelectTv.setTextColor(getResources().getColor(R.color.black333));
            endTimeCon = endTimeSelectTv.getText().toString();
        }
        // A zero amount counts as not recognized and leaves the amount field unchanged.
        if (bean.getEmpAmount() != 0) {
            moneyEd.setText(bean.getEmpAmount() + "");
        }
        if (!StringUtils.isEmpty(bean.getReason())) {
            reasonEd.setText(bean.getReason());
        }
        if (!StringUtils.isEmpty(bean.getInvoiceNum())) {
            fpnumEd.setText(bean.getInvoiceNum());
        }
        if (!StringUtils.isEmpty(bean.getInvoiceCode())) {
            fpdCodeEd.setText(bean.getInvoiceCode());
        }
    }

    /**
     * 显示发票大图
     */
    private void showPicPhoto() {
        // Opens a full-screen viewer on top of the thumbnail showing mCompressPath. The loader
        // asks Glide for the original size rather than scaling the image to the view, so the text
        // on the receipt stays readable.
        new XPopup.Builder(context)
                .asImageViewer(atOwnImg, mCompressPath, false,
                        -1, -1, -1, false, new XPopupImageLoader() {
                            @Override
                            public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                                Glide.with(AtOwnExpenseActivity.this).load(uri).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(imageView);
                            }

                            @Override
                            public File getImageFile(@NonNull Context context, @NonNull Object uri) {
                                return null;
                            }
                        })
                .show();
    }

    /**
     * 添加自费数据
     */
    private void addZfData(int types) {
        // Checks run in screen order and stop at the first problem, showing a toast. Rows are
        // checked only while visible, so whatever isVisibleAddress shows for the chosen type
        // becomes required. A time text view counts as unset when its text exactly equals the
        // placeholder set by deleteData, so those strings must change together.
        if(StringUtils.isEmpty(disId)) {
            ToastUtils.showTextToast("请上传票据");
            return;
        }
        if (allHotelLayout.getVisibility() == View.VISIBLE) {
            if(StringUtils.isEmpty(cityEd.getText().toString())) {
                ToastUtils.showTextToast("请填写入住城市");
                return;
            }
            if(moveIntoTimeTv.getText().toString().equals("请选择入住时间")) {
                ToastUtils.showTextToast("请选择入住时间");
                return;
            }
            if(leaveTimeTv.getText().toString().equals("请选择离店时间")) {
                ToastUtils.showTextToast("请选择离店时间");
                return;
            }
            if(StringUtils.isEmpty(hotelEd.getText().toString())) {
                ToastUtils.showTextToast("请填写酒店名称");
                return;
            }
            if(StringUtils.isEmpty(homeSizeEd.getText().toString())) {
                ToastUtils.showTextToast("请填写房间数");
                return;
            }
            if(StringUtils.isEmpty(personSizeEd.getText().toString())) {
                ToastUtils.showTextToast("请填写入住人数");
                return;
            }
        }

        if(fpdLayout.getVisibility() == View.VISIBLE) {
            if(StringUtils.isEmpty(fpdCodeEd.getText().toString())) {
                ToastUtils.showTextToast("请输入发票代码");
                return;
            }
        }
        if(fpnumLayout.getVisibility() == View.VISIBLE) {
            if(StringUtils.isEmpty(fpnumEd.getText().toString())) {
                ToastUtils.showTextToast("请输入发票号码");
                return;
            }
        }
        if(timeSelectTv.getText().toString().equals("请选择开票日期")) {
            ToastUtils.showTextToast("请选择开票日期");
            return;
        }
        if(StringUtils.isEmpty(moneyEd.getText())) {
            ToastUtils.showTextToast("请输入金额");
            return;
        }
        if(startAddressLayout.getVisibility() == View.VISIBLE) {
            if(StringUtils.isEmpty(startAddressEd.getText().toString())) {
                ToastUtils.showTextToast("请输入出发地");
                return;
            }
        }
        if(endAddressLayout.getVisibility() == View.VISIBLE) {
            if(StringUtils.isEmpty(endAddressEd.getText().toString())) {
                ToastUtils.showTextToast("请输入目的地");
                return;
            }
        }
        if(startTimeLayout.getVisibility() == View.VISIBLE) {
            if(startTimeSelectTv.getText().toString().equals("请选择出发时间")) {
                ToastUtils.showTextToast("请选择出发时间");
                return;
            }
        }

        if(endTimeLayout.getVisibility() == View.VISIBLE) {
            if(endTimeSelectTv.getText().toString().equals("请选择到达时间")) {
                ToastUtils.showTextToast("请选择到达时间");
                return;
            }
        }
        if(StringUtils.isEmpty(reasonEd.getText().toString())) {
            ToastUtils.showTextToast("请输入自费原因");
            return;
        }

        if(!atCb.isChecked()) {
            ToastUtils.showTextToast("请勾选承诺票据");
            return;
        }
        // Type 7 is STAY, so the check code is required only for hotel receipts.
        if(mTicketType == 7) {
            if(StringUtils.isEmpty(codeEd.getText())) {
                ToastUtils.showTextToast("请填写检验码");
                return;
            }

        }
        // The time texts are read once here, and any text still showing its placeholder is sent as
        // an empty string.
        String startTimeText = startTimeSelectTv.getText().toString();
        String endTimeText = endTimeSelectTv.getText().toString();
        String moveIntoTimeText =  moveIntoTimeTv.getText().toString();
        String leaveTimeText = leaveTimeTv.getText().toString();
        String usedText = usedEd.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("disId", disId);
        map.put("receivablesEmpId", mIds);
        map.put("time", timeSelectTv.getText().toString());
        map.put("empAmount", moneyEd.getText().toString());
        map.put("reason", reasonEd.getText().toString());
        // For hotel receipts the city is sent as endStation and the hotel times go under startTime
        // and endTime, so the server receives the same keys as for trip types.
        if(mTicketType == STAY) {
            map.put("endStation", cityEd.getText().toString());
            map.put("startTime", startTimeText.equals("请选择入住时间") ? "" :moveIntoTimeText);
            map.put("endTime",  endTimeText.equals("请选择离店时间") ? "" :leaveTimeText);
            map.put("roomNum", homeSizeEd.getText().toString());
            map.put("peopleNum", personSizeEd.getText().toString());
            map.put("hotelName", hotelEd.getText().toString());
        }else {
            map.put("startTime",  startTimeText.equals("请选择出发时间") ? "" :startTimeText);
            map.put("endTime",  endTimeText.equals("请选择到达时间") ? "" :endTimeText);
            map.put("endStation", endAddressEd.getText().toString());
        }
        map.put("invoiceNum", fpnumEd.getText().toString());
        map.put("invoiceCode", fpdCodeEd.getText().toString());
        // "use" is sent as an empty string when the field holds the literal placeholder text.
        map.put("use", usedText.equals("请输入用途") ? "" : usedText);
        map.put("startStation", startAddressEd.getText().toString());
        map.put("approvalno", mApprovalno);
        map.put("checkCode", codeEd.getText().toString());
        Log.e(TAG, "addZfData: "+map.toString() );
        // On code 200 both paths post ZfBus so subscribers can react to the new entry. Type 1 only
        // closes the screen; type 2 closes it and starts a new instance with the same approvalno
        // and ids for the next entry. Any other code, or a network failure, leaves the form as it
        // is without a message.
        RetrofitUtil.getSaveExpense(context, AppUtils.getJson(map), null, new RetrofitUtil.OnResponse() {
            @Override
            public boolean onSuccess(ResponseOuterBean bean, int code, String msg, Object data) {
                if (code == 200) {
                    ToastUtils.showTextToast("提交成功");
                    //判断是添加还是完成
                    if (types == 1) {
                        EventBus.getDefault().post(new ZfBus());
                        finish();
                    } else {
                        finish();
                        Map<String, Object> map = new HashMap<>();
                        map.put("approvalno", mApprovalno);
                        map.put("ids", mIds);
                        EventBus.getDefault().post(new ZfBus());
                        UiManager.switcher(context, map, AtOwnExpenseActivity.class);
                    }


                }
                return false;
            }

            @Override
            public boolean onFailed(Throwable t) {
                return false;
            }
        });


    }


    /**
     * 显示日期选择
     */
    private void showTimePicker() {
        // Both pickers allow dates from the fixed start set on startDate (Calendar months count
        // from 0, so 0 is January) up to the moment the pickers are built, and both open at that
        // moment.
        Calendar startDate = Calendar.getInstance();
        ///设置起始时间
        startDate.set(2019, 0, 1);
        ///设置终止时间
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        mPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Each branch writes into the field tagged by clickBtn and formats the date as
                // "yyyy-MM-dd HH:mm:ss".
                if (clickBtn == CAR) {
                    timeSelectTv.setText(TimeUtils.date2Format(date, "yyyy-MM-dd HH:mm:ss"));
                    timeSelectTv.setTextColor(getResources().getColor(R.color.black333));
                } else if (clickBtn == BUS) {
                    // A start time is accepted when no arrival time is set yet, or when
                    // TimeUtils.compareDate(new start, stored arrival) is true; otherwise a toast
                    // is shown and the field is left unchanged.
                    if (StringUtils.isEmpty(endTimeCon) ||
                            TimeUtils.compareDate(TimeUtils.date2Format(date, "yyyy-MM-dd HH:mm:ss"), endTimeCon)) {
                        startTimeSelectTv.setText(TimeUtils.date2Format(date, "yyyy-MM-dd HH:mm:ss"));
                        startTimeSelectTv.setTextColor(getResources().getColor(R.color.black333));
                        startTimeCon = startTimeSelectTv.getText().toString();
                    } else {
                        ToastUtils.showTextToast("到达时间不能小于出发时间");
                    }

                } else if (clickBtn == SHIP) {
                    // An arrival time needs a start time first, and then it needs
                    // compareDate(stored start, new arrival) to be true. Accepted values are
                    // stored so the next pick of the other field compares against them.
                    if (!StringUtils.isEmpty(startTimeCon)) {
                        if (TimeUtils.compareDate(startTimeCon, TimeUtils.date2Format(date, "yyyy-MM-dd HH:mm:ss"))) {
                            endTimeSelectTv.setText(TimeUtils.date2Format(date, "yyyy-MM-dd HH:mm:ss"));
                            endTimeSelectTv.setTextColor(getResources().getColor(R.color.black333));
                            endTimeCon = endTimeSelectTv.getText().toString();
                        } else {
                            ToastUtils.showTextToast("到达时间不能小于出发时间");
                        }
                    }
                    else {
                        ToastUtils.showTextToast("请先选择出发时间");
                    }

                }else if (clickBtn == AIR) {
                    // The hotel pair follows the same rules, with mStartHotelTime and
                    // mEndHotelTime as the stored bounds.
                    if (StringUtils.isEmpty(mEndHotelTime) ||
                            TimeUtils.compareDate(TimeUtils.date2Format(date, "yyyy-MM-dd HH:mm:ss"), mEndHotelTime)) {
                        moveIntoTimeTv.setText(TimeUtils.date2Format(date, "yyyy-MM-dd HH:mm:ss"));
                        moveIntoTimeTv.setTextColor(getResources().getColor(R.color.black333));
                        mStartHotelTime = moveIntoTimeTv.getText().toString();
                    } else {
                        ToastUtils.showTextToast("离店时间不能小于入住时间");
                    }

                }else if (clickBtn == LUGGAGE) {
                    if (!StringUtils.isEmpty(mStartHotelTime)) {
                        if (TimeUtils.compareDate(mStartHotelTime, TimeUtils.date2Format(date, "yyyy-MM-dd HH:mm:ss"))) {
                            leaveTimeTv.setText(TimeUtils.date2Format(date, "yyyy-MM-dd HH:mm:ss"));
                            leaveTimeTv.setTextColor(getResources().getColor(R.color.black333));
                            mEndHotelTime = leaveTimeTv.getText().toString();
                        } else {
                            ToastUtils.showTextToast("离店时间不能小于入住时间");
                        }
                    }
                    else {
                        ToastUtils.showTextToast("请先选择出发时间");
                    }

                }
            }
        }).setContentSize(16)
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build();


        //月份选择器
        mMonthPvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The invoice date is stored as date only ("yyyy-MM-dd"), and addZfData sends this
                // text as "time".
                timeSelectTv.setText(TimeUtils.date2Format(date, "yyyy-MM-dd"));
                timeSelectTv.setTextColor(getResources().getColor(R.color.black333));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build();
    }


    /**
     * Toggles the camera popup. When the popup is not showing, it wraps the current
     * mButtomCameraPup in a new popup, so the instance rebuilt by getPicSize is picked up on the
     * next open.
     */
    private void showCamera() {
        if (mMPup != null && mMPup.isShow()) {
            mMPup.dismiss();
        } else {
            mMPup = new XPopup.Builder(context)
                    .moveUpToKeyboard(false)   //是否移动到软键盘上面
                    .asCustom(mButtomCameraPup)
                    .show();
        }
    }

    /**
     * Requests the camera and storage permission groups, showing a rationale dialog when the
     * utility asks for one. Once they are granted, the camera popup opens. If any permission is
     * denied for good, a dialog offers the app settings; an ordinary denial is only logged.
     */
    private void getrePermission() {
        PermissionUtils.permission("android.permission-group.CAMERA", "android.permission-group.STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        DialogHelper.showRationaleDialog(shouldRequest);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        showCamera();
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
     * Builds a new list popup on every call. Picking an entry sets the type, updates the label,
     * switches the visible rows and clears the form through deleteData. Because deleteData also
     * drops disId, the receipt must be uploaded again after a type change.
     */
    private void showTicketTypePup() {
        PersonListPup pup = new PersonListPup(context, mList, new PersonListPup.onListener() {
            @Override
            public void OnListener(int position) {
                atOwnInfoLayout.setVisibility(View.VISIBLE);
                mTicketType = position + 1;
                atOwnPjTypeTv.setTextColor(context.getResources().getColor(R.color.black333));
                atOwnPjTypeTv.setText(mList.get(position));
                isVisibleAddress(mTicketType);
                deleteData();
            }
        });
        if (mPersonMPup != null && mPersonMPup.isShow()) {
            mPersonMPup.dismiss();
        } else {
            mPersonMPup = new XPopup.Builder(context)
                    .moveUpToKeyboard(false)   //是否移动到软键盘上面
                    .asCustom(pup)
                    .show();
        }
    }

    /**
     * Resets every input to its placeholder text and grey colour, shows the image-add area again
     * and clears the stored time bounds. addZfData compares against these placeholder strings to
     * detect unset times.
     */
    private void deleteData() {
        startAddressEd.setHint("请输入出发地");
        startAddressEd.setText("");

        endAddressEd.setHint("请输入目的地");
        endAddressEd.setText("");
        timeSelectTv.setText("请选择开票日期");
        timeSelectTv.setTextColor(getResources().getColor(R.color.travel_colors_grey_db));

        startTimeSelectTv.setText("请选择出发时间");
        startTimeSelectTv.setTextColor(getResources().getColor(R.color.travel_colors_grey_db));

        endTimeSelectTv.setText("请选择到达时间");
        endTimeSelectTv.setTextColor(getResources().getColor(R.color.travel_colors_grey_db));

        moneyEd.setText("");
        moneyEd.setHint("请输入金额");

        cityEd.setText("");
        cityEd.setHint("请填写入住城市");

        moveIntoTimeTv.setText("请选择入住时间");
        moveIntoTimeTv.setTextColor(getResources().getColor(R.color.travel_colors_grey_db));

        leaveTimeTv.setText("请选择离店时间");
        leaveTimeTv.setTextColor(getResources().getColor(R.color.travel_colors_grey_db));

        hotelEd.setText("");
        hotelEd.setHint("请填写酒店名称");

        homeSizeEd.setText("");
        homeSizeEd.setHint("请选择房间数");

        personSizeEd.setText("");
        personSizeEd.setHint("请填写入住人数");

        fpdCodeEd.setText("");
        fpdCodeEd.setHint("请输入发票代码");

        fpnumEd.setText("");
        fpnumEd.setHint("请输入发票号码");

        codeEd.setText("");

        atOwnImgLayout.setVisibility(View.VISIBLE);
        atOwnImg.setVisibility(View.GONE);

        usedEd.setText("");
        usedEd.setHint("请输入用途");

        reasonEd.setText("");
        reasonEd.setHint("请不要填写涉密信息");

        mSelectList = null;
        disId = "";
        startTimeCon = "";
        endTimeCon = "";
        mStartHotelTime = "";
        mEndHotelTime = "";
    }

    /**
     * 根据票据类型显示不同的布局
     *
     * @param mTicketType
     */
    private void isVisibleAddress(int mTicketType) {
        // Decides which rows show for each type. AIR, LUGGAGE and OTHER hide the route, time and
        // invoice rows, and OTHER also shows the usage row. STAY shows the hotel block plus the
        // invoice code and number. CAR, BUS, SHIP and METRO show route and time rows; METRO then
        // hides both addresses and CAR adds the invoice rows. For example, METRO (6) leaves only
        // the two time rows from that group.
        if (mTicketType == AIR || mTicketType == LUGGAGE || mTicketType == STAY || mTicketType == OTHER) {
            startAddressLayout.setVisibility(View.GONE);
            endAddressLayout.setVisibility(View.GONE);

            startTimeLayout.setVisibility(View.GONE);
            endTimeLayout.setVisibility(View.GONE);

            fpdLayout.setVisibility(View.GONE);
            fpnumLayout.setVisibility(View.GONE);
            if (mTicketType == STAY) {
                allHotelLayout.setVisibility(View.VISIBLE);
                atOwnUsedLayout.setVisibility(View.GONE);

                fpdLayout.setVisibility(View.VISIBLE);
                fpnumLayout.setVisibility(View.VISIBLE);
            } else if(mTicketType == OTHER){
                atOwnUsedLayout.setVisibility(View.VISIBLE);
                allHotelLayout.setVisibility(View.GONE);
            }
            else {
                allHotelLayout.setVisibility(View.GONE);
                atOwnUsedLayout.setVisibility(View.GONE);
            }

        } else {
            startAddressLayout.setVisibility(View.VISIBLE);
            endAddressLayout.setVisibility(View.VISIBLE);

            startTimeLayout.setVisibility(View.VISIBLE);
            endTimeLayout.setVisibility(View.VISIBLE);

            allHotelLayout.setVisibility(View.GONE);
            atOwnUsedLayout.setVisibility(View.GONE);

            fpdLayout.setVisibility(View.GONE);
            fpnumLayout.setVisibility(View.GONE);

            if (mTicketType == METRO) {
                startAddressLayout.setVisibility(View.GONE);
                endAddressLayout.setVisibility(View.GONE);
            }
            if (mTicketType == CAR) {
                fpdLayout.setVisibility(View.VISIBLE);
                fpnumLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 拍照或者相册返回的数据
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only successful CHOOSE_REQUEST results. The first selection's compressed path
        // replaces the add area with a thumbnail and is uploaded at once, so each new pick starts
        // a new upload and replaces disId when it succeeds.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    Log.i(TAG, "原图路径:" + mSelectList.get(0).getPath());
                    Log.i(TAG, "压缩路径:" + mSelectList.get(0).getCompressPath());
                    mCompressPath = mSelectList.get(0).getCompressPath();
                    atOwnImgLayout.setVisibility(View.GONE);
                    atOwnImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(mSelectList.get(0).getCompressPath()).into(atOwnImg);
                    upPhoto();
                    break;
            }
        }
    }


    //将图片转换成Base64编码的字符串
    public static String imageToBase64(String path) {
        // Reads the whole file into an array sized by available() and encodes it. NO_CLOSE only
        // affects Base64 streams, so this call encodes as with default flags, which include line
        // breaks. It returns null for an empty path or when any exception occurs while reading,
        // and the stream is closed in the finally block either way.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

}
