package com.velratro.tmc.personalcenter.activity.updatePassword

import com.iolll.liubo.kt.CallIO

/**
 * The three fields of the password change: the current password, the new one and the new one again.
 */
data class PasswordChange(val nowPassword: String, val password: String, val rePassword: String) {

    /** Every field holds something: the button may be pressed. */
    fun isOk(): Boolean = nowPassword.isNotEmpty() && password.isNotEmpty() && rePassword.isNotEmpty()

    /** The fields may be sent; otherwise [call] gets the reason and its answer is returned. */
    fun isOkPassword(call: CallIO<String, Boolean>): Boolean {
        return when {
            nowPassword.isEmpty() -> call.call("请输入原密码")
            password.isEmpty() -> call.call("请输入新密码")
            rePassword.isEmpty() -> call.call("请再次输入新密码")
            password != rePassword -> call.call("两次输入的新密码不一致")
            else -> true
        }
    }
}
