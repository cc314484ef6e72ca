/*
 * Shows the account saved under bindingaccount and offers two actions. Revise replaces this screen
 * with Revise12306Activity. Unbind asks for confirmation, checks the network, then sends the
 * user's employee and company ids through RetrofitUtil. On status 200 the saved account and
 * password are removed, Binding12306Activity is opened, an UnBindEvent is posted on the default
 * EventBus and this screen closes. setViews shows whatever account holds when it runs, which is
 * null until initData has loaded it.
 */
package com.velratro.tmc.train.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.train.bean.UnBindEvent
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.DeviceUtils
import com.velratro.tmc.utils.DialogUtil
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.views.MyDialog
import com.google.gson.Gson
import net.my.lib.UserBean
import net.my.lib.Utils
import org.greenrobot.eventbus.EventBus

class UnBinding12306Activity : BaseActivity(), View.OnClickListener {
    private var tvAccount: TextView? = null
    private var llReviseClick: LinearLayout? = null
    private var llUnBindingClick: LinearLayout? = null
    private var account: String? = null

    override fun getLayoutId(): Int {
        return R.layout.hotel_activity_un_binding12306
    }

    override fun initData() {
        // Defaults to an empty string, so with no saved binding both actions in onClick do
        // nothing.
        account = SPUtils.get(context, "bindingaccount", "") as String
    }

    override fun initView() {
        tvAccount = findViewById(R.id.unbinding_12306_account_tv)
        llReviseClick = findViewById(R.id.train_revise_click_confirm)
        llUnBindingClick = findViewById(R.id.train_unBinding_click_confirm)
        llReviseClick!!.setOnClickListener(this)
        llUnBindingClick!!.setOnClickListener(this)
    }

    override fun setViews() {
        tvAccount!!.text = account
    }

    override fun onClick(v: View) {
        // Each branch acts only while account is non-empty.
        when (v.id) {
            R.id.train_revise_click_confirm -> //修改
                if (!TextUtils.isEmpty(account)) {
                    revise12306Account()
                }

            R.id.train_unBinding_click_confirm -> //解绑
                if (!TextUtils.isEmpty(account)) {
                    DialogUtil.showDialog(context, Utils.getString(R.string.base_dialog_title_reminder),
                            Utils.getString(R.string.base_dialog_cancle), Utils.getString(R.string.base_dialog_confirm), Utils.getString(R.string.train_unbinding_12306_content_dialog),
                            object : MyDialog.OnButtonClickListener {
                                // The left button only dismisses; the request can start only from
                                // the right button.
                                override fun onLeftClick() {

                                }

                                override fun onRightClick() {
                                    // Connectivity is checked when the user confirms. Without a
                                    // connection a toast is shown and no request is sent.
                                    if (DeviceUtils.isNetworkConnected(context))
                                        unBinding12306Account()
                                    else {
                                        ToastUtils.showTextToast(Utils.getString(R.string.base_toast_no_network))
                                    }
                                }
                            })
                }
        }
    }

    private fun revise12306Account() {
        // Opens the edit screen and closes this one, so pressing back from editing does not come
        // back here.
        startActivity(Intent(this, Revise12306Activity::class.java))
        finish()
    }

    //解绑账号
    private fun unBinding12306Account() {
        val map = HashMap<String, String?>()
        val bean = SpUtil.getObject(context, UserBean::class.java)!!
        // The company id goes under cid, as in getTrain12306Account, not companyid as in save.
        map["empid"] = bean.id.toString() + ""
        map["cid"] = bean.companyid.toString() + ""
        RetrofitUtil.getUnBinding12306Account(context, AppUtils.getJson(map), null, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean?, status: Int, msg: String?, `object`: Any?): Boolean {
                if (status == 200) {
                    // With both keys removed, Revise12306Activity's getData fills in nothing, and
                    // this screen would show an empty account.
                    SPUtils.remove(context, "bindingaccount")
                    SPUtils.remove(context, "bindingpsw")
                    ToastUtils.showTextToast(Gson().fromJson(bean?.data, String::class.java))
                    val intent = Intent(this@UnBinding12306Activity, Binding12306Activity::class.java)
                    startActivity(intent)
                    //通知EventBus
                    val bindEvent = UnBindEvent("unbind")
                    // Posted after the binding screen is started and before finish, to any
                    // subscribers of UnBindEvent on the default bus.
                    EventBus.getDefault().post(bindEvent)
                    finish()
                } else {
                    ToastUtils.showTextToast(msg)
                }
                return false
            }

            override fun onFailed(e: Throwable): Boolean {
                // A failed request shows a dialog built from the dialog_phone and
                // base_request_error_dialog strings. It returns true, unlike every other callback
                // here, which returns false.
                DialogUtil.call(context, Utils.getString(R.string.dialog_phone), Utils.getString(R.string.base_request_error_dialog))
                return true
            }
        })
    }

}
