package com.velratro.tmc.personalcenter.activity.updatePassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velratro.tmc.R
import com.velratro.tmc.net.DataManager
import com.velratro.tmc.net.RxRetrofitManager
import com.velratro.tmc.net.RxTransformer
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.CommonRequestParams
import io.reactivex.disposables.Disposable
import net.my.lib.Utils

/**
 * The state of the password change screen: the fields as typed, the messages to show and the result of
 * sending the change.
 */
class BlankViewModel : ViewModel() {
    val toastData = MutableLiveData<String>()
    val changePasswordResult = MutableLiveData<Boolean>()
    val passwordChange = MutableLiveData<PasswordChange>()
    private var request: Disposable? = null

    /** The fields as last typed; each change is handed on to [passwordChange]. */
    var originalPassword: PasswordChange? = null
        set(value) {
            field = value
            passwordChange.value = value
        }

    /** Sends the change of the signed-in user's password; the server checks the current one. */
    fun submitChangePassword() {
        val change = passwordChange.value ?: return
        val user = DataManager.getUser()
        val params = LinkedHashMap<String, String>()
        params["cid"] = user.companyid.toString()
        params["empid"] = user.id.toString()
        params["oldpassword"] = change.nowPassword
        params["newpassword"] = change.password
        val json = AppUtils.getJson(params)
        request = RxRetrofitManager.getInstance().apiService
            .updatePassword(json, "xinglvand", CommonRequestParams.getSign(json))
            .compose(RxTransformer.transformer())
            .subscribe({
                toastData.value = it.msg
                changePasswordResult.value = it.status == 200
            }, {
                toastData.value = Utils.getString(R.string.error_msg)
            })
    }

    override fun onCleared() {
        request?.dispose()
    }
}
