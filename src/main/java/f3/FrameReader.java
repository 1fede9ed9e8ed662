package f3;

import java.io.IOException;

/**
 * Reader of an animated image's frames; reset() goes back to the start.
 */
public interface FrameReader {
    void reset() throws IOException;
}
