/*
 * Serves MediaDataSource reads from a single ByteBuffer and reports the buffer's limit as the
 * size.
 */
package media;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

// A MediaDataSource over a ByteBuffer.
public final class ByteBufferDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (position >= this.buffer.limit()) {
            return -1;
        }
        // Each read moves the buffer's own position, so reads on it run one at a time. The int
        // cast holds because position is below the limit.
        this.buffer.position((int) position);
        // Reads near the end return fewer bytes. With limit 10, position 8 and size 5, only 2
        // bytes come back.
        int count = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return this.buffer.limit();
    }

    @Override
    public void close() {
    }
}
