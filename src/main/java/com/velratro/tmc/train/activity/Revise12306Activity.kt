/*
 * Lets the user enter a rail account and password, and keeps each delete icon visible only while
 * its field has text. On confirm it sends both values, with the stored user's company and employee
 * ids, through RetrofitUtil. Only on a 200 status is the pair written to SPUtils under
 * bindingaccount and bindingpsw. getData reads those keys back to prefill the fields, and
 * UnBinding12306Activity reads and removes them. initView looks up the views, and every other
 * method dereferences them with !!, so those methods must run after it.
 */
package com.velratro.tmc.train.activity

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.velratro.tmc.R
import com.velratro.tmc.base.BaseActivity
import com.velratro.tmc.personalcenter.bean.Train12306AccountBean
import com.velratro.tmc.train.bean.ResponseOuterBean
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.RetrofitUtil
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.SpUtil
import com.velratro.tmc.utils.ToastUtils
import com.velratro.tmc.views.dialog.DialogTaxiFragment
import com.velratro.tmc.views.dialog.bean.DialogListBean
import com.google.gson.Gson
import net.my.lib.UserBean

class Revise12306Activity : BaseActivity(), View.OnClickListener {
    private var etAccount: EditText? = null
    private var etPassword: EditText? = null
    private var ivAccountDel: ImageView? = null
    private var ivPwdDel: ImageView? = null
    private var llSubmit: LinearLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.hotel_activity_revise12306
    }

    override fun initView() {
        etAccount = findViewById(R.id.revise_12306_account_et)
        etPassword = findViewById(R.id.revise_12306_password_et)
        ivAccountDel = findViewById(R.id.item_account_del)
        ivPwdDel = findViewById(R.id.item_password_del)
        llSubmit = findViewById(R.id.train_revise_click_confirm)
        ivAccountDel!!.setOnClickListener(this)
        ivPwdDel!!.setOnClickListener(this)
        llSubmit!!.setOnClickListener(this)
    }

    override fun setViews() {
        // Sets each icon's first visibility from the trimmed text. A field holding only spaces
        // therefore starts with its icon hidden, while the watchers below test the raw text and
        // would show it.
        if (TextUtils.isEmpty(etAccount!!.getText().toString().trim { it <= ' ' })) {
            ivAccountDel!!.visibility = View.GONE
        } else {
            ivAccountDel!!.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(etPassword!!.getText().toString().trim { it <= ' ' })) {
            ivPwdDel!!.visibility = View.GONE
        } else {
            ivPwdDel!!.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        etAccount!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Fires on every change, including setText from onClick and getData, so clearing a
            // field with its delete icon also hides that icon.
            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivAccountDel!!.visibility = View.GONE
                } else {
                    ivAccountDel!!.visibility = View.VISIBLE
                }
            }
        })

        etPassword!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                if (TextUtils.isEmpty(s.toString())) {
                    ivPwdDel!!.visibility = View.GONE
                } else {
                    ivPwdDel!!.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun initData() {

    }

    /**
     * The delete icons empty their field, which triggers the matching watcher; the confirm area
     * starts save.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_account_del -> etAccount!!.setText("")

            R.id.item_password_del -> etPassword!!.setText("")

            R.id.train_revise_click_confirm -> save()
        }
    }

    private fun save() {
        // Trimming strips leading and trailing characters at or below a space, so "   " becomes
        // empty and is rejected below before any request is built.
        val account = etAccount!!.getText().toString().trim { it <= ' ' }
        val password = etPassword!!.getText().toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showTextToast("请输入12306账号")
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showTextToast("请输入12306密码")
            return
        }
        val map = HashMap<String, String>()
        // Reads the logged-in user stored by SpUtil; the !! throws if none is stored. Each id
        // becomes text by concatenation with an empty string.
        val bean = SpUtil.getObject(context, UserBean::class.java)!!
        map.put("companyid", bean.companyid.toString() + "")
        map.put("empid", bean.id.toString() + "")
        map.put("account", account)
        map.put("pass", password)
        // Null is passed as the response class, so the callback uses only status, msg and the raw
        // data, never its last argument.
        RetrofitUtil.getBindingTrainAccount(context, AppUtils.getJson(map), null, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean?, status: Int, msg: String?, o: Any?): Boolean {
                // Values are stored only on status 200, so a rejected binding leaves any pair
                // saved earlier unchanged.
                if (status == 200) {
                    SPUtils.put(context, "bindingaccount", account)
                    SPUtils.put(context, "bindingpsw", password)
                    // The data field is parsed by Gson as a JSON string and shown as the server's
                    // message.
                    ToastUtils.showTextToast(Gson().fromJson(bean?.data, String::class.java))
                    val dialogTaxiFragment = DialogTaxiFragment.Builder()
                            .setDialogTitle("提示")
                            .setDialogDatas(arrayListOf(DialogListBean("账户绑定成功"))).setDialogConfirmText("预订")
                            .setDialogQita("返回")
                            .setDialogAnimationType(1)
                            .setDialogGravity(0)
                            .build()
                    // The setQitaListener button only closes this screen. The confirm button
                    // closes it and then opens TrainQueryActivity.
                    dialogTaxiFragment.setQitaListener(object : DialogTaxiFragment.OnViewsClickListener {

                        override fun onConfirmListener() {
                            finish()
                        }
                    }).setViewsClickListener(object : DialogTaxiFragment.OnViewsClickListener {

                        override fun onConfirmListener() {
                            finish()
                            startActivity(Intent(context, TrainQueryActivity::class.java))
                        }
                    }).show(supportFragmentManager, "policyDialog")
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

    override fun getData() {
        // The casts expect string values. Both must be non-empty before either field is filled, so
        // an account saved without a password is not shown.
        val spActBd = SPUtils.get(context, "bindingaccount", "") as String
        val spPwdBd = SPUtils.get(context, "bindingpsw", "") as String
        //已保存12306账号、密码时直接填入
        if (!TextUtils.isEmpty(spActBd) && !TextUtils.isEmpty(spPwdBd)) {
            etAccount!!.setText(spActBd)
            etPassword!!.setText(spPwdBd)
        }
    }

    //获取账号、密码
    private fun getTrain12306Account() {
        // Uses the key cid for the company id, unlike companyid in save. On 200 the parsed object
        // is cast to Train12306AccountBean. Both fields are filled only when its account is
        // non-empty; any other status toasts msg.
        val map = HashMap<String, String>()
        val bean = SpUtil.getObject(context, UserBean::class.java)!!
        map.put("empid", bean.id.toString() + "")
        map.put("cid", bean.companyid.toString() + "")
        RetrofitUtil.getTrain12306Account(context, AppUtils.getJson(map), Train12306AccountBean::class.java, object : RetrofitUtil.OnResponse {
            override fun onSuccess(bean: ResponseOuterBean, status: Int, msg: String, `object`: Any): Boolean {

                if (status == 200) {
                    val accountBean = `object` as Train12306AccountBean
                    if (!TextUtils.isEmpty(accountBean.getAccount())) {
                        etAccount!!.setText(accountBean.getAccount())
                        etPassword!!.setText(accountBean.getPass())
                    }
                } else {
                    ToastUtils.showTextToast(msg)
                }
                return false
            }

            override fun onFailed(e: Throwable): Boolean {
                return false
            }
        })
    }
}
