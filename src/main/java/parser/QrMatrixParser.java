/*
 * Reads the 15-bit format info and the 18-bit version info from a square module matrix and passes
 * them to ZXing's decoding. Each result is cached after the first successful read. copyBit shifts
 * one module into an int per call, swapping coordinates when mirror is set. remask uses the cached
 * format info's mask index on the matrix.
 */
package parser;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.QrDecoderAccess;
import com.google.zxing.qrcode.decoder.Version;

import qrcode.DataMask;
import qrcode.FormatInfo;

/**
 * Reads a QR code's version and format info from its module matrix (ZXing's BitMatrixParser,
 * whose state CallbackHub's decoder copy sets directly). With mirror set, rows and columns are
 * read swapped.
 */
public final class QrMatrixParser {
    public final BitMatrix bitMatrix;
    public Version parsedVersion;
    public FormatInfo parsedFormatInfo;
    public boolean mirror;

    public QrMatrixParser(BitMatrix bitMatrix) throws FormatException {
        int dimension = bitMatrix.getHeight();
        // Only sizes 21, 25, 29 and so on, four apart, are accepted.
        if (dimension < 21 || (dimension & 0x03) != 1) {
            throw FormatException.getFormatInstance();
        }
        this.bitMatrix = bitMatrix;
    }

    public FormatInfo readFormatInformation() throws FormatException {
        if (parsedFormatInfo != null) {
            return parsedFormatInfo;
        }
        // Top-left copy, skipping the timing pattern bits
        int bits1 = 0;
        // Six bits are read here, then index 6 is skipped, then 7 and 8. The next row skips 6
        // again, giving 15 bits.
        for (int i = 0; i < 6; i++) {
            bits1 = copyBit(i, 8, bits1);
        }
        bits1 = copyBit(7, 8, bits1);
        bits1 = copyBit(8, 8, bits1);
        bits1 = copyBit(8, 7, bits1);
        for (int j = 5; j >= 0; j--) {
            bits1 = copyBit(8, j, bits1);
        }
        // Top-right / bottom-left copy
        int dimension = bitMatrix.getHeight();
        int bits2 = 0;
        // Seven bits from the far end plus eight from the other copy make the second 15-bit word.
        int jMin = dimension - 7;
        for (int j = dimension - 1; j >= jMin; j--) {
            bits2 = copyBit(8, j, bits2);
        }
        for (int i = dimension - 8; i < dimension; i++) {
            bits2 = copyBit(i, 8, bits2);
        }
        // Both copies are handed over together, and null means neither could be matched.
        parsedFormatInfo = QrDecoderAccess.decodeFormatInformation(bits1, bits2);
        if (parsedFormatInfo != null) {
            return parsedFormatInfo;
        }
        throw FormatException.getFormatInstance();
    }

    public Version readVersion() throws FormatException {
        if (parsedVersion != null) {
            return parsedVersion;
        }
        int dimension = bitMatrix.getHeight();
        // A size of 21 gives 1 and 45 gives 7. Versions up to 6 have no version bits, so the size
        // alone decides.
        int provisionalVersion = (dimension - 17) / 4;
        if (provisionalVersion <= 6) {
            return Version.getVersionForNumber(provisionalVersion);
        }
        // Top-right version info: 3 wide by 6 tall
        int versionBits = 0;
        int ijMin = dimension - 11;
        for (int j = 5; j >= 0; j--) {
            for (int i = dimension - 9; i >= ijMin; i--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        Version version = QrDecoderAccess.decodeVersionInformation(versionBits);
        // A decoded version is accepted only if its size equals the matrix size. Otherwise the
        // second copy is tried.
        if (version != null && version.getDimensionForVersion() == dimension) {
            parsedVersion = version;
            return version;
        }
        // Bottom-left version info: 6 wide by 3 tall
        versionBits = 0;
        for (int i = 5; i >= 0; i--) {
            for (int j = dimension - 9; j >= ijMin; j--) {
                versionBits = copyBit(i, j, versionBits);
            }
        }
        version = QrDecoderAccess.decodeVersionInformation(versionBits);
        if (version != null && version.getDimensionForVersion() == dimension) {
            parsedVersion = version;
            return version;
        }
        throw FormatException.getFormatInstance();
    }

    private int copyBit(int i, int j, int bits) {
        boolean bit = mirror ? bitMatrix.get(j, i) : bitMatrix.get(i, j);
        // Bits are taken most significant first. Reading a set module after 0b101 gives 0b1011.
        return bit ? (bits << 1) | 0x1 : bits << 1;
    }

    // Undoes the data mask applied by an earlier read, so the matrix can be read again
    public void remask() {
        // Without format info there is no mask index, so the matrix is left unchanged.
        if (parsedFormatInfo == null) {
            return;
        }
        DataMask dataMask = DataMask.values()[parsedFormatInfo.dataMaskIndex];
        dataMask.unmaskBitMatrix(bitMatrix, bitMatrix.getHeight());
    }
}
