/*
 * Static string helpers for styling text spans, masking and checking mainland-style mobile
 * numbers, and parsing numbers with a fallback of 0.
 */
package app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.util.regex.Pattern;

public abstract class StringUtils {
    /**
     * Matches exactly 11 digits that start with 1 and whose second digit is from 3 to 9.
     */
    public static final Pattern phonePattern = Pattern.compile("^1[3-9]\\d{9}$");


    public static SpannableString colorSpan(int start, int color, String content) {
        SpannableString spanStr = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // The span always ends at index 7, whatever start is. content must be at least 7
        // characters long with start no greater than 7, or setSpan throws.
        spanStr.setSpan(span, start, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    public static SpannableString relativeSize(String content, int start, int end, float sizeProportion) {
        SpannableString spanStr = new SpannableString(content);
        RelativeSizeSpan span = new RelativeSizeSpan(sizeProportion);
        // Scales the characters from start up to end, exclusive, by sizeProportion. With
        // INCLUSIVE_EXCLUSIVE, text later inserted at start takes on the span, but text inserted
        // at end does not.
        spanStr.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanStr;
    }



    public static String maskPhone(String phone) {
        String result = phone;
        if (!isBlank(phone)) {
            result = phone;
            if (phone.length() == 11) {
                // Keeps the first 3 and last 4 characters, so "13812345678" becomes "138****5678".
                // Blank input, and input of any other length, is returned unchanged.
                result = phone.substring(0, 3) + "****" + phone.substring(7);
            }
        }

        return result;
    }

    public static boolean isNullOrEmpty(String text) {
        boolean result = true;
        if (text != null && text.length() != 0) {
            result = false;
        }

        return result;
    }


    public static boolean isBlank(String text) {
        boolean result = true;
        // Unlike isNullOrEmpty, a whitespace-only string such as "  " counts as blank here.
        if (text != null && text.trim().length() != 0) {
            result = false;
        }

        return result;
    }

    public static boolean isPhoneNumber(String text) {
        boolean result = false;
        if (text != null) {
            result = phonePattern.matcher(text).matches();
        }

        return result;
    }

    public static int parseIntOrZero(String text) {
        int result = 0;
        if (!isNullOrEmpty(text)) {

            try {
                // Any parse failure yields 0. This covers "12a", values out of int range and text
                // with padding such as " 5", because parseInt does not trim.
                result = Integer.parseInt(text);
            } catch (Exception e) {
                result = 0;
            }

        }

        return result;
    }

    public static long parseLongOrZero(String text) {
        long result = 0L;
        if (!isNullOrEmpty(text)) {
            try {
                // Same fallback as parseIntOrZero, applied to the long range.
                result = Long.parseLong(text);
            } catch (Exception e) {
                result = 0;
            }
        }

        return result;
    }
}
