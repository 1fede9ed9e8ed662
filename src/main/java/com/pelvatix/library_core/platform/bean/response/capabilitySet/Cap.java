/*
 * Holds the top-level device capability set as Gson parses it. It has a version number and eight
 * nested sections: storage, device, video, PTZ, alarm, network, audio and AI. Each section sits
 * under a capitalised key such as "Storage" or "PTZ". A device that omits a section leaves that
 * field null rather than empty. toString prints every section through its own toString, so nested
 * values appear in logs.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Cap implements Serializable {
    /**
     * Version read from the key "Ver"; a missing key leaves it at 0.
     */
    @SerializedName(value = "Ver")
    private int ver;
    @SerializedName(value = "Storage")
    private Storage storage;
    @SerializedName(value = "Device")
    private Device device;
    @SerializedName(value = "Video")
    private Video video;
    @SerializedName(value = "PTZ")
    private PTZ ptz;
    @SerializedName(value = "Alarm")
    private Alarm alarm;
    @SerializedName(value = "Network")
    private Network network;
    @SerializedName(value = "Audio")
    private Audio audio;
    @SerializedName(value = "AI")
    private AI ai;
    public Cap() {
    }

    /**
     * Parameters follow the field order. Gson uses the no-argument constructor instead, so this
     * one serves code that builds a Cap directly.
     */
    public Cap(int ver, Storage storage, Device device, Video video, PTZ ptz, Alarm alarm, Network network, Audio audio, AI ai) {
        this.ver = ver;
        this.storage = storage;
        this.device = device;
        this.video = video;
        this.ptz = ptz;
        this.alarm = alarm;
        this.network = network;
        this.audio = audio;
        this.ai = ai;
    }

    public AI getAi() {
        return ai;
    }

    public Alarm getAlarm() {
        return alarm;
    }

    public Audio getAudio() {
        return audio;
    }

    public Device getDevice() {
        return device;
    }

    public Network getNetwork() {
        return network;
    }

    public PTZ getPtz() {
        return ptz;
    }

    public Storage getStorage() {
        return storage;
    }

    public int getVer() {
        return ver;
    }

    public Video getVideo() {
        return video;
    }

    public void setAi(AI ai) {
        this.ai = ai;
    }

    public void setAlarm(Alarm alarm) {
        this.alarm = alarm;
    }

    public void setAudio(Audio audio) {
        this.audio = audio;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public void setPtz(PTZ ptz) {
        this.ptz = ptz;
    }

    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    @Override
    public String toString() {
        // Sections that are null print as "null", which shows in logs which parts the device left
        // out.
        return "Cap{" +
                "ver=" + ver +
                ", storage=" + storage +
                ", device=" + device +
                ", video=" + video +
                ", ptz=" + ptz +
                ", alarm=" + alarm +
                ", network=" + network +
                ", audio=" + audio +
                ", ai=" + ai +
                '}';
    }
}
