package qrcode;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

// The error correction level and data mask read from a QR code's format info
public final class FormatInfo {
    public final ErrorCorrectionLevel errorLevel;
    public final int dataMaskIndex;

    public FormatInfo(ErrorCorrectionLevel errorLevel, int dataMaskIndex) {
        this.errorLevel = errorLevel;
        this.dataMaskIndex = dataMaskIndex;
    }
}
