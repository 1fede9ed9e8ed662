/*
 * Immutable step in a bit-cost comparison between encodings. It holds the chain of emitted nodes,
 * the current mode, the length of an open byte run and the bits spent so far. step, withMode and
 * withEscape each return a new state, and canReplaceWith compares two states' costs. Latch table
 * entries pack the code into the low 16 bits and its bit length above them.
 */
package codec;

public final class EncodingState {
	
    /**
     * Root node, mode 0, no open run and zero cost.
     */
    public static final EncodingState INITIAL = new EncodingState(Node.ORIGIN, 0, 0, 0);
    
    public final Node node;
    public final int mode;
    public final int length;
    public final int cost;
    
    public EncodingState(Node node, int mode, int length, int cost) {
        this.node = node;
        this.mode = mode;
        this.length = length;
        this.cost = cost;
    }
    
    public EncodingState step(int i) {
        Node newNode = node;
        int newMode = mode;
        int newCost = cost;
        
        // modes 2 and 4 first switch to mode 0
        if (newMode == 4 || newMode == 2) {
            // Example: an entry (5 << 16) | code appends that code as 5 bits and adds 5 to the
            // cost.
            int latch = ModeTables.latchCodes[newMode][0];
            newNode = new LiteralNode(newNode, latch & 0xFFFF, latch >> 16);
            newCost += latch >> 16;
            newMode = 0;
        }
        
        // The first byte of a run and the 32nd each cost 18 bits, the 63rd costs 9 and all others
        // 8, so a 3-byte run costs 18+8+8 = 34.
        if (length == 0 || length == 31) newCost += 18;
        else if (length == 62) newCost += 9;
        else newCost += 8;
        
        EncodingState ret = new EncodingState(newNode, newMode, length + 1, newCost);
        // At 2078 pending bytes the run closes at once, and later bytes start a new run.
        if (ret.length == 2078) {
            return ret.closeRun(i + 1);
        }
        return ret;
    }
    
    public EncodingState closeRun(int i) {
        if (length == 0) return this;
        // Example: length 3 closed at i = 10 records a run starting at 7; the cost is unchanged
        // because step already charged for it.
        return new EncodingState(new RunNode(node, i - length, length), mode, 0, cost);
    }
    
    public boolean canReplaceWith(EncodingState other) {
        int node_len = length;
        int cand_len = other.length;
        
        int curr_closing = 0,
            best_closing = 0;
        
        if (node_len < cand_len) {
            if (cand_len > 62) best_closing = 18 + 3;
            else if (cand_len > 31) best_closing = 18 + 2;
            else if (cand_len > 0) best_closing = 9 + 1;
            
            if (node_len > 62) curr_closing = 18 + 3;
            else if (node_len > 31) curr_closing = 18 + 2;
            else if (node_len > 0) curr_closing = 9 + 1;
        } else if (node_len > cand_len) {
            if (cand_len > 0) best_closing = 9 + 1;
        }
        
        int latch_cost = ModeTables.latchCodes[mode][other.mode] >> 16;
        // Example: this state has cost 100 and no run, other has cost 125 and a 40-byte run, and
        // the latch cost is 0. Then 100 + 20 − 0 = 120 ≤ 125, so the method returns true.
        if (cost + latch_cost + best_closing - curr_closing > other.cost) return false;
        return true;
    }
    
    public EncodingState withMode(int newMode, int enc) {
        int newCost = cost;
        Node newNode = node;
        int oldMode = mode;
        int modeBits = newMode == 2 ? 4 : 5;
        
        if (newMode != oldMode) {
            int latch = ModeTables.latchCodes[oldMode][newMode];
            newNode = new LiteralNode(newNode, latch & 0xFFFF, latch >> 16);
            newCost += latch >> 16;
        }
        
        newNode = new LiteralNode(newNode, enc, modeBits);
        // The run length resets without creating a RunNode, so any open run must be closed before
        // this call.
        return new EncodingState(newNode, newMode, 0, newCost + modeBits);
    }
    
    public EncodingState withEscape(int pos, int chr) {
        int curMode = mode;
        int modeBits = curMode == 2 ? 4 : 5;
        
        int escape = ModeTables.escapeCodes[curMode][pos];
        Node newNode = new LiteralNode(node, escape, modeBits);
        newNode = new LiteralNode(newNode, chr, 5);
        
        // Adds the escape code (4 bits in mode 2, 5 otherwise) plus 5 bits for chr; the mode does
        // not change.
        return new EncodingState(newNode, curMode, 0, cost + modeBits + 5);
    }
    
    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[mode], cost, length);
    }
}
