package popup.motion;

import android.view.View;

import floatview.FloatWindow;

/**
 * Passes a click on a floating window's view on to its listener together with the window.
 */
public final class FloatClickListener implements View.OnClickListener {
    public final FloatWindow window;
    public final FloatWindow.OnClickListener listener;

    public FloatClickListener(FloatWindow window, FloatWindow.OnClickListener listener) {
        this.window = window;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(window, v);
    }
}
