package floatview;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;

import floatdrag.FloatDragHelper;

/**
 * A small floating window over one activity: a root view added to the activity's window manager,
 * found again by its tag until the activity is destroyed.
 */
public final class FloatWindow {
    /** A click on the window's view, with the window it belongs to. */
    public interface OnClickListener {
        void onClick(FloatWindow window, View view);
    }

    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final ArrayList<FloatWindow> windows = new ArrayList<>();

    public final Activity activity;
    public final FrameLayout view;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public String tag;
    public FloatDragHelper draggable;
    public boolean showing;

    public FloatWindow(ComponentActivity activity) {
        this.activity = activity;
        view = new FrameLayout(activity);
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Not touchable until a click listener or drag helper needs touches
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        windows.add(this);
        // The window goes with its activity
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cancel();
                windows.remove(this);
                HANDLER.removeCallbacksAndMessages(this);
            }
        });
    }

    /** The window created with this tag, or null. */
    public static FloatWindow find(String tag) {
        for (FloatWindow window : windows) {
            if (tag != null && tag.equals(window.tag)) {
                return window;
            }
        }
        return null;
    }

    public void setContentView(View content) {
        view.removeAllViews();
        view.addView(content);
        update();
    }

    /** The content view set with setContentView. */
    public View getView() {
        return view.getChildAt(0);
    }

    public void setDraggable(FloatDragHelper helper) {
        draggable = helper;
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        update();
        helper.start(this);
    }

    public void update() {
        if (showing) {
            activity.getWindowManager().updateViewLayout(view, layoutParams);
        }
    }

    public void show() {
        if (showing) {
            update();
            return;
        }
        activity.getWindowManager().addView(view, layoutParams);
        showing = true;
    }

    public void cancel() {
        if (showing) {
            activity.getWindowManager().removeViewImmediate(view);
            showing = false;
        }
    }
}
