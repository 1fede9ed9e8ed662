/*
 * Groups a device's audio input and output capabilities, which Gson reads from the nested objects
 * "AudioIn" and "AudioOut". Either one stays null when its key is missing, so check both before
 * reading their enable or encode values.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Audio implements Serializable {
    @SerializedName(value = "AudioIn")
    private AudioIn audioIn;
    @SerializedName(value = "AudioOut")
    private AudioOut audioOut;

    public Audio() {
    }

    /**
     * Arguments run input first, then output, matching the field order.
     */
    public Audio(AudioIn audioIn, AudioOut audioOut) {
        this.audioIn = audioIn;
        this.audioOut = audioOut;
    }

    public AudioIn getAudioIn() {
        return audioIn;
    }

    public AudioOut getAudioOut() {
        return audioOut;
    }

    public void setAudioIn(AudioIn audioIn) {
        this.audioIn = audioIn;
    }

    public void setAudioOut(AudioOut audioOut) {
        this.audioOut = audioOut;
    }

    @Override
    public String toString() {
        return "Audio{" +
                "audioIn=" + audioIn +
                ", audioOut=" + audioOut +
                '}';
    }
}
