package photo;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Zoom state of an image view: the scale applied on top of the fitted image and its upper bound.
 */
public class ZoomAttacher {
    public final ImageView imageView;
    public float maxScale = 3.0f;
    public final Matrix scaleMatrix = new Matrix();
    private final float[] values = new float[9];

    public ZoomAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public float getScale() {
        scaleMatrix.getValues(values);
        return (float) Math.sqrt(Math.pow(values[Matrix.MSCALE_X], 2) + Math.pow(values[Matrix.MSKEW_Y], 2));
    }

    // Shows the image with the current zoom
    public void applyMatrix() {
        imageView.setImageMatrix(scaleMatrix);
    }
}
