package codec;

/**
 * Mode tables of the text encoder (modes 0 upper, 1 lower, 2 digit, 3 mixed, 4 punct). A latch
 * code holds its bit count in the high 16 bits and the code bits in the low 16; escapeCodes gives
 * the one-character shift code from a mode to another, -1 where there is none.
 */
public final class ModeTables {
    public static final String[] modeNames = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    public static final int[][] latchCodes = {
            {0, 327708, 327710, 327709, 656318},
            {590318, 0, 327710, 327709, 656318},
            {262158, 590300, 0, 590301, 932798},
            {327709, 327708, 656318, 0, 327710},
            {327711, 656380, 656382, 656381, 0},
    };

    public static final int[][] escapeCodes = {
            {-1, -1, -1, -1, 0, -1},
            {28, -1, -1, -1, 0, -1},
            {15, -1, -1, -1, 0, -1},
            {-1, -1, -1, -1, 0, -1},
            {-1, -1, -1, -1, -1, -1},
            {-1, -1, -1, -1, -1, -1},
    };

    private ModeTables() {
    }
}
