package codec;

import z5.a_2;

public abstract class Node {
    public static final LiteralNode ORIGIN = new LiteralNode(null, 0, 0);
    public final Node parent;
    public Node(Node parent) {
        this.parent = parent;
    }
    public abstract void write(a_2 bits, byte[] data);
}
