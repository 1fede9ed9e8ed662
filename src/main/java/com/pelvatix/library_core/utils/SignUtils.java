/*
 * Builds request signatures. Each sign method joins name=value pairs with no separators in a fixed
 * order, appends the app secret last, takes the MD5 of that string and returns it as 32 lowercase
 * hex characters. getMD5 hashes the string's bytes, and byteArrayToHex turns the 16-byte digest
 * into uppercase hex, which the sign methods then lowercase.
 */
package com.pelvatix.library_core.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

    /**
     * loginUid	用户登陆的uid	是	string
     * time	当前时间	是	string
     * pageNum	当前页码	是	string
     * owntime	报警时间戳	否	string
     * appid	appid	是	string
     * appsecretkey	appsecretkey	是	string
     */
    public static String getAlarmSign(String loginUid, String ownTime, String time, String pageNum, String appid, String appsecretkey) {
        String finalSrc = "";
        // owntime enters the string only when it is present. pageNum, time and uid are lowercased,
        // but appid and the secret keep their case: appid a, pageNum 1, time T, uid U and secret s
        // give appid=apagenum=1time=tuid=uappsecretkey=s.
        if (ownTime != null && !ownTime.isEmpty()) {
            String ownTimeLower = ownTime.toLowerCase();
            String pageNumLower = pageNum.toLowerCase();
            String timeLower = time.toLowerCase();
            String loginUidLower = loginUid.toLowerCase();
            finalSrc = "appid=" + appid + "owntime=" + ownTimeLower + "pagenum=" +
                    pageNumLower + "time=" + timeLower +
                    "uid=" + loginUidLower + "appsecretkey=" + appsecretkey;
        } else {
            String pageNumLower = pageNum.toLowerCase();
            String timeLower = time.toLowerCase();
            String loginUidLower = loginUid.toLowerCase();
            finalSrc = "appid=" + appid + "pagenum=" + pageNumLower + "time=" + timeLower +
                    "uid=" + loginUidLower + "appsecretkey=" + appsecretkey;
        }

        String md5Src = finalSrc;
        try {
            md5Src = getMD5(finalSrc);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Src.toLowerCase();
    }


    public static String getCloudSign(String uid, String date, String startTime, String appid, String appsecretkey) {
        String finalSrc = "";
        // startTime must not be null. An empty startTime drops the starttime pair, and as above
        // only date, startTime and uid are lowercased.
        if (!startTime.isEmpty()) {
            String dateLower = date.toLowerCase();
            String startTimeLower = startTime.toLowerCase();
            String uidLower = uid.toLowerCase();
            finalSrc = "appid=" + appid + "date=" + dateLower + "starttime=" + startTimeLower + "uid=" + uidLower + "appsecretkey=" + appsecretkey;
        } else {
            String dateLower = date.toLowerCase();
            String uidLower = uid.toLowerCase();
            finalSrc = "appid=" + appid + "date=" + dateLower + "uid=" + uidLower + "appsecretkey=" + appsecretkey;
        }
        String md5Src = finalSrc;
        try {
            md5Src = getMD5(finalSrc);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Src.toLowerCase();
    }


    public static String getTransDataSign(String msg, String time, String type, String loginUid, String appsecretkey) {
        String finalSrc = "msg=" + msg + "time=" + time + "type=" + type + "uid=" + loginUid + "appsecretkey=" + appsecretkey;
        // Unlike the other sign methods, the whole source, secret included, is lowercased before
        // hashing.
        finalSrc = finalSrc.toLowerCase();
        String md5Src = finalSrc;
        try {
            md5Src = getMD5(finalSrc);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Src.toLowerCase();
    }


    public static String byteArrayToHex(byte[] tempBytes) {

        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'A', 'B', 'C',
                'D', 'E', 'F'};
        char str[] = new char[tempBytes.length * 2];

        int k = 0;
        for (byte byte0 : tempBytes) {
            // The byte widens to a sign-extended int, so masking after the shift keeps only the
            // high nibble. For 0xAB this gives 0xA and then 0xB, written as AB.
            str[k++] = hexDigits[byte0 >>> 4 & 0xf];
            str[k++] = hexDigits[byte0 & 0xf];
        }
        String s = new String(str);
        return s;

    }


    public static String getMD5(String src) throws NoSuchAlgorithmException {
        // getBytes uses the platform default charset, so non-ASCII input is hashed according to
        // that charset.
        byte[] tempBytes = src.getBytes();
        MessageDigest md5 = null;
        md5 = MessageDigest.getInstance("MD5");
        // 计算MD5摘要（16个字节）
        md5.update(tempBytes);
        byte[] tempDigest = md5.digest();
        // 把字节信息转换为字符串
        String md5Str = byteArrayToHex(tempDigest);
        // Returns 32 uppercase hex characters for the 16-byte digest.
        return md5Str.toUpperCase();
    }

}
