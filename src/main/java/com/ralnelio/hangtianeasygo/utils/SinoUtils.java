/*
 * Gathers shared constants, lookup tables and small converters. The lookups either index fixed
 * arrays or compare strings, and the helpers work on phone numbers, display density, dates and
 * bits. The one mutable piece of state is the public static login flag, which any class can read
 * or change.
 */
package com.ralnelio.hangtianeasygo.utils;

import android.content.Context;

import com.ralnelio.hangtianeasygo.R;
import com.ralnelio.hangtianeasygo.bean.CommonTelType;

import java.util.Calendar;
import java.util.Date;

/**
 * 掌上营业厅公用的状态、类型和小工具。
 */
public class SinoUtils {

    /** 是否已登录掌上营业厅 */
    public static boolean LOGIN_IN_STATUS = false;

    /** 服务页的十个分类，顺序与服务页的单选按钮一致，也是getImgs的类别 */
    public static final String[] serviceType = {"差旅服务", "疗休养", "通信服务", "物业服务", "水电服务",
            "幼儿教育", "便民服务", "交通出行", "家政服务", "云服务"};

    /** 常用电话分类 */
    public static final CommonTelType[] COMMON_TELS = {
            new CommonTelType("紧急求助", R.drawable.common_tel_emergency),
            new CommonTelType("医疗卫生", R.drawable.common_tel_medical),
            new CommonTelType("公共事业", R.drawable.common_tel_utility),
            new CommonTelType("交通出行", R.drawable.common_tel_traffic)};

    public enum VerifyTelType {REGISTER, FORGOT_PASSWORD}

    public enum ChangePasswordType {BBN_PSW, APP_PSW}

    public enum CommonTelSearchType {TITLE, KEY}

    public enum InvoiceInfoType {INVOICE, TRANSACTION_RECORD}

    public enum PowerTroubleType {SUBMIT, QUERY}

    /** 业务办理各类的按钮 */
    public static class BusinessManagementType {
        public static final String[] telManageTypes = {"修改功能", "来电显示", "电话复机"};
        public static final String[] bbnManageTypes = {"修改密码", "重置密码", "复机", "修改资费"};
        public static final String[] tvManageTypes = {"节目订购", "迪士尼频道"};
        public static final String[] troubleManageTypes = {"电话故障", "宽带故障", "电视故障"};
        public static final String[] otherManageTypes = {"投诉", "建议"};
    }

    /** 故障申报的类别：1-5为水、暖、电、气、楼宇，6-8为私人、公共、青年公寓维修 */
    public static class PoweTrouble {
        /**
         * Index 0 is an empty placeholder, so the kind numbers 1 to 8 index the array directly.
         */
        private static final String[] jobKinds = {"", "供水", "供暖", "供电", "燃气", "楼宇",
                "私人维修", "公共维修", "青年公寓"};

        /**
         * There is no range check: nId below 0 or above 8 throws ArrayIndexOutOfBoundsException. 0
         * gives an empty string, and 3 gives 供电.
         */
        public static String getJobKind(int nId) {
            return jobKinds[nId];
        }
    }

    /** 来电显示状态 */
    public static class TelFunctionInfo {
        public static String getStatus(int nStatus) {
            // Only 1 counts as on; every other value, including 0 and negatives, reads as 未开通.
            return nStatus == 1 ? "已开通" : "未开通";
        }
    }

    /** 快递状态，按服务器的status取，0为查无此单 */
    public static class DeliveryType {
        /**
         * The status is the array index, so 4 gives 签收; only values 0 to 7 are valid.
         */
        public static final String[] statusType = {"查无此单", "在途", "揽件", "疑难", "签收", "退签", "派件", "退回"};
    }

    /** 我的发布：有效(1)和失效(0)互换，得到要改成的状态 */
    public static class UseType {
        public static String opposite(String bValid) {
            // Null or any value other than "1" gives "1", so an unknown state flips to valid.
            return "1".equals(bValid) ? "0" : "1";
        }
    }

    /** 顺风车：查询者的身份换成列表中对方的身份 */
    public static class FreeRideType {
        public static String opposite(String freeRideType) {
            // Any value other than 车主, including null, gives 车主.
            return "车主".equals(freeRideType) ? "乘客" : "车主";
        }
    }

    public static boolean isMobileNO(String mobile) {
        // Eleven digits, a leading 1 and a second digit from 3 to 9. matches tests the whole
        // string, so spaces or a country prefix fail, and null gives false.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 is 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 日期是否在当前年月 */
    public static boolean isCurrentTimeYearMonth(Date date) {
        // Compares the year and the month in the device's default time zone; a null date throws.
        Calendar now = Calendar.getInstance();
        Calendar given = Calendar.getInstance();
        given.setTime(date);
        return now.get(Calendar.YEAR) == given.get(Calendar.YEAR)
                && now.get(Calendar.MONTH) == given.get(Calendar.MONTH);
    }

    /** 整数的低len位，高位在前，如(5,3)得{1,0,1} */
    public static byte[] intToBinaryByteArray(int value, int len) {
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            // Element i takes bit (len - 1 - i) of the value: for (6, 4) the loop reads bits 3, 2,
            // 1, 0 and gives {0, 1, 1, 0}. A len over 32 repeats bits, because int shifts use only
            // the low five bits. A len of 0 gives an empty array.
            bytes[i] = (byte) ((value >> (len - 1 - i)) & 1);
        }
        return bytes;
    }
}
