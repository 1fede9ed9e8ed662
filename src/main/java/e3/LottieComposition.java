package e3;

import android.graphics.Rect;

import java.nio.ByteBuffer;

import f3.FrameReader;

/**
 * Decoder of an animated image held in a byte buffer (source). decodeResult is the image's bounds
 * once decoded, DECODE_FAILED after a failed decode, null before.
 */
public abstract class LottieComposition {
    public static final Rect DECODE_FAILED = new Rect();
    public final Source source;
    public FrameReader frameReader;
    public Rect decodeResult;

    public LottieComposition(Source source) {
        this.source = source;
    }

    /** Reads the image header from the reader and returns its bounds. */
    public abstract Rect decode(FrameReader reader) throws Exception;

    public void applyResult(Rect bounds) {
        decodeResult = bounds;
    }

    /** The image data. */
    public static final class Source {
        public final ByteBuffer buffer;

        public Source(ByteBuffer buffer) {
            this.buffer = buffer;
        }
    }
}
