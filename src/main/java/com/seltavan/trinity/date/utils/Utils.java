/*
 * Stateless static helpers used across screens: text and phone checks, dp-to-pixel conversion,
 * HTML rewriting passed through to DetailsAcricity, and MD5 hex digests.
 */
package com.seltavan.trinity.date.utils;

import android.content.Context;
import android.text.TextUtils;

import com.seltavan.trinity.view.activity.DetailsAcricity;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small helpers shared by the screens.
 */
public class Utils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * A mainland-China mobile number: 11 digits, 1 then 3-9.
     */
    public static boolean isChinaPhoneLegal(String mobile) {
        // The null check comes first so matches never runs on null; 13812345678 passes,
        // 12812345678 fails on its second digit.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest: 3dp at density 1.5 is 4.5, plus 0.5
        // gives 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // 让正文中的图片宽度铺满、高度自适应
    public static String getNewContent(String htmltext) {
        return DetailsAcricity.getNewContent(htmltext);
    }

    /**
     * Lower-case hex MD5 of origin's bytes in charsetName.
     */
    public static String MD5Encode(String origin, String charsetName) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(charsetName));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // The 0xff mask keeps negative bytes positive and %02x pads, so -1 gives ff, 5
                // gives 05, 32 chars in all.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
