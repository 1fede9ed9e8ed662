package com.pelvatix.library_player;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Controller laid over a NiceVideoPlayer. It holds the title and length of what plays and passes
 * the start and the end of playback on to the screen listener.
 */
public class TxVideoPlayerController extends FrameLayout {

    private String mTitle = "";
    private long mLength = 0;
    private IScreenChangeListener mScreenChangeListener = null;

    public TxVideoPlayerController(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * Length of the video, in the caller's time unit.
     */
    public void setLenght(long length) {
        mLength = length;
    }

    public void setScreenChangeListener(IScreenChangeListener listener) {
        mScreenChangeListener = listener;
    }

    /**
     * Called by the player on every state change; previousState tells a first start from a
     * resume.
     */
    void onPlayStateChanged(int previousState, int playState) {
        LogUtil.d("onPlayStateChanged " + previousState + " -> " + playState);
        if (mScreenChangeListener == null) {
            return;
        }
        if (playState == NiceVideoPlayer.STATE_PLAYING && previousState == NiceVideoPlayer.STATE_PREPARING) {
            mScreenChangeListener.onPlay();
        } else if (playState == NiceVideoPlayer.STATE_COMPLETED) {
            mScreenChangeListener.onComplete();
        }
    }
}
