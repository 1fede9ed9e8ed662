package f3;

import java.nio.ByteBuffer;

/**
 * Reads an image from a byte buffer, starting at start.
 */
public final class ByteBufferInput implements FrameReader {
    public final ByteBuffer buffer;
    public final int start;

    public ByteBufferInput(ByteBuffer buffer, int start) {
        this.buffer = buffer;
        this.start = start;
    }

    @Override
    public void reset() {
        buffer.position(start);
    }
}
