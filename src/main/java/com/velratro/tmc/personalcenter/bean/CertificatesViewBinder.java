package com.velratro.tmc.personalcenter.bean;

/**
 * How the personal centre shows certificate numbers and phone numbers.
 */
public class CertificatesViewBinder {

    /**
     * The number with its middle hidden: the first 3 and the last 4 characters stay, each one between
     * becomes "*" (a number of 7 characters or fewer is shown as it is).
     */
    public static String getSafeString(String s) {
        if (s == null || s.length() <= 7) return s;
        StringBuilder b = new StringBuilder(s.substring(0, 3));
        for (int i = 3; i < s.length() - 4; i++) b.append('*');
        return b.append(s.substring(s.length() - 4)).toString();
    }
}
