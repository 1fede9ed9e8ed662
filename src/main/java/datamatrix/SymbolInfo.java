/*
 * Defines a fixed table of thirty symbol layouts. Each layout has an id, matrix and data-region
 * sizes, and an error-correction description held in a c1_2, and the constructor derives a
 * capacity from that description. The static block first builds one c1_2 per layout and then fills
 * SYMBOLS in the same order. Ids 1 to 24 have equal width and height, and ids 25 to 30 are
 * rectangular. SYMBOLS is a public array filled once when the class loads, and its order follows
 * the ids.
 */
package datamatrix;

import com.xiaomi.push.service.c1_2;

public final class SymbolInfo {
    public static final SymbolInfo[] SYMBOLS;
    /**
     * Set once in the constructor from the blocks in ecBlocks and never updated afterwards.
     */
    public final int dataCapacity;
    public final int dataHeight;
    public final int dataWidth;
    public final int matrixHeight;
    public final int matrixWidth;
    /**
     * The constructor reads field a as an int that is added to each block's codewords, and field b
     * as an EcBlock[] array.
     */
    public final c1_2 ecBlocks;
    public final int symbolId;

    static {
        // Each pair of lines makes one EcBlock with variant 0 and wraps it, together with an int,
        // in a c1_2. The pairs run in the same order as the SYMBOLS entries that use them.
        EcBlock ecBlock = new EcBlock(1, 3, 0);
        c1_2 blocks1 = new c1_2(5, ecBlock);
        EcBlock ecBlock2 = new EcBlock(1, 5, 0);
        c1_2 blocks2 = new c1_2(7, ecBlock2);
        EcBlock ecBlock3 = new EcBlock(1, 8, 0);
        c1_2 blocks3 = new c1_2(10, ecBlock3);
        EcBlock ecBlock4 = new EcBlock(1, 12, 0);
        c1_2 blocks4 = new c1_2(12, ecBlock4);
        EcBlock ecBlock5 = new EcBlock(1, 18, 0);
        c1_2 blocks5 = new c1_2(14, ecBlock5);
        EcBlock ecBlock6 = new EcBlock(1, 22, 0);
        c1_2 blocks6 = new c1_2(18, ecBlock6);
        EcBlock ecBlock7 = new EcBlock(1, 30, 0);
        c1_2 blocks7 = new c1_2(20, ecBlock7);
        EcBlock ecBlock8 = new EcBlock(1, 36, 0);
        c1_2 blocks8 = new c1_2(24, ecBlock8);
        EcBlock ecBlock9 = new EcBlock(1, 44, 0);
        c1_2 blocks9 = new c1_2(28, ecBlock9);
        EcBlock ecBlock10 = new EcBlock(1, 62, 0);
        c1_2 blocks10 = new c1_2(36, ecBlock10);
        EcBlock ecBlock11 = new EcBlock(1, 86, 0);
        c1_2 blocks11 = new c1_2(42, ecBlock11);
        EcBlock ecBlock12 = new EcBlock(1, 114, 0);
        c1_2 blocks12 = new c1_2(48, ecBlock12);
        EcBlock ecBlock13 = new EcBlock(1, 144, 0);
        c1_2 blocks13 = new c1_2(56, ecBlock13);
        EcBlock ecBlock14 = new EcBlock(1, 174, 0);
        c1_2 blocks14 = new c1_2(68, ecBlock14);
        EcBlock ecBlock15 = new EcBlock(2, 102, 0);
        c1_2 blocks15 = new c1_2(42, ecBlock15);
        EcBlock ecBlock16 = new EcBlock(2, 140, 0);
        c1_2 blocks16 = new c1_2(56, ecBlock16);
        EcBlock ecBlock17 = new EcBlock(4, 92, 0);
        c1_2 blocks17 = new c1_2(36, ecBlock17);
        EcBlock ecBlock18 = new EcBlock(4, 114, 0);
        c1_2 blocks18 = new c1_2(48, ecBlock18);
        EcBlock ecBlock19 = new EcBlock(4, 144, 0);
        c1_2 blocks19 = new c1_2(56, ecBlock19);
        EcBlock ecBlock20 = new EcBlock(4, 174, 0);
        c1_2 blocks20 = new c1_2(68, ecBlock20);
        EcBlock ecBlock21 = new EcBlock(6, 136, 0);
        c1_2 blocks21 = new c1_2(56, ecBlock21);
        EcBlock ecBlock22 = new EcBlock(6, 175, 0);
        c1_2 blocks22 = new c1_2(68, ecBlock22);
        EcBlock ecBlock23 = new EcBlock(8, 163, 0);
        c1_2 blocks23 = new c1_2(62, ecBlock23);
        // Layout 24 has two block groups. Its c1_2 is therefore created empty, and a and b are
        // assigned directly instead of through the two-argument constructor.
        EcBlock[] ecBlockArr = {new EcBlock(8, 156, 0), new EcBlock(2, 155, 0)};
        c1_2 blocks24 = new c1_2();
        blocks24.a = 62;
        blocks24.b = ecBlockArr;
        EcBlock ecBlock24 = new EcBlock(1, 5, 0);
        c1_2 blocks25 = new c1_2(7, ecBlock24);
        EcBlock ecBlock25 = new EcBlock(1, 10, 0);
        c1_2 blocks26 = new c1_2(11, ecBlock25);
        EcBlock ecBlock26 = new EcBlock(1, 16, 0);
        c1_2 blocks27 = new c1_2(14, ecBlock26);
        EcBlock ecBlock27 = new EcBlock(1, 22, 0);
        c1_2 blocks28 = new c1_2(18, ecBlock27);
        EcBlock ecBlock28 = new EcBlock(1, 32, 0);
        c1_2 blocks29 = new c1_2(24, ecBlock28);
        EcBlock ecBlock29 = new EcBlock(1, 49, 0);
        c1_2 blocks30 = new c1_2(28, ecBlock29);
        // The arguments are id, matrixWidth, matrixHeight, dataWidth, dataHeight and the c1_2. For
        // example, id 25 is 8 wide and 18 high, with a 6 by 16 data region.
        SYMBOLS = new SymbolInfo[]{new SymbolInfo(1, 10, 10, 8, 8, blocks1), new SymbolInfo(2, 12, 12, 10, 10, blocks2), new SymbolInfo(3, 14, 14, 12, 12, blocks3), new SymbolInfo(4, 16, 16, 14, 14, blocks4), new SymbolInfo(5, 18, 18, 16, 16, blocks5), new SymbolInfo(6, 20, 20, 18, 18, blocks6), new SymbolInfo(7, 22, 22, 20, 20, blocks7), new SymbolInfo(8, 24, 24, 22, 22, blocks8), new SymbolInfo(9, 26, 26, 24, 24, blocks9), new SymbolInfo(10, 32, 32, 14, 14, blocks10), new SymbolInfo(11, 36, 36, 16, 16, blocks11), new SymbolInfo(12, 40, 40, 18, 18, blocks12), new SymbolInfo(13, 44, 44, 20, 20, blocks13), new SymbolInfo(14, 48, 48, 22, 22, blocks14), new SymbolInfo(15, 52, 52, 24, 24, blocks15), new SymbolInfo(16, 64, 64, 14, 14, blocks16), new SymbolInfo(17, 72, 72, 16, 16, blocks17), new SymbolInfo(18, 80, 80, 18, 18, blocks18), new SymbolInfo(19, 88, 88, 20, 20, blocks19), new SymbolInfo(20, 96, 96, 22, 22, blocks20), new SymbolInfo(21, 104, 104, 24, 24, blocks21), new SymbolInfo(22, 120, 120, 18, 18, blocks22), new SymbolInfo(23, 132, 132, 20, 20, blocks23), new SymbolInfo(24, 144, 144, 22, 22, blocks24), new SymbolInfo(25, 8, 18, 6, 16, blocks25), new SymbolInfo(26, 8, 32, 6, 14, blocks26), new SymbolInfo(27, 12, 26, 10, 24, blocks27), new SymbolInfo(28, 12, 36, 10, 16, blocks28), new SymbolInfo(29, 16, 36, 14, 16, blocks29), new SymbolInfo(30, 16, 48, 14, 22, blocks30)};
    }

    /**
     * Throws if ecBlocks is null or if its b field is not an EcBlock[] array, because both are
     * dereferenced before any check.
     */
    public SymbolInfo(int symbolId, int matrixWidth, int matrixHeight, int dataWidth, int dataHeight, c1_2 ecBlocks) {
        this.symbolId = symbolId;
        this.matrixWidth = matrixWidth;
        this.matrixHeight = matrixHeight;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.ecBlocks = ecBlocks;
        EcBlock[] ecBlockArr = (EcBlock[]) ecBlocks.b;
        int capacity = 0;
        // Sums (codewords + a) × count over the groups. For layout 24 that is (156+62)×8 +
        // (155+62)×2 = 1744 + 434 = 2178.
        for (EcBlock ecBlock : ecBlockArr) {
            int count = ecBlock.count;
            capacity += (ecBlock.codewords + ecBlocks.a) * count;
        }
        this.dataCapacity = capacity;
    }

    @Override
    public String toString() {
        // Only the numeric id is printed, so two layouts compare equal in text only if they share
        // an id.
        return String.valueOf(this.symbolId);
    }
}
