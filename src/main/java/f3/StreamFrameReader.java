package f3;

import java.io.IOException;

/**
 * Frame reader over an input reader; resetting it resets the input.
 */
public final class StreamFrameReader implements FrameReader {
    public FrameReader input;

    @Override
    public void reset() throws IOException {
        input.reset();
    }
}
