/*
 * Holds whether audio input is enabled and its encode value. Gson matches these to the keys
 * "enable" and "encode", and a missing key leaves false or 0.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

public class AudioIn implements Serializable {
    private boolean enable;
    /**
     * Kept as the raw number received; this class does not map it to any format.
     */
    private int encode;

    public AudioIn() {
    }

    @Override
    public String toString() {
        return "AudioIn{" +
                "enable=" + enable +
                ", encode=" + encode +
                '}';
    }

    public AudioIn(boolean enable, int encode) {
        this.enable = enable;
        this.encode = encode;
    }

    public int getEncode() {
        return encode;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEncode(int encode) {
        this.encode = encode;
    }
}
