package com.google.zxing.qrcode.decoder;

import com.google.zxing.common.BitMatrix;

import qrcode.FormatInfo;

/**
 * Own helper in ZXing's QR decoder package: the steps the decoder keeps package-private, for
 * CallbackHub's copy of the QR decoder (format and version info, data masks, mirrored metadata).
 */
public final class QrDecoderAccess {
    // Null when the two format info readings match no known pattern
    public static FormatInfo decodeFormatInformation(int bits1, int bits2) {
        FormatInformation info = FormatInformation.decodeFormatInformation(bits1, bits2);
        if (info == null) {
            return null;
        }
        return new FormatInfo(info.getErrorCorrectionLevel(), info.getDataMask());
    }

    public static Version decodeVersionInformation(int versionBits) {
        return Version.decodeVersionInformation(versionBits);
    }

    public static void unmaskBitMatrix(int dataMask, BitMatrix bits, int dimension) {
        DataMask.values()[dataMask].unmaskBitMatrix(bits, dimension);
    }

    public static QRCodeDecoderMetaData metaData(boolean mirrored) {
        return new QRCodeDecoderMetaData(mirrored);
    }
}
