/*
 * Lets the user change a password through three text fields and one button, backed by
 * BlankViewModel. Each edit stores the three current texts in the view model as a PasswordChange,
 * and the button's enabled state follows the view model's passwordChange value. A click hides the
 * keyboard and checks that value with isOkPassword, whose messages appear as toasts. Only when the
 * check passes is the change submitted, and a changePasswordResult for which isTure holds closes
 * the screen.
 */
package com.velratro.tmc.personalcenter.activity.updatePassword

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.velratro.tmc.R
import com.velratro.tmc.utils.SoftHideKeyBoardUtil
import com.iolll.liubo.kt.CallIO
import com.iolll.liubo.kt.defultCall
import com.iolll.liubo.kt.getTextWatcher
import com.iolll.liubo.kt.isTure
import kotlinx.android.synthetic.main.hotel_activity_update_password.*
import net.my.lib.Utils

/**
 * 这个Activity中只有三个文本框+一个按钮
 */
class UpdatePasswordActivity : AppCompatActivity() {

    private lateinit var blankViewModel: BlankViewModel
    @LayoutRes
    private fun getLayoutId(): Int {
        return R.layout.hotel_activity_update_password
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        setContentView(layoutId)
        // The provider scopes the view model to this activity, so it and its LiveData survive
        // configuration changes.
        blankViewModel = ViewModelProviders.of(this).get(BlankViewModel::class.java)
        blankViewModel.toastData.observe(this, Observer {
            Utils.toast(it)
        })
        blankViewModel.changePasswordResult.observe(this, Observer {
            if (it.isTure()) {
                finish()
            }
        })
        blankViewModel.passwordChange.observe(this, Observer {
            // A null value leaves the button disabled, as does isOk returning false.
            update_password_btn.isEnabled = it?.isOk() ?: false
        })
        blankViewModel.toastData.observe(LifecycleOwner(this::getLifecycle), Observer {
            // 空观察者
        })
        // One watcher serves all three fields, so any keystroke rebuilds the whole PasswordChange
        // from nowPwEdit, pwEdit and reEdit in that order.
        val textWatcher = getTextWatcher {
            blankViewModel.originalPassword = PasswordChange(
                nowPwEdit.text.toString(),
                pwEdit.text.toString(),
                reEdit.text.toString()
            )
        }
        nowPwEdit.addTextChangedListener(textWatcher)
        pwEdit.addTextChangedListener(textWatcher)
        reEdit.addTextChangedListener(textWatcher)
        update_password_btn.setOnClickListener {
            SoftHideKeyBoardUtil.closeSoftKeyboard(this)
            // Comparing with true means a null passwordChange skips submission just like a failed
            // check.
            if (blankViewModel.passwordChange.value?.isOkPassword(object : CallIO<String, Boolean> {
                    override fun call(t: String): Boolean {
                        Utils.toast(t)
                        return t.defultCall()
                    }
                }) == true) {
                blankViewModel.submitChangePassword()
            }
        }
    }
}
