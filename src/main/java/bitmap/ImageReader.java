package bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads an image's bitmap, type and orientation from one source (Glide keeps its own reader
 * interface package-private).
 */
public interface ImageReader {

    Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException;

    void releaseBuffers();

    int getOrientation() throws IOException;

    ImageHeaderParser.ImageType getImageType() throws IOException;
}
