package com.pelvatix.library_core.platform.util;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.utils.SignUtils;

import java.security.NoSuchAlgorithmException;

/**
 * 设备升级接口签名
 */
public class SignUtil {

    /**
     * MD5 of "time=" + timeStamp + "uid=" + uid + "appsecretkey=" + key, lower-case hex; the values are
     * lower-cased, the key (ZtAppSdk.transDataSecretKey) is not, as in SignUtils.getCloudSign.
     */
    public static String getNewSign(String uid, String timeStamp) {
        String src = "time=" + timeStamp.toLowerCase() + "uid=" + uid.toLowerCase()
                + "appsecretkey=" + ZtAppSdk.transDataSecretKey;
        String sign = src;
        try {
            sign = SignUtils.getMD5(src);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sign.toLowerCase();
    }
}
