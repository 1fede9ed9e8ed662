/*
 * Static bit helpers for building a 2D code. plotFinder draws nested square rings plus six corner
 * marks into a matrix. encodeWords packs bits into fixed-size words, passes them to an encoder
 * chosen by word size, and writes them out after leading padding. stuffBits splits bits into words
 * so that no written word is all zeros or all ones.
 */
package codec;

import app.push.b0_2;
import z5.a_2;
import z5.b_2;

public abstract class BitArrayUtil {
	
    public static final int[] EMPTY_INTS = {};
    
    public static void plotFinder(b_2 matrix, int center, int radius) {
        // Calls f for every cell on the four sides of each ring, at every even distance below
        // radius; for example, radius 5 gives rings at 0, 2 and 4.
        for (int r = 0; r < radius; r += 2) {
            int left = center - r;
            int right = center + r;
            int top = center - r;
            int bottom = center + r;
            for (int i = left; i <= right; i++) {
                matrix.f(i, top);
                matrix.f(i, bottom);
            }
            for (int i = top; i <= bottom; i++) {
                matrix.f(left, i);
                matrix.f(right, i);
            }
        }
    	// Six single marks follow: three at the (center−radius, center−radius) corner, two at
    	// (center+radius, center−radius) and the cell after it, and one beside (center+radius,
    	// center+radius).
    	int top = center - radius;
    	int left = center - radius;
    	int bottom = top + 1;
    	int right = left + 1;
    	int far = center + radius;
        matrix.f(top, left);
        matrix.f(bottom, left);
        matrix.f(top, right);
        matrix.f(far, top);
        matrix.f(far, bottom);
        matrix.f(far, far - 1);
    }
    public static a_2 encodeWords(final int maxDataBitCount, final int bitCount, final a_2 data) {
        int dataWordCount = data.b / bitCount;
	    
	    b6.a_2 gf;
	    // Only word sizes 4, 6, 8, 10 and 12 are accepted; any other size throws before anything
	    // is written.
	    switch (bitCount) {
	        case 4:
	            gf = b6.a_2.k;
	            break;
	        case 6:
	            gf = b6.a_2.j;
	            break;
	        case 8:
	            gf = b6.a_2.n;
	            break;
	        case 10:
	            gf = b6.a_2.i;
	            break;
	        case 12:
	            gf = b6.a_2.h;
	            break;
	        default:
	            throw new IllegalArgumentException("Unsupported word size "+bitCount);
	    }
	    
	    b0_2 encoder = new b0_2(gf);
	    int totalWordCount = maxDataBitCount / bitCount; 
	    int[] totalWords = new int[totalWordCount];
	    // convert from bits to words
	    dataWordCount = data.b / bitCount;
	    // Bits are packed most significant first, so with bitCount 4 the bits 1,0,1,1 give 11.
	    // Bits beyond the last whole word are dropped, and dataWordCount must not exceed
	    // totalWordCount.
	    for (int i = 0; i < dataWordCount; i++) {
	    	int value = 0;
	    	for (int k = 0; k < bitCount; k++) {
	    		value |= data.d(i * bitCount + k) ? (1 << (bitCount - k - 1)) : 0;
	    	}
	    	totalWords[i] = value;
	    }
	    encoder.k(totalWordCount - dataWordCount, totalWords);
	    // Example: maxDataBitCount 100 with bitCount 6 gives 16 words, with 4 zero bits written
	    // before them.
	    int padBits = maxDataBitCount % bitCount;
	    a_2 result = new a_2();
	    result.b(0, padBits);
	    for (int word : totalWords) {
	    	result.b(word, bitCount);
	    }
	    return result;
    }
    
    public static a_2 stuffBits(a_2 bits, int wordSize) {
    	a_2 result = new a_2();
    	int size = bits.b;
    	// All bits except the lowest; for example, wordSize 6 gives 0b111110.
    	int mask = ((1 << wordSize) - 1) - 1;
    	for (int i = 0; i < size; i += wordSize) {
    		int value = 0;
    		for (int k = 0; k < wordSize; k++) {
    			if (i + k < bits.b) {
    				boolean isSet = bits.d(i + k);
    				if (isSet) {
    					value |= 1 << (wordSize - 1 - k);
    				}
    			} else {
    				value |= 1 << (wordSize - 1 - k);
    			}
    		}
    		// Positions past the end count as 1s. With wordSize 4, 1111 is written as 1110 and
    		// 0000 as 0001, and each such case restarts one bit earlier.
    		int highBits = value & mask;
    		if (highBits == mask) {
    			// all upper bits set: write them with a 0 as lowest bit and re-read the last bit
    			result.b(highBits, wordSize);
    			i -= 1;
    		} else if (highBits == 0x00) {
    			// all upper bits clear: write the value with a 1 as lowest bit and re-read the last bit
    			result.b(value | 1, wordSize);
    			i -= 1;    			
    		} else {
    			result.b(value, wordSize);
    		}
    	}
    	return result;
    }

}
