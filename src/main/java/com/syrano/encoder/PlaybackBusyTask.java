package com.syrano.encoder;

import com.lanberen.qsw.activity.DevicePlayback2Activity;

import app.device.callback.PlaybackCallback;

/**
 * UI job for a playback start result. Kind 25: the camera answered -8 (playback busy), so the
 * screen shows the "playback busy" overlay.
 */
public final class PlaybackBusyTask implements Runnable {
    public final PlaybackCallback callback;
    public final int kind;

    public PlaybackBusyTask(PlaybackCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        DevicePlayback2Activity.showStorageStatus(callback.activity, -8);
    }
}
