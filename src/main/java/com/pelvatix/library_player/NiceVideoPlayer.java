/*
 * A small state machine drives playback. start() builds a MediaPlayer and calls prepareAsync, then
 * the MediaPlayer callbacks move mCurrentState. Every move made through setState is reported to
 * the controller. pause(), restart() and the buffering callbacks switch between the playing,
 * paused and buffering pairs, while releasePlayer() drops the MediaPlayer, TextureView and Surface
 * and sets idle directly. The Surface can exist before or after the MediaPlayer, so both start()
 * and onSurfaceTextureAvailable attach it to whichever arrives second.
 */
package com.pelvatix.library_player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * Video player view over android.media.MediaPlayer: setUp() names what to play, start() prepares
 * and plays it in a TextureView, with the controller laid on top. Every player type plays through
 * MediaPlayer.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    /**
     * These values are passed to the controller as previous and new state, and pause() and
     * restart() branch on them.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    private int mPlayerType = 0;
    /**
     * The state starts idle. setState never sets idle, so only releasePlayer() returns the player
     * to it and lets start() run again.
     */
    private int mCurrentState = STATE_IDLE;
    private String mUrl;
    /**
     * A null value selects the plain setDataSource(String) call. A non-null value selects the Uri
     * overload that sends these headers.
     */
    private Map<String, String> mHeaders;
    private MediaPlayer mMediaPlayer = null;
    private TextureView mTextureView = null;
    private Surface mSurface = null;
    private TxVideoPlayerController mController = null;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayerType(int playerType) {
        mPlayerType = playerType;
    }

    /**
     * headers may be null; they go with a network url.
     */
    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    /**
     * Any previous controller is removed first, so at most one overlay is attached. It is added on
     * top, while start() inserts the TextureView at index 0, which keeps the controller above the
     * video.
     */
    public void setController(TxVideoPlayerController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        addView(mController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Only from the idle state; afterwards restart() resumes or plays again.
     */
    public void start() {
        if (mCurrentState != STATE_IDLE) {
            LogUtil.d("start() only works in the idle state");
            return;
        }
        // Idle means no MediaPlayer exists or the last one was released, so a new one is created
        // each time and its four listeners point back at this view.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnInfoListener(this);
        // The first start creates and adds the TextureView, and its Surface arrives later through
        // onSurfaceTextureAvailable. A TextureView kept from an earlier run that is already
        // available gets a new Surface at once.
        if (mTextureView == null) {
            mTextureView = new TextureView(getContext());
            mTextureView.setSurfaceTextureListener(this);
            addView(mTextureView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        } else if (mTextureView.isAvailable()) {
            mSurface = new Surface(mTextureView.getSurfaceTexture());
        }
        // With no Surface yet, the player still prepares. onSurfaceTextureAvailable attaches the
        // Surface when it comes.
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        openMediaPlayer();
    }

    private void openMediaPlayer() {
        try {
            if (mHeaders == null) {
                mMediaPlayer.setDataSource(mUrl);
            } else {
                mMediaPlayer.setDataSource(getContext(), Uri.parse(mUrl), mHeaders);
            }
            // prepareAsync returns at once, and onPrepared later starts playback. A successful
            // open reaches the controller as IDLE→PREPARING, then PREPARING→PLAYING, which makes
            // TxVideoPlayerController fire onPlay.
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | IllegalArgumentException e) {
            LogUtil.e("cannot open " + mUrl, e);
            setState(STATE_ERROR);
        }
    }

    /**
     * Paused states resume in place, keeping their buffering flag. Completed and error states
     * reopen the same mUrl and mHeaders, so the controller sees PREPARING→PLAYING and fires onPlay
     * again.
     */
    public void restart() {
        if (mCurrentState == STATE_PAUSED) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            mMediaPlayer.start();
            setState(STATE_BUFFERING_PLAYING);
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            // reset() brings the MediaPlayer back to its idle state, which setDataSource requires
            // before it can be called again.
            mMediaPlayer.reset();
            openMediaPlayer();
        } else {
            LogUtil.d("restart() does nothing in state " + mCurrentState);
        }
    }

    /**
     * Any state other than playing or buffering-playing, preparing included, leaves pause()
     * without effect.
     */
    public void pause() {
        if (mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (mCurrentState == STATE_BUFFERING_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    public void seekTo(long pos) {
        if (mMediaPlayer != null) {
            // The position is cast to int, so values above Integer.MAX_VALUE milliseconds do not
            // survive the cast.
            mMediaPlayer.seekTo((int) pos);
        }
    }

    public long getDuration() {
        return mMediaPlayer != null ? mMediaPlayer.getDuration() : 0;
    }

    /**
     * A player that is buffering while playing returns false here. isBufferingPlaying() covers
     * that state.
     */
    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    public boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }

    public boolean isCompleted() {
        return mCurrentState == STATE_COMPLETED;
    }

    /**
     * Frees the MediaPlayer and its surface; the player is idle again and keeps its source.
     */
    public void releasePlayer() {
        // The MediaPlayer is nulled before the TextureView is removed, so a surface-destroyed
        // callback during removal finds no player to detach from.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mTextureView != null) {
            removeView(mTextureView);
            mTextureView = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // The state is set directly rather than through setState, so the controller is not told of
        // this change.
        mCurrentState = STATE_IDLE;
    }

    /**
     * Called when the screen goes away; the same as releasePlayer() here.
     */
    public void release() {
        releasePlayer();
    }

    private void setState(int state) {
        // The previous state is captured before the overwrite so the controller can tell a first
        // start (PREPARING→PLAYING) from a resume (PAUSED→PLAYING).
        int previous = mCurrentState;
        mCurrentState = state;
        if (mController != null) {
            mController.onPlayStateChanged(previous, state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Prepared always means start now, because the player has no prepared-but-not-started
        // state.
        mp.start();
        setState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setState(STATE_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtil.d("onError " + what + ", " + extra);
        setState(STATE_ERROR);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Buffering start splits playing and paused into their buffering twins, and buffering end
        // maps each twin back. In any other state, such as preparing, the event changes nothing.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            if (mCurrentState == STATE_PAUSED) {
                setState(STATE_BUFFERING_PAUSED);
            } else if (mCurrentState == STATE_PLAYING) {
                setState(STATE_BUFFERING_PLAYING);
            }
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            if (mCurrentState == STATE_BUFFERING_PLAYING) {
                setState(STATE_PLAYING);
            } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
                setState(STATE_PAUSED);
            }
        }
        return true;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The Surface is kept in mSurface even when no MediaPlayer exists yet, and start()
        // attaches it later.
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is detached from the Surface before the Surface is released, so it does not
        // draw into a released Surface.
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
