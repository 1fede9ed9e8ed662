// Stand-in for the native GIF decoder behind android-gif-drawable's GifInfoHandle
// (libpl_droidsonroids_gif, which has no build for the host JVM): a Robolectric shadow that
// decodes the GIF in Java with Glide's gifdecoder and renders it frame by frame.
package pl.droidsonroids.gif;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private StandardGifDecoder decoder;
    private int loopCount, loop;
    private boolean recycled;

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        // Read in place: closing the descriptor's stream fails on a JVM that keeps java.io closed.
        byte[] bytes = new byte[(int) afd.getLength()];
        FileChannel channel = new FileInputStream(afd.getFileDescriptor()).getChannel();
        channel.position(afd.getStartOffset());
        for (int n = 0; n < bytes.length; ) {
            int read = channel.read(ByteBuffer.wrap(bytes, n, bytes.length - n));
            if (read < 0) break;
            n += read;
        }
        decoder = new StandardGifDecoder(new Bitmaps());
        if (decoder.read(bytes) != GifDecoder.STATUS_OK) {
            throw new GifIOException(GifError.OPEN_FAILED.errorCode, null);
        }
        loopCount = decoder.getNetscapeLoopCount() < 0 ? 1 : decoder.getNetscapeLoopCount();
    }

    /** Draws the next frame into the buffer; answers its delay, or -1 once the loops are done. */
    @Implementation
    protected synchronized long renderFrame(Bitmap buffer) {
        if (loopCount != 0 && loop >= loopCount) return -1;
        decoder.advance();
        Bitmap frame = decoder.getNextFrame();
        if (frame != null) {
            buffer.eraseColor(0);
            new Canvas(buffer).drawBitmap(frame, 0, 0, null);
        }
        if (decoder.getCurrentFrameIndex() == decoder.getFrameCount() - 1) loop++;
        return decoder.getNextDelay();
    }

    @Implementation
    protected synchronized int getWidth() {
        return decoder.getWidth();
    }

    @Implementation
    protected synchronized int getHeight() {
        return decoder.getHeight();
    }

    @Implementation
    protected synchronized int getNumberOfFrames() {
        return decoder.getFrameCount();
    }

    @Implementation
    protected synchronized boolean isOpaque() {
        // Always false here, whatever the GIF holds, whereas the native library answers whether
        // the image has no transparency.
        return false;
    }

    @Implementation
    protected synchronized int getLoopCount() {
        return loopCount;
    }

    @Implementation
    protected void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    @Implementation
    protected synchronized int getCurrentFrameIndex() {
        return Math.max(decoder.getCurrentFrameIndex(), 0);
    }

    @Implementation
    protected synchronized int getCurrentLoop() {
        return loop;
    }

    @Implementation
    protected synchronized int getNativeErrorCode() {
        // Always NO_ERROR in this stub, while the native handle reports the last decoding error;
        // here a GIF that fails to read throws in the constructor instead.
        return GifError.NO_ERROR.errorCode;
    }

    @Implementation
    protected synchronized void saveRemainder() {
    }

    @Implementation
    protected synchronized long restoreRemainder() {
        // saveRemainder keeps nothing, so this always answers -1, whereas the native handle
        // returns the time left of the frame delay saved by saveRemainder.
        return -1;
    }

    @Implementation
    protected synchronized boolean reset() {
        decoder.resetFrameIndex();
        loop = 0;
        return true;
    }

    @Implementation
    protected synchronized void recycle() {
        if (!recycled) decoder.clear();
        recycled = true;
    }

    @Implementation
    protected synchronized boolean isRecycled() {
        return recycled;
    }

    /** Fresh bitmaps and arrays for the decoder. */
    private static final class Bitmaps implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
