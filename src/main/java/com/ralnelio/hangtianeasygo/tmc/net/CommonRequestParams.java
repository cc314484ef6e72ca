/*
 * Builds uppercased MD5 signatures: getSign hashes the string prefixed with the uppercased hash of
 * a fixed key, and getConSign hashes the string alone.
 */
package com.ralnelio.hangtianeasygo.tmc.net;

import com.ralnelio.hangtianeasygo.tmc.utils.AppUtils;

/**
 * 本类通常用于公共参数相关操作。比如接口新增签名sign的时候需要在类中进行相关的处理。
 */
public class CommonRequestParams {

    /**
     * 获取自定义的签名
     */
    public static String getSign(String str) {
        return AppUtils.getMD5(AppUtils.getMD5("YOUR_SIGN_KEY").toUpperCase() + str).toUpperCase();
    }

    public static String getConSign(String str) {
        return AppUtils.getMD5(str).toUpperCase();
    }

}
