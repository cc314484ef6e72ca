/*
 * Settings screen offering sign-out, password change, an about page and cache clearing, each wired
 * as a click handler in initView. Sign-out turns off auto-login, drops a stored 12306 binding when
 * one is present, then restarts the login screen in a fresh task. Cache clearing asks AppSizeUtils
 * for sizes, shows a dialog quoting a megabyte figure, and only on confirm wipes app data, caches,
 * databases, files and shared preferences.
 */
package com.velratro.tmc.personalcenter

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.velratro.tmc.R
import com.velratro.tmc.common.LoginActivity
import com.velratro.tmc.index.fragment.PersionalFragment
import com.velratro.tmc.personalcenter.activity.AboutActivity
import com.velratro.tmc.personalcenter.activity.updatePassword.UpdatePasswordActivity
import com.velratro.tmc.utils.AppCleanUtil
import com.velratro.tmc.utils.AppSizeUtils
import com.velratro.tmc.utils.SPUtils
import com.velratro.tmc.utils.blankj.CleanUtils
import com.velratro.tmc.views.ItemViewYC
import com.velratro.tmc.views.dialog.DialogTaxiFragment

import net.my.lib.Utils

/*
    修改密码、关于我们、清除缓存、退出等操作
 */

class SettingsActivity  : AppCompatActivity(){


    /**
     * setContentView must come before initView, since every handler there is attached to a view
     * looked up by id in this layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hotel_activity_settings)
        initView()
    }

    private fun initView() {

        findViewById<LinearLayout>(R.id.persional_fragment_exit).setOnClickListener({
            val intent = intent;
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            //退出清除autologin
            SPUtils.put(this, "com.velratro.tmc.autologin", false);

            //解绑12306账号关联关系
            val bindingaccount = SPUtils.get(this, "bindingaccount", "") as String
            val bindingpsw = SPUtils.get(this, "bindingpsw", "") as String
            // The unbind runs only when both stored values are non-empty; if either is missing,
            // both keys are left as they are and no unbind call is made.
            if (!TextUtils.isEmpty(bindingaccount) && !TextUtils.isEmpty(bindingpsw)) {
                SPUtils.remove(this, "bindingaccount")
                SPUtils.remove(this, "bindingpsw")
                PersionalFragment.unBinding12306Account()
            }
            // The activity finishes before the login screen starts, and NEW_TASK with CLEAR_TASK
            // clears the remaining task so the login screen becomes its root.
            finish()

            val intentD = Intent(this, LoginActivity::class.java);
            intentD.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK  or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intentD)
        })
        findViewById<ItemViewYC>(R.id.persional_fragment_update_psw).setOnClickListener(View.OnClickListener { view -> Utils.startAct(UpdatePasswordActivity::class.java) })
        findViewById<ItemViewYC>(R.id.persional_fragment_about_us).setOnClickListener(View.OnClickListener { view -> Utils.startAct(AboutActivity::class.java) })



        findViewById<ItemViewYC>(R.id.persional_fragment_clear_data).setOnClickListener(View.OnClickListener {
            AppSizeUtils.getInstance().setDatasListent(object : AppSizeUtils.OnBackListent {
                override fun backData(totalSize: Long, cacheSize: Long, externalSize: Long) {
                    // Whole megabytes from total plus cache bytes, with externalSize left out;
                    // e.g. 3,145,728 + 1,048,576 = 4,194,304 bytes gives "4", and anything under 1
                    // MB shows "0".
                    val  cacheD = ((totalSize + cacheSize) / 1024 / 1024).toString()


                    DialogTaxiFragment.Builder()
                            .setDialogTitle("提示")
                            .setNewContents(arrayListOf<String>("将清除", cacheD + " MB", "缓存的图片和预留的信息"))
                            .setDialogConfirmText("确认清除")
                            .setDialogQita("暂不清除")
                            .setDialogAnimationType(1)
                            .setDialogGravity(0)
                            .build()
                            .setQitaListener(object : DialogTaxiFragment.OnViewsClickListener{
                                // Declining runs no cleanup.
                                override fun onConfirmListener() {
                                }
                            }).setViewsClickListener(object : DialogTaxiFragment.OnViewsClickListener{
                        override fun onConfirmListener() {
                            // Runs only on confirm: the whole-app clean first, then each
                            // CleanUtils step, with the toast after all of them return.
                            AppCleanUtil.cleanApplicationData(this@SettingsActivity)

                            CleanUtils.cleanInternalCache()
                            CleanUtils.cleanExternalCache()
                            CleanUtils.cleanInternalDbs()
                            CleanUtils.cleanInternalFiles()
                            CleanUtils.cleanInternalSp()
                            Utils.toast("清除缓存成功")
                        }
                    }).show(supportFragmentManager, "policyDialog")
                }
            }).init(Utils.getContext())
        })
    }
}
