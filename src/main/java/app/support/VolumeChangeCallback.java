package app.support;

/**
 * Called from VolumeSeekListener when a drag ends, with the last progress.
 */
public interface VolumeChangeCallback {
    /**
     * 音量改变
     *
     * @param volume 音量
     */
    void onVolumeChanged(int volume);
}
