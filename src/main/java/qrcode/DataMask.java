package qrcode;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.QrDecoderAccess;

// The eight QR data masks, in format info order; unmasking is ZXing's
public enum DataMask {
    DATA_MASK_000,
    DATA_MASK_001,
    DATA_MASK_010,
    DATA_MASK_011,
    DATA_MASK_100,
    DATA_MASK_101,
    DATA_MASK_110,
    DATA_MASK_111;

    public void unmaskBitMatrix(BitMatrix bits, int dimension) {
        QrDecoderAccess.unmaskBitMatrix(ordinal(), bits, dimension);
    }
}
