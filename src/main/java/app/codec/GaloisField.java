/*
 * Builds exponent and log tables once per field, so multiply and inverse become table lookups. It
 * also holds the shared zero and one polynomials that GaloisPolynomial returns as shortcuts.
 */
package app.codec;

/**
 * Galois field GF(size) of the Reed-Solomon decoder, built from a primitive polynomial.
 * generatorBase is b in the generator roots alpha^(b + i).
 */
public final class GaloisField {
    /** GF(64), primitive x^6 + x + 1, generator base 1. */
    public static final GaloisField DECODER_FIELD = new GaloisField(0x43, 64, 1);
    /** GF(256), primitive x^8 + x^4 + x^3 + x^2 + 1, generator base 0. */
    public static final GaloisField QR_CODE_FIELD = new GaloisField(0x011D, 256, 0);

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zero;
    public final GaloisPolynomial one;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        // Each step multiplies by alpha; when the value overflows, the primitive is XORed in and
        // the result masked. In GF(64), 32 doubles to 64, and 64 ^ 0x43 = 3, so alpha^6 = 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Only size - 1 nonzero elements exist. logTable[0] stays 0 and is never read, because
        // multiply and inverse handle 0 first.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPolynomial(this, new int[]{0});
        one = new GaloisPolynomial(this, new int[]{1});
    }

    /** coefficient * x^degree. */
    public GaloisPolynomial buildMonomial(int degree, int coefficient) {
        // A zero coefficient returns the shared zero. Otherwise only the leading entry is set:
        // degree 3 with coefficient 5 gives {5,0,0,0}.
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPolynomial(this, coefficients);
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Exponents add modulo size - 1. In GF(64), 2 * 32 = exp[(1 + 5) % 63] = exp[6] = 3.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // Exponents wrap at size - 1, so alpha^(size - 1 - log a) is the inverse; for a = 1 this
        // reads expTable[size - 1], which is 1.
        return expTable[size - logTable[a] - 1];
    }
}
