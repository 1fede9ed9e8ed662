/*
 * Builds an RSAPublicKey by handing an X.509 key spec made from the given string to the RSA
 * KeyFactory.
 */
package app.security;

import com.meizu.cloud.pushinternal.DebugLogger;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public abstract class RsaUtils {
    public static final Charset utf8 = Charset.forName("UTF-8");

    /**
     * Returns null when RSA is unavailable or the spec is not a valid public key, so callers must
     * check for null; other runtime exceptions are not caught.
     */
    public static RSAPublicKey loadPublicKey(String publicKey) {
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(com.meizu.cloud.pushsdk.networking.okio.a_2.a(publicKey));
            return (RSAPublicKey) factory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            DebugLogger.e("RSAUtils", "loadPublicKey NoSuchAlgorithmException " + e.getMessage());
        } catch (InvalidKeySpecException e2) {
            DebugLogger.e("RSAUtils", "loadPublicKey InvalidKeySpecException " + e2.getMessage());
        }
        return null;
    }

}
