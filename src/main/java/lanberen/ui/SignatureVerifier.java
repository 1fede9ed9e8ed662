/*
 * Checks the signatures in packageInfo, which must hold a PackageInfo, against expectedKey, which
 * must be a String. Each signature's bytes are passed with block to n.a. The first non-null result
 * that differs from expectedKey is reported under "PublicKeyUnmatch" and makes verify return true.
 * Having no signatures, only matching results or only null results gives false.
 */
package lanberen.ui;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.text.TextUtils;

public final class SignatureVerifier {

    public Object expectedKey;
    public Object packageInfo;
    public int flags;

    public boolean verify(com.alipay.sdk.m.s.a block) {
        Signature[] signatures = ((PackageInfo) packageInfo).signatures;

        if (signatures != null && signatures.length != 0) {
            for (Signature signature : signatures) {
                byte[] toByteArray = signature.toByteArray();
                String key = com.alipay.sdk.m.u.n.a(block, toByteArray);
                if (key != null && !TextUtils.equals(key, (String) expectedKey)) {
                    String msg = "Got " + key + ", expected " + (String) expectedKey;
                    com.alipay.sdk.m.k.a.b(block, "biz", "PublicKeyUnmatch", msg);
                    return true;
                }
            }
        }
        return false;
    }
}
