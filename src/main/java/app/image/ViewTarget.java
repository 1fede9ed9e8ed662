package app.image;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

/**
 * Waits for a view's size on behalf of image requests (LayoutPreDrawListener kind 1 reports it
 * to the callbacks once known).
 */
public class ViewTarget {
    public final View view;
    public final ArrayList callbacks = new ArrayList();
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public ViewTarget(View view) {
        this.view = view;
    }

    /**
     * The size for one dimension without padding: the layout param if set, else the measured
     * size; Integer.MIN_VALUE for wrap_content once laid out; 0 while still pending.
     */
    public int getTargetSize(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Integer.MIN_VALUE;
        }
        return 0;
    }
}
