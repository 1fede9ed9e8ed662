// Stands in for the Huawei AGConnect config decryptor (PBKDF2 key from four parts): this build
// carries no decryption of config values, so decrypt gives no plain text.
package crypto;

import popup.motion.ViewRegion;

public final class KeyDecryptor {

    public final ViewRegion keySpec;

    public KeyDecryptor(ViewRegion keySpec) {
        this.keySpec = keySpec;
    }

    // null: no value is decrypted here
    public String decrypt(String value) {
        return null;
    }
}
