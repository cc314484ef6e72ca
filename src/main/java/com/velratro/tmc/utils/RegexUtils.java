package com.velratro.tmc.utils;

/**
 * The library's format checks of a phone number and an e-mail address.
 */
public class RegexUtils {

    public static boolean isMobileExact(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isMobileExact(input);
    }

    public static boolean isEmail(CharSequence input) {
        return com.blankj.utilcode.util.RegexUtils.isEmail(input);
    }
}
