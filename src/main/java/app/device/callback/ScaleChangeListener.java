/*
 * Copies the zoom factor reported by the scalable video view into the play activity, logging every
 * change.
 */
package app.device.callback;

import android.util.Log;

import com.pelvatix.library_core.manager.deviceControl.view.ScaleTextureView;
import com.lanberen.qsw.activity.DevicePlayActivity;

public final class ScaleChangeListener implements ScaleTextureView.OnScaleChangeListener {
    public final DevicePlayActivity activity;

    public ScaleChangeListener(DevicePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScaleChange(float f) {
        Log.e("info", "zoom play init v=" + f);
        // Negative factors are logged but not stored, so zoomScale keeps its last non-negative
        // value.
        if (f >= 0) {
            this.activity.zoomScale=f;
        }
    }

}
