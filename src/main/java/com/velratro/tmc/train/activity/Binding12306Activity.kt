/*
 * Shows a form for an account and password, keeps each field's clear icon and the submit button's
 * enabled state in step with what is typed, and on submit sends both values to
 * RetrofitUtil.getBindingTrainAccount. The request also carries the company and employee ids of
 * the UserBean stored through SpUtil. The view fields are assigned only in initView, so setViews,
 * initListener and save depend on it having run first. A status of 200 stores the credentials,
 * shows a toast and a dialog, and posts a BindSuccessEvent. A status of 300 only shows the server
 * message.
 */
package com.velratro.tmc.train.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.train.bean.BindSuccessEvent
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.views.dialog.DialogTaxiFragment
import com.velratro.tmc.views.dialog.bean.DialogListBean
import com.iolll.liubo.kt.isEmptyIO
import com.google.gson.Gson

import net.my.lib.UserBean

import org.greenrobot.eventbus.EventBus

/**
 * The activity is its own click listener, so one onClick handles both clear icons and the submit
 * button.
 */
class Binding12306Activity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.hotel_activity_binding12306
    }

    override fun initView() {
        etAccount = findViewById<View>(R.id.binding_12306_account_et) as EditText
        etPassword = findViewById<View>(R.id.binding_12306_password_et) as EditText
        ivAccountDel = findViewById<View>(R.id.item_account_del) as ImageView
        ivPwdDel = findViewById<View>(R.id.item_password_del) as ImageView
        llSubmit = findViewById<View>(R.id.train_binding_click_confirm) as Button
        ivAccountDel!!.setOnClickListener(this)
        ivPwdDel!!.setOnClickListener(this)
        llSubmit!!.setOnClickListener(this)
    }

    override fun setViews() {
        // Trimming drops every char up to and including the space char, so a prefilled field
        // holding only spaces still hides its clear icon.
        if (TextUtils.isEmpty(etAccount!!.text.toString().trim { it <= ' ' })) ivAccountDel!!.visibility = View.GONE
        if (TextUtils.isEmpty(etPassword!!.text.toString().trim { it <= ' ' })) ivPwdDel!!.visibility = View.GONE
        // Submit is enabled only when neither field is empty by isEmptyIO. The text is not trimmed
        // here, so this check can differ from the trimmed checks in save.
        llSubmit?.isEnabled = !etAccount?.text.toString().isEmptyIO() && !etPassword?.text.toString().isEmptyIO()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Setting empty text fires the field's afterTextChanged, which hides the clear icon
            // and disables submit again.
            R.id.item_account_del -> etAccount!!.setText("")
            R.id.item_password_del -> etPassword!!.setText("")
            R.id.train_binding_click_confirm -> save()
        }
    }

    override fun initListener() {
        etAccount!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // This check does not trim, so a field holding "  " keeps its icon visible, unlike
                // the initial check in setViews.
                if (TextUtils.isEmpty(s.toString())) ivAccountDel!!.visibility = View.GONE else ivAccountDel!!.visibility = View.VISIBLE
                llSubmit?.isEnabled = !etAccount?.text.toString().isEmptyIO() && !etPassword?.text.toString().isEmptyIO()
            }
        })
        etPassword!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) ivPwdDel!!.visibility = View.GONE else ivPwdDel!!.visibility = View.VISIBLE
                llSubmit?.isEnabled = !etAccount?.text.toString().isEmptyIO() && !etPassword?.text.toString().isEmptyIO()
            }
        })
    }

    override fun initData() {}
    /**
     * Validation is repeated on trimmed values. An account of "  " can enable the button, yet save
     * then shows the account prompt and sends nothing.
     */
    private fun save() {
        val account = etAccount!!.text.toString().trim { it <= ' ' }
        val pass = etPassword!!.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showTextToast("请输入12306账号")
            return
        }
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showTextToast("请输入12306密码")
            return
        }
        val map = HashMap<String, String?>()
        // The !! on the next lines throws if SpUtil holds no UserBean.
        var userBean: UserBean? = SpUtil.getObject(context, UserBean::class.java)
        map["companyid"] = userBean!!.getCompanyid().toString()
        map["empid"] = userBean!!.getId().toString()
        map["account"] = account
        map["pass"] = pass
        // The map is turned into a JSON body by AppUtils.getJson, and null is passed as the
        // request tag.
        RetrofitUtil.getBindingTrainAccount(context, AppUtils.getJson(map), null, object : RetrofitUtil.OnResponse{
            override fun onSuccess(bean: ResponseOuterBean?, status: Int, msg: String?, tag: Any?): Boolean {
                // Only statuses 200 and 300 are handled; any other status ends the callback with
                // no feedback to the user.
                if (status == 200) {
                    // The trimmed values, not the raw field text, are saved under these two keys.
                    SPUtils.put(context,"bindingaccount",account)
                    SPUtils.put(context,"bindingpsw",pass)
                    // The data field of the response is parsed with Gson as a JSON string, and the
                    // result is used as the toast text.
                    ToastUtils.showTextToast(Gson().fromJson(bean?.data, String::class.java))
                    DialogTaxiFragment.Builder()
                            .setDialogTitle("提示")
                            .setDialogDatas(arrayListOf(DialogListBean("账户绑定成功")))
                            .setDialogConfirmText("预订")
                            .setDialogQita("返回")
                            .setDialogAnimationType(1)
                            .setDialogGravity(0)
                            .build()
                            .setQitaListener(object : DialogTaxiFragment.OnViewsClickListener {
                                // The secondary button, labelled for going back, only closes this
                                // screen.
                                override fun onConfirmListener() {
                                    finish()
                                }
                            })
                            .setViewsClickListener(object : DialogTaxiFragment.OnViewsClickListener {
                                override fun onConfirmListener() {
                                    finish()
                                    // startActivity still runs after finish in the same call, so
                                    // the query screen replaces this one.
                                    startActivity(Intent(context, TrainQueryActivity::class.java))
                                }
                            }).show(supportFragmentManager, "policyDialog")
                    // The event is posted as soon as the dialog is shown, without waiting for
                    // either button.
                    EventBus.getDefault().post(BindSuccessEvent("bindsuccess"))
                } else if (status == 300) {
                    ToastUtils.showTextToast(msg)
                }
                return false
            }

            override fun onFailed(e: Throwable): Boolean {
                return false
            }
        })
    }

    /**
     * These stay null until initView looks the views up by id.
     */
    private var etAccount: EditText? = null
    private var etPassword: EditText? = null
    private var ivAccountDel: ImageView? = null
    private var ivPwdDel: ImageView? = null
    private var llSubmit: Button? = null
}
