/*
 * Runs a one-off layout step just before a frame is drawn, in one of two modes chosen by the
 * constructor. The login mode centers an indicator line horizontally under the phone button and
 * then detaches itself. The image mode holds a ViewTarget weakly and waits until layout gives the
 * view a usable width and height. It then hands both sizes to every waiting size callback, unhooks
 * the target's registered listener and empties its callback list.
 */
package app.device.callback;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.lanberen.qsw.activity.LoginActivity;

import com.bumptech.glide.request.target.SizeReadyCallback;
import app.image.ViewTarget;
import com.bumptech.glide.request.SingleRequest;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * @ClassName LayoutPreDrawListener
 * @Description 登录页面布局及视图尺寸的绘制前监听
 */
public final class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    /**
     * 0 means target is a LoginActivity and 1 means target is a WeakReference to a ViewTarget;
     * onPreDraw casts target according to this value.
     */
    public final int kind;

    public LayoutPreDrawListener(LoginActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public LayoutPreDrawListener(ViewTarget target) {
        this.kind = 1;
        // Held weakly so that a listener still attached to the view tree does not keep the target
        // alive; once the reference is cleared, onPreDraw does nothing for this mode.
        this.target = new WeakReference(target);
    }

    @Override
    public boolean onPreDraw() {
        switch (kind) {
            case 0: {
                LoginActivity activity = (LoginActivity) target;
                // The listener is removed before measuring, so the centering runs only once.
                activity.binding.lineIndcate.getViewTreeObserver().removeOnPreDrawListener(this);
                // Both widths are halved with integer division before being combined with the
                // float x. For example, a button at x 100 with width 200 and a line of width 40
                // gives 100 + 100 - 20 = 180.
                float newX = activity.binding.btnPhoneText.getX() + activity.binding.btnPhoneText.getWidth() / 2 - activity.binding.lineIndcate.getWidth() / 2;
                int roundedX = (int) newX;
                activity.binding.lineIndcate.setX(roundedX);
                // Returning false cancels the current frame, so the line is first drawn at its new
                // position in the next frame.
                return false;
            }
            case 1: {
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                ViewTarget viewTarget = (ViewTarget) ((WeakReference) target).get();
                if (viewTarget != null) {
                    ArrayList sizeReadyCallbacks = viewTarget.callbacks;
                    if (!sizeReadyCallbacks.isEmpty()) {
                        View view = viewTarget.view;
                        int width = view.getPaddingLeft();
                        int paddingRight = width + view.getPaddingRight();
                        ViewGroup.LayoutParams widthParams = view.getLayoutParams();
                        int layoutWidth = widthParams != null ? widthParams.width : 0;
                        // Each dimension is derived from the view's current size, the layout-param
                        // size (0 when there are no params) and the padding summed for that axis.
                        int width2 = viewTarget.getTargetSize(view.getWidth(), layoutWidth, paddingRight);
                        width = view.getPaddingTop();
                        int paddingVertical = width + view.getPaddingBottom();
                        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        int layoutHeight = heightParams != null ? heightParams.height : 0;
                        int height = viewTarget.getTargetSize(view.getHeight(), layoutHeight, paddingVertical);
                        // Callbacks fire only when both dimensions are positive or exactly
                        // Integer.MIN_VALUE. Otherwise the listener stays attached and tries again
                        // on the next pre-draw.
                        if (width2 > 0 || width2 == Integer.MIN_VALUE) {
                            if (height > 0 || height == Integer.MIN_VALUE) {
                                // The loop iterates over a copy, so callbacks that change the
                                // target's list inside onSizeReady do not disturb the iteration.
                                Object callbacks = new ArrayList(sizeReadyCallbacks);
                                Iterator iterator = ((ArrayList) callbacks).iterator();

                                SizeReadyCallback sizeReadyCallback;
                                while (iterator.hasNext()) {
                                    // Every callback in the list is assumed to be a SingleRequest;
                                    // any other type would throw here.
                                    sizeReadyCallback = (SizeReadyCallback) iterator.next();
                                    ((SingleRequest) sizeReadyCallback).onSizeReady(width2, height);
                                }

                                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                                // Removing a listener from a ViewTreeObserver that is no longer
                                // alive throws, so this check guards the removal.
                                if (viewTreeObserver.isAlive()) {
                                    viewTreeObserver.removeOnPreDrawListener(viewTarget.preDrawListener);
                                }

                                // Clearing the field and the list means a later pre-draw finds no
                                // callbacks and does nothing.
                                viewTarget.preDrawListener = null;
                                sizeReadyCallbacks.clear();
                            }
                        }
                    }
                }
            }
        }

        return true;
    }
}
