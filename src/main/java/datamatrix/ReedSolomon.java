package datamatrix;

/**
 * Data Matrix ECC 200 error correction: Reed-Solomon over GF(256) with the field polynomial
 * 0x12d; the generator for n check words is (x + 2^1)(x + 2^2)...(x + 2^n).
 */
public final class ReedSolomon {
    // The check word counts a block may have.
    public static final int[] FACTOR_SETS = {5, 7, 10, 11, 12, 14, 18, 20, 24, 28, 36, 42, 48, 56, 62, 68};

    private static final int[] LOG = new int[256];
    private static final int[] ALOG = new int[255];

    static {
        int p = 1;
        for (int i = 0; i < 255; i++) {
            ALOG[i] = p;
            LOG[p] = i;
            p <<= 1;
            if (p >= 256) {
                p ^= 0x12d;
            }
        }
    }

    private ReedSolomon() {
    }

    private static int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return ALOG[(LOG[a] + LOG[b]) % 255];
    }

    // Coefficients of the generator without its leading term, lowest power first.
    private static int[] generator(int numECWords) {
        int table = -1;
        for (int i = 0; i < FACTOR_SETS.length; i++) {
            if (FACTOR_SETS[i] == numECWords) {
                table = i;
                break;
            }
        }
        if (table < 0) {
            throw new IllegalArgumentException("Illegal number of error correction codewords specified: " + numECWords);
        }
        int[] poly = new int[numECWords + 1];
        poly[0] = 1;
        for (int i = 1; i <= numECWords; i++) {
            int root = ALOG[i];
            for (int k = i; k > 0; k--) {
                poly[k] = poly[k - 1] ^ multiply(poly[k], root);
            }
            poly[0] = multiply(poly[0], root);
        }
        int[] factors = new int[numECWords];
        System.arraycopy(poly, 0, factors, 0, numECWords);
        return factors;
    }

    // The check words of one block of data codewords.
    public static String createBlock(int numECWords, String codewords) {
        int[] poly = generator(numECWords);
        char[] ecc = new char[numECWords];
        for (int i = 0; i < codewords.length(); i++) {
            int m = ecc[numECWords - 1] ^ codewords.charAt(i);
            for (int k = numECWords - 1; k > 0; k--) {
                ecc[k] = (char) (ecc[k - 1] ^ multiply(m, poly[k]));
            }
            ecc[0] = (char) multiply(m, poly[0]);
        }
        char[] eccReversed = new char[numECWords];
        for (int i = 0; i < numECWords; i++) {
            eccReversed[i] = ecc[numECWords - i - 1];
        }
        return String.valueOf(eccReversed);
    }
}
