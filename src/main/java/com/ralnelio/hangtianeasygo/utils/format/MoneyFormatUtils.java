package com.ralnelio.hangtianeasygo.utils.format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额格式化：保留两位小数，如"12.5"得"12.50"；空或非数字得""。
 */
public class MoneyFormatUtils {

    public static String formatMoney(String money) {
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
