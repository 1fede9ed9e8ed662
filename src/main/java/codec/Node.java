/*
 * Base of a chain of encoding steps linked through parent. ORIGIN, a zero-bit literal with no
 * parent, is the root that EncodingState.INITIAL uses.
 */
package codec;

import com.google.zxing.common.BitArray;

public abstract class Node {
    public static final LiteralNode ORIGIN = new LiteralNode(null, 0, 0);
    public final Node parent;
    public Node(Node parent) {
        this.parent = parent;
    }
    public abstract void write(BitArray bits, byte[] data);
}
