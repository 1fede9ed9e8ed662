package com.selvenex.ipcam.mediaplayer;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import com.selvenex.ipcam.MyLog;

/**
 * Plays the camera's audio: 8 kHz 16-bit mono PCM, the stream the recorder's audio clock and the
 * talk path assume, written to an AudioTrack as it arrives.
 */
public class AudioPlayer {
    private static final String TAG = "AudioPlayer";

    public int mAudioFrameNum = 0;
    public int mFomart = 0;
    public int mSamplerate = 8000;
    public int mBitWidth = 16;
    public int mSoundMode = 0;

    private int mChannel;
    private AudioTrack mAudioTrack = null;

    /**
     * sessionId 0 lets the system pick the audio session.
     */
    public static AudioPlayer create(int channel, int sessionId) {
        return new AudioPlayer(channel, sessionId);
    }

    public AudioPlayer(int channel, int sessionId) {
        mChannel = channel;
        int bufferSize = AudioTrack.getMinBufferSize(mSamplerate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mAudioTrack = new AudioTrack(
                new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build(),
                new AudioFormat.Builder()
                        .setSampleRate(mSamplerate)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .build(),
                bufferSize, AudioTrack.MODE_STREAM, sessionId);
        mAudioTrack.play();
    }

    /**
     * Blocks while the track's buffer is full, which paces the caller to the playback rate.
     */
    public void push(int track, byte[] data, int timestamp) {
        if (mAudioTrack != null) {
            mAudioTrack.write(data, 0, data.length);
        }
    }

    public void close() {
        if (mAudioTrack != null) {
            mAudioTrack.stop();
            mAudioTrack.release();
            mAudioTrack = null;
        }
        MyLog.i(TAG, "AudioPlayer close, channel " + mChannel);
    }
}
