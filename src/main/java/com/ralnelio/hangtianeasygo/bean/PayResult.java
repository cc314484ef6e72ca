/*
 * The constructor splits Alipay's raw answer at ';' and keeps resultStatus, result and memo, each
 * with its braces removed by getValue. An empty or null answer leaves all three null.
 */
package com.ralnelio.hangtianeasygo.bean;

import android.text.TextUtils;

/**
 * Alipay's answer to PayTask.pay, which reads "resultStatus={9000};memo={...};result={...}".
 * resultStatus 9000 means paid, 8000 means the payment is still being confirmed.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Parts matching none of the three prefixes are ignored, and a key that appears twice
        // keeps its last value.
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus={")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result={")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo={")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // For "memo={ok}", the prefix "memo={" is 6 characters long and the closing brace is cut
        // off, so substring(6, 8) gives "ok".
        int end = content.endsWith("}") ? content.length() - 1 : content.length();
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
