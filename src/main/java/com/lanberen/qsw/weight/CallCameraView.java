package com.lanberen.qsw.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.syrano.encoder.CameraView;
import com.lanberen.qsw.R;

/**
 * Only the Context constructor exists, so this view can be created in code but not inflated from
 * XML.
 */
public class CallCameraView extends RelativeLayout {
    public CallCameraView(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.call_camera_layout, this);
        cameraView = view.findViewById(R.id.cameraView);
        imageView = view.findViewById(R.id.start_icon);

    }

    public final CameraView cameraView;
    public final ImageView imageView;
}
