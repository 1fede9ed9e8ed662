/*
 * Compound view that inflates view_layout_call_camera into itself and exposes its CameraView and
 * start icon as final fields, filled the same way by both constructors.
 */
package com.lanberen.qsw.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrano.encoder.CameraView;
import com.lanberen.qsw.R;

public class CallCameraView extends RelativeLayout {
    public CallCameraView(Context context) {
        super(context);
        // Inflating with this as root attaches the layout's views as children here, so the
        // findViewById calls below search them.
        View view = View.inflate(context, R.layout.view_layout_call_camera, this);
        cameraView = view.findViewById(R.id.cameraView);
        imageView = view.findViewById(R.id.start_icon);

    }

    public CallCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.view_layout_call_camera, this);
        cameraView = view.findViewById(R.id.cameraView);
        imageView = view.findViewById(R.id.start_icon);
    }

    public final CameraView cameraView;
    public final ImageView imageView;
}
