// Stand-in for YuvImage's native JPEG encoder (libandroid's, which Robolectric lacks): the NV21
// picture inside the rectangle is turned into colours and written by Bitmap.compress.
package standin;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.OutputStream;

@Implements(YuvImage.class)
public class ShadowYuvImage {
    @RealObject
    private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
        // Unlike YuvImage, this stub treats any format as NV21 and skips its
        // IllegalArgumentException for a rectangle outside the image or quality outside 0..100.
        byte[] nv21 = image.getYuvData();
        int width = image.getWidth(), height = image.getHeight();
        int[] colours = new int[rect.width() * rect.height()];
        for (int y = rect.top; y < rect.bottom; y++) {
            for (int x = rect.left; x < rect.right; x++) {
                int uv = width * height + (y / 2) * width + (x / 2) * 2;
                float l = nv21[y * width + x] & 0xFF, v = (nv21[uv] & 0xFF) - 128, u = (nv21[uv + 1] & 0xFF) - 128;
                int r = clamp(l + 1.402f * v), g = clamp(l - 0.344f * u - 0.714f * v), b = clamp(l + 1.772f * u);
                colours[(y - rect.top) * rect.width() + x - rect.left] = 0xFF000000 | r << 16 | g << 8 | b;
            }
        }
        return Bitmap.createBitmap(colours, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, quality, stream);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
