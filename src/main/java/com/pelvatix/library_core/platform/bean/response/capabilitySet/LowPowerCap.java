/*
 * Collects the low-power capability flags of a device as plain booleans read by Gson. Five fields
 * take their JSON keys from annotations in lower snake case, while enable has none and is read
 * from the key "enable". A missing key leaves its flag false, so callers cannot tell an absent
 * capability from one the device reports as false. The getters and setters do nothing beyond
 * reading and writing the fields.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

 public class LowPowerCap implements Serializable {

    @SerializedName("record_strategy")
    private boolean recordStrategy;

    /**
     * This is the only field without an annotation, so renaming it in Java would also change the
     * JSON key it is read from.
     */
    private boolean enable;

    @SerializedName("person_track")
    private boolean supportPersonTrack;

    @SerializedName("record_param_enable")
    private boolean supportRecordParamEnable;

    @SerializedName("humanfilter")
    private boolean supportHumanFilterEnable;

    /**
     * The JSON key spells the word as "changable" and must stay exactly so for this flag to be
     * filled.
     */
    @SerializedName("pir_interval_changable")
    private boolean supportPirIntervalEnable;

    public LowPowerCap() {
    }

    /**
     * Parameters follow the field declaration order, one boolean per flag.
     */
    public LowPowerCap(boolean recordStrategy, boolean enable, boolean supportPersonTrack, boolean supportRecordParamEnable, boolean supportHumanFilterEnable, boolean supportPirIntervalEnable) {
        this.recordStrategy = recordStrategy;
        this.enable = enable;
        this.supportPersonTrack = supportPersonTrack;
        this.supportRecordParamEnable = supportRecordParamEnable;
        this.supportHumanFilterEnable = supportHumanFilterEnable;
        this.supportPirIntervalEnable = supportPirIntervalEnable;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isRecordStrategy() {
        return recordStrategy;
    }

    public boolean isSupportHumanFilterEnable() {
        return supportHumanFilterEnable;
    }

    public boolean isSupportPersonTrack() {
        return supportPersonTrack;
    }

    public boolean isSupportPirIntervalEnable() {
        return supportPirIntervalEnable;
    }

    public boolean isSupportRecordParamEnable() {
        return supportRecordParamEnable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setRecordStrategy(boolean recordStrategy) {
        this.recordStrategy = recordStrategy;
    }

    public void setSupportHumanFilterEnable(boolean supportHumanFilterEnable) {
        this.supportHumanFilterEnable = supportHumanFilterEnable;
    }

    public void setSupportPersonTrack(boolean supportPersonTrack) {
        this.supportPersonTrack = supportPersonTrack;
    }

    public void setSupportPirIntervalEnable(boolean supportPirIntervalEnable) {
        this.supportPirIntervalEnable = supportPirIntervalEnable;
    }

    public void setSupportRecordParamEnable(boolean supportRecordParamEnable) {
        this.supportRecordParamEnable = supportRecordParamEnable;
    }

    /**
     * Prints every flag by its Java field name, not by its JSON key.
     */
    @Override
    public String toString() {
        return "LowPowerCap{" +
                "recordStrategy=" + recordStrategy +
                ", enable=" + enable +
                ", supportPersonTrack=" + supportPersonTrack +
                ", supportRecordParamEnable=" + supportRecordParamEnable +
                ", supportHumanFilterEnable=" + supportHumanFilterEnable +
                ", supportPirIntervalEnable=" + supportPirIntervalEnable +
                '}';
    }
}
