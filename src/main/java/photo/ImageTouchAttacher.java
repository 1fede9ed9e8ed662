package photo;

import android.view.View;
import android.widget.ImageView;

/**
 * Touch state of a zoomable image view: the view and the listener a long press is handed to.
 */
public class ImageTouchAttacher {
    public final ImageView imageView;
    public View.OnLongClickListener longClickListener;

    public ImageTouchAttacher(ImageView imageView) {
        this.imageView = imageView;
    }
}
