/*
 * Builds the view's outline as a rounded rectangle that spans its full current width and height,
 * reading the corner radius again on each outline request.
 */
package callback;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.lanberen.qsw.R;
import com.lanberen.qsw.activity.DevicePlayCallActivity;

/**
 * Rounds the corners of the call screen's floating camera preview.
 */
public final class CallOutlineProvider extends ViewOutlineProvider {

    public final DevicePlayCallActivity activity;

    public CallOutlineProvider(DevicePlayCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The dp_10 dimension is resolved through the activity's resources, so the radius is
        // already in pixels for the device's density.
        float radius = activity.getResources().getDimension(R.dimen.dp_10);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
