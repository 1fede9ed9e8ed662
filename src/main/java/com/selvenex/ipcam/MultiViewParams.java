package com.selvenex.ipcam;

import android.graphics.RectF;
import android.view.View;

/**
 * One video channel and where it is drawn: view1 shows the mRect1 part of the frame and the
 * optional view2 the mRect2 part. Rectangles are fractions of the frame, 0,0,1,1 being all of it.
 */
public class MultiViewParams {
    public int mChannelID = 0;
    public View mView1 = null;
    public View mView2 = null;
    public RectF mRect1 = null;
    public RectF mRect2 = null;
}
