// Stand-in for the renderer behind TextureView (the hardware layer that a real phone draws into;
// Robolectric has none, so no surface ever comes): once laid out, the view gets its surface and
// tells its listener, as on the first frame of a phone; its picture (getBitmap) is the view's size
// in mid grey, like the decoder stand-in's frames (nothing is decoded).
package standin;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(TextureView.class)
public class ShadowTextureView extends org.robolectric.shadows.ShadowTextureView {
    @RealObject
    private TextureView view;

    @Implementation
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        reflector(TextureViewReflector.class, view).onSizeChanged(w, h, oldw, oldh);
        if (!view.isAvailable() && w > 0 && h > 0) {
            SurfaceTexture surface = new SurfaceTexture(false);
            reflector(TextureViewReflector.class, view).setSurface(surface);
            if (view.getSurfaceTextureListener() != null) view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, w, h);
        }
    }

    @Implementation
    protected Bitmap getBitmap() {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        return picture;
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onSizeChanged(int w, int h, int oldw, int oldh);

        @Accessor("mSurface")
        void setSurface(SurfaceTexture surface);
    }
}
