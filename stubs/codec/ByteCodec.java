// Stand-in for the key-material decoder that com.bumptech.glide.d calls; its code is not part of
// this source, so nothing is decoded here.
package codec;

public final class ByteCodec {
    /**
     * Always throws: the decoder is not available. d.ivBytes() then falls back to a zero IV, and
     * d.encryptToHex/d.decryptHex return null.
     */
    public static byte[] decode(byte[] input) {
        throw new UnsupportedOperationException("key decoder not available");
    }
}
