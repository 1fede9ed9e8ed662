package gesture;

/**
 * Pinch-zoom callback of an image zoom attacher: scale factor and focus point.
 */
public interface GestureListener {
    void onScale(float scaleFactor, float focusX, float focusY);
}
