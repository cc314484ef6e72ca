/*
 * Base RxJava observer for API calls whose response beans carry a status and a message. It can
 * show a progress dialog from subscription until the first response or error. It also registers
 * the subscription's Disposable with ApiCancleManager under the pending tag. Each bean with status
 * 200 goes to the abstract onSuccess and any other status goes to onFailed. Throwables are sorted
 * into ExceptionType by onErrors, and solveException turns each type into an error dialog. onEnd
 * runs on completion or on error.
 */
package com.velratro.tmc.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.velratro.tmc.R;
import com.velratro.tmc.base.bean.BaseResponseBean;
import com.velratro.tmc.net.cancle.ApiCancleManager;
import com.velratro.tmc.utils.DeviceUtils;
import com.velratro.tmc.utils.DialogUtil;
import com.velratro.tmc.views.CustomProgressDialog;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Observer封装类
 */
public abstract class RxObserver<T extends BaseResponseBean> implements Observer<T> {
    /**
     * Dismissed and set to null by stopProgressDialog, so after the first response or error it
     * stays null unless createProgressDialog runs again.
     */
    private CustomProgressDialog progressDialog;
    private Context context;
    /**
     * Only assigned in onSubscribe, and only when the device is online and ApiCancleManager holds
     * a non-empty tag.
     */
    private String tag;
    private static final String TAG = "RxObserver";
    /**
     * Package-private flag that gates every dialog call in the Rx callbacks; it defaults to false.
     */
    boolean isShowProgress;

    /**
     * isShowProgress keeps its default false here, so the Rx callbacks neither show nor stop the
     * dialog built below.
     */
    public RxObserver(Context context, boolean isCancel) {
        this.context = context;
        createProgressDialog(context, isCancel, "");
    }

    public RxObserver(Context context, boolean isCancel, boolean isShowProgress) {
        this.context = context;
        this.isShowProgress = isShowProgress;
        if (isShowProgress)
            createProgressDialog(context, isCancel, "");
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (isShowProgress)
            showProgressDialog();
        // The Disposable is registered only when online and a non-empty tag is pending, which lets
        // ApiCancleManager dispose this request by that tag.
        if (DeviceUtils.isNetworkConnected(context)) {
            tag = ApiCancleManager.getInstance().getTagValue();
            if (!TextUtils.isEmpty(tag))
                ApiCancleManager.getInstance().add(tag, d);
        }
    }

    @Override
    public void onNext(@NonNull T o) {
        if (isShowProgress)
            stopProgressDialog();
        // Success depends on the bean's own status, not the HTTP status: an HTTP 200 reply whose
        // bean holds status 500 goes to onFailed, not to onError.
        if (o.getStatus() == 200) {
            onSuccess(o);
        } else {
            onFailed(o);
        }
    }

    @Override
    public void onComplete() {
        Log.i("TAG", "RxObserver------> onComplete()");
        onEnd();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        if (isShowProgress)
            stopProgressDialog();
        // onEnd runs before the error dialog is raised; on success it runs later, from onComplete.
        onEnd();
        onErrors(e);
        Log.e(TAG, "onError: " + e, null);
    }


    /**********异常处理  start*/

    /**
     * ********************** 枚举异常类型
     */
    public enum ExceptionType {
        /**
         * 异常，网络不好，请检查您的网络
         */
        BAD_NETWORK,

        /**
         * 解析数据失败
         */
        PARSE_DATA_ERROR,

        /**
         * 请求资源不可用
         */
        UNFOUND_ERROR,

        /**
         * 请求超时
         */
        TIMEOUT_ERROR,

        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }


    /**********************    抽象方法   start*/

    /**
     * 成功回调
     */
    public abstract void onSuccess(T response);

    /**
     * Hook with an empty default, called from both onComplete and onError.
     */
    public void onEnd() {
    }

    /**********************    基本方法   start*/

    /**
     * 初始化进度条
     */
    public void createProgressDialog(Context context, boolean isCancel, String msg) {
        try {
            // A previous dialog is dismissed first, so calling this twice does not leave the first
            // dialog on screen.
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
            if (progressDialog == null) {
                progressDialog = CustomProgressDialog.createDialog(context, isCancel, msg);
                progressDialog.setCanceledOnTouchOutside(false);
            }
        } catch (Exception e) {
            // A failure here may leave progressDialog null, and showProgressDialog and
            // stopProgressDialog then skip it.
            e.printStackTrace();
        }
    }


    /**
     * 显示加载进度条(默认样式)
     */
    public void showProgressDialog() {
        try {
            if (progressDialog != null)
                progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭进度条
     */
    public void stopProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Nulling the field makes a second stop call do nothing.
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 失败回调
     */
    public void onFailed(T response) {
        // Default handling for a non-200 bean; override it to react differently.
        DialogUtil.errorDialog(context, response.getMsg());
    }

    /**
     * @描述 异常处理：网络差或服务器出错
     */
    public void onErrors(@NonNull Throwable e) {
        //网络差，请检查您的网络
        if (e instanceof UnknownHostException || e instanceof java.net.ConnectException) {
            // For example, a failed DNS lookup or a refused connection.
            solveException(ExceptionType.BAD_NETWORK);
        }
        //解析数据异常
        else if (e instanceof com.google.gson.JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            solveException(ExceptionType.PARSE_DATA_ERROR);
        }
        //请求资源不可用，一般是服务器接口配置问题
        else if (e instanceof HttpException) {
            // Retrofit throws HttpException on a non-2xx HTTP status, so a 404 maps to
            // UNFOUND_ERROR.
            solveException(ExceptionType.UNFOUND_ERROR);
        }
        //请求超时
        else if (e instanceof SocketTimeoutException) {
            // Raised, for example, when a read passes RxRetrofitManager's 15-second timeout.
            solveException(ExceptionType.TIMEOUT_ERROR);
        } else {
            solveException(ExceptionType.UNKNOWN_ERROR);
        }
    }

    /**
     * @描述 异常解析
     */
    public void solveException(ExceptionType type) {
        // UNFOUND_ERROR and TIMEOUT_ERROR share one message, while PARSE_DATA_ERROR and
        // UNKNOWN_ERROR both use the error_msg string resource.
        switch (type) {
            case BAD_NETWORK:
                DialogUtil.errorDialog(context, "确保您的网络通畅，请重试");
                break;
            case PARSE_DATA_ERROR:
                DialogUtil.errorDialog(context, context.getString(R.string.error_msg));
                break;
            case UNFOUND_ERROR:
                DialogUtil.errorDialog(context, "系统偶尔也会累，请重试");
                break;
            case TIMEOUT_ERROR:
                DialogUtil.errorDialog(context, "系统偶尔也会累，请重试");
                break;
            case UNKNOWN_ERROR:
                DialogUtil.errorDialog(context, context.getString(R.string.error_msg));
                break;
            default:
                break;
        }
    }

}
