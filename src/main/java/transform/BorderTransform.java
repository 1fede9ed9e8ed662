/*
 * Glide bitmap transformation: Glide's circle crop first makes a round picture, then a ring is
 * stroked on that same bitmap. equals, hashCode and the disk cache key all depend on width and
 * colour, so Glide's caches keep pictures with different rings apart.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the picture to a circle and draws a ring of the given width in
 * pixels and colour around it (the avatar on the incoming-call screen).
 */
public class BorderTransform extends BitmapTransformation {
    /**
     * Class-name bytes that open the disk cache key, so the key differs from other transformations
     * that hash the same two numbers.
     */
    private static final byte[] ID_BYTES = "transform.BorderTransform".getBytes(Charset.forName("UTF-8"));
    private final int borderWidth;
    private final int borderColor;

    public BorderTransform(int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // A width of 0 or less draws no ring and returns the plain circle.
        if (borderWidth <= 0) {
            return circle;
        }
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        float half = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
        // The radius is pulled in by half the stroke so the ring lies wholly inside the circle:
        // for 100x100 with width 4, the radius is 48 and the stroke covers 46 to 50.
        canvas.drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, half - borderWidth / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BorderTransform) {
            BorderTransform other = (BorderTransform) o;
            return borderWidth == other.borderWidth && borderColor == other.borderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals: width 4 and colour 0 give 124.
        return 31 * borderWidth + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes: width then colour, each a 4-byte big-endian int, as ByteBuffer writes by
        // default.
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderWidth).putInt(borderColor).array());
    }
}
