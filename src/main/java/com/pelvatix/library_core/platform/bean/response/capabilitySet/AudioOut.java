/*
 * Holds the audio output capability: an enable flag, an encode number and the Soft_Agc flag. Gson
 * reads each one under a key equal to its field name.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class AudioOut implements Serializable {
    private boolean enable;
    private int encode;
    private boolean Soft_Agc;

    public AudioOut() {
    }

    public AudioOut(boolean enable, int encode, boolean soft_Agc) {
        this.enable = enable;
        this.encode = encode;
        // No "this" prefix is needed here, because the parameter soft_Agc differs in case from the
        // field Soft_Agc.
        Soft_Agc = soft_Agc;
    }

    public int getEncode() {
        return encode;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSoft_Agc() {
        return Soft_Agc;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEncode(int encode) {
        this.encode = encode;
    }

    public void setSoft_Agc(boolean soft_Agc) {
        Soft_Agc = soft_Agc;
    }

    @Override
    public String toString() {
        return "AudioOut{" +
                "enable=" + enable +
                ", encode=" + encode +
                ", Soft_Agc=" + Soft_Agc +
                '}';
    }
}
