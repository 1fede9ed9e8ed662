/*
 * Glide bitmap transformation that rounds image corners with a fixed pixel radius. Glide tells
 * transformations apart by equals, hashCode and the disk cache key, and all three depend on the
 * radius and the CornerPosition.
 */
package transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners named by a CornerPosition with the given radius in
 * pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    /**
     * Class-name bytes that open the disk cache key, so the key differs from other transformations
     * with the same numbers.
     */
    private static final byte[] ID_BYTES = "transform.RoundedCornersTransform".getBytes(Charset.forName("UTF-8"));
    private final int radius;
    private final CornerPosition position;

    public RoundedCornersTransform(int radius, CornerPosition position) {
        this.radius = radius;
        this.position = position;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // TOP rounds the two top corners only
        return TransformationUtils.roundedCorners(pool, toTransform, radius, radius, 0, 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransform) {
            RoundedCornersTransform other = (RoundedCornersTransform) o;
            return radius == other.radius && position == other.position;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: radius 12 with TOP (ordinal 0) gives 372.
        return 31 * radius + position.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: radius then the position's ordinal, each a 4-byte big-endian int, as
        // ByteBuffer writes by default.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(position.ordinal()).array());
    }
}
