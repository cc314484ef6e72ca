/*
 * Edits a person's mobile number and email and saves them to the server. initData reads the
 * current values from the intent's "bundle" extra, and initView prefills both fields. The Save
 * button stays enabled only while either field has non-blank text. A tap validates the input and
 * sends both values through DataManager.updatePCInfo under the tag "updatePCInfo". A successful
 * reply closes the screen, and onDestroy cancels by that same tag.
 */
package com.velratro.tmc.personalcenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velratro.tmc.R;
import com.velratro.tmc.R2;
import com.velratro.tmc.base.BaseActivity;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.DataManager;
import com.velratro.tmc.net.RxObserver;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.utils.RegexUtils;
import com.velratro.tmc.utils.SpUtil;
import com.velratro.tmc.views.ItemViewYCEdit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.LinkedHashMap;

import net.my.lib.UserBean;
import net.my.lib.Utils;
import net.my.lib.interfaces.OnMultiTypeListener;

/**
 * 手机号 或 邮箱 编辑页面
 */
public class PersonPhoneAndEmailEditActivity extends BaseActivity {

    @BindView(R2.id.phone_item)
    ItemViewYCEdit phoneItem;
    @BindView(R2.id.email_item)
    ItemViewYCEdit emailItem;
    @BindView(R2.id.save)
    Button save;
    /**
     * Initial values from the launching intent; either one is null when the bundle lacks that key.
     */
    private String phone, email;

    @Override
    protected int getLayoutId() {
        return R.layout.hotel_activity_person_phone_and_email_edit;
    }

    @Override
    protected void setViews() {

    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);

        // Launching without a "bundle" extra throws here, so every caller must supply it, even
        // when phone and email are absent.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        if (bundle != null) {
            phone = bundle.getString("phone");
            email = bundle.getString("email");
        } else {
            throw new NullPointerException("PersonPhoneAndEmailEditActivity  bundle");
        }
    }


    @Override
    protected void initView() {
        // Relies on initData having already bound the views and read phone and email.
        phoneItem.setContent(phone);
        emailItem.setContent(email);

        // One watcher serves both fields, so an edit in either one recomputes the button state
        // from both.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                refreshSaveBtnStatus();
            }
        };

        emailItem.getEt().addTextChangedListener(watcher);
        phoneItem.getEt().addTextChangedListener(watcher);

        // Sets the starting state for the prefilled values, since the watcher only fires on later
        // edits.
        refreshSaveBtnStatus();

        save.setOnClickListener(new OnMultiTypeListener() {
            @Override
            public void onOneClick(View v) {
                super.onOneClick(v);

                if (!TextUtils.isEmpty(phoneItem.getContent().trim()) || !TextUtils.isEmpty(emailItem.getContent().trim())) {
                    if (!TextUtils.isEmpty(phoneItem.getContent().trim()) && !RegexUtils.isMobileExact(phoneItem.getContent().trim())) {
                        Utils.toast("请输入正确的手机号！");
                    } else if (!TextUtils.isEmpty(emailItem.getContent().trim()) && (emailItem.getContent().trim().length() > 50 || !RegexUtils.isEmail(emailItem.getContent().trim()))) {
                        Utils.toast("请输入正确的邮箱！");
                    } else {
                        UserBean user = SpUtil.getObject(Utils.getContext(), UserBean.class);
                        // Both keys are always sent, so a blank field goes out as an empty string.
                        // LinkedHashMap keeps the keys in insertion order.
                        HashMap<String, String> params = new LinkedHashMap<>();
                        params.put("cid", String.valueOf(user.getCompanyid()));
                        params.put("empid", String.valueOf(user.getId()));
                        params.put("mobile", phoneItem.getContent().trim());
                        params.put("email", emailItem.getContent().trim());

                        // The response passes through the flatMap below before RxObserver's
                        // onSuccess runs.
                        DataManager.updatePCInfo("updatePCInfo", params)
                                .flatMap(new Function<BaseResponseBean<String>, ObservableSource<BaseResponseBean<String>>>() {
                                    @Override
                                    public ObservableSource<BaseResponseBean<String>> apply(BaseResponseBean<String> stringBaseResponseBean) throws Exception {
                                        // token过期
                                        if ("token过期".equals(stringBaseResponseBean.getStatus())) {
                                            return Observable.just("").flatMap(new Function<String, ObservableSource<BaseResponseBean<String>>>() {
                                                @Override
                                                public ObservableSource<BaseResponseBean<String>> apply(String s) throws Exception {
                                                    return Observable.just(stringBaseResponseBean);
                                                }
                                            });
                                        }
                                        return Observable.just(stringBaseResponseBean);
                                    }
                                })
                                .subscribe(new RxObserver<BaseResponseBean<String>>(context, false) {
                                    @Override
                                    public void onSuccess(BaseResponseBean<String> o) {
                                        // Closes the editor first, which brings back the previous
                                        // screen, and then shows the success toast.
                                        finish();
                                        Utils.toast("保存成功");
                                    }
                                });
                    }
                } else {
                    Utils.toast("手机号和邮箱必须填写一项！");
                }
            }
        });
    }

    /**
     * 刷新保存按钮状态
     */
    private void refreshSaveBtnStatus() {
        // Trimming makes text of only spaces count as empty, matching the check in the Save
        // handler.
        if (!TextUtils.isEmpty(phoneItem.getContent().trim()) || !TextUtils.isEmpty(emailItem.getContent().trim())) {
            save.setEnabled(true);
        } else {
            save.setEnabled(false);
        }
    }

    private boolean isCheck(String source) {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag string as the save request, so the two must stay equal.
        ApiCancleManager.getInstance().cancel("updatePCInfo");
    }
}
