/*
 * Lists storage capabilities as six booleans, each read by Gson from the key named in its
 * annotation. Several Java names differ from their keys: TFCard becomes supportTFCard, and
 * RecordStreamChangable becomes recordStreamChangeable. Tracing a key to its field therefore has
 * to go through the annotations. A key the device leaves out stays false after parsing.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

 public class Storage implements Serializable {

    @SerializedName("TFCard")
    private boolean supportTFCard;

    @SerializedName("Cloud")
    private boolean supportCloud;

    @SerializedName("RecordStreamChangable")
    private boolean recordStreamChangeable;

    /**
     * These three fields begin with capitals, so their getters and setters keep the capitals too,
     * as in isSDInfoReport.
     */
    @SerializedName("SDInfoReport")
    private boolean SDInfoReport;

    @SerializedName("SDRecordDownload")
    private boolean SDRecordDownload;

    @SerializedName("SDRecordSpeed")
    private boolean SDRecordSpeed;

    /**
     * Left empty, so keys absent from the JSON keep the Java default of false.
     */
    public Storage() {
    }


    /**
     * Prints each flag by its Java field name rather than its JSON key.
     */
    @Override
    public String toString() {
        return "Storage{" +
                "supportTFCard=" + supportTFCard +
                ", supportCloud=" + supportCloud +
                ", recordStreamChangeable=" + recordStreamChangeable +
                ", SDInfoReport=" + SDInfoReport +
                ", SDRecordDownload=" + SDRecordDownload +
                ", SDRecordSpeed=" + SDRecordSpeed +
                '}';
    }

    /**
     * Parameters follow the field order: TF card, cloud and record stream, then the three SD
     * flags.
     */
    public Storage(boolean supportTFCard, boolean supportCloud, boolean recordStreamChangeable, boolean SDInfoReport, boolean SDRecordDownload, boolean SDRecordSpeed) {
        this.supportTFCard = supportTFCard;
        this.supportCloud = supportCloud;
        this.recordStreamChangeable = recordStreamChangeable;
        this.SDInfoReport = SDInfoReport;
        this.SDRecordDownload = SDRecordDownload;
        this.SDRecordSpeed = SDRecordSpeed;
    }

    public boolean isRecordStreamChangeable() {
        return recordStreamChangeable;
    }

    public boolean isSDInfoReport() {
        return SDInfoReport;
    }

    public boolean isSDRecordDownload() {
        return SDRecordDownload;
    }

    public boolean isSDRecordSpeed() {
        return SDRecordSpeed;
    }

    public boolean isSupportCloud() {
        return supportCloud;
    }

    public boolean isSupportTFCard() {
        return supportTFCard;
    }

    public void setRecordStreamChangeable(boolean recordStreamChangeable) {
        this.recordStreamChangeable = recordStreamChangeable;
    }

    public void setSDInfoReport(boolean SDInfoReport) {
        this.SDInfoReport = SDInfoReport;
    }

    public void setSDRecordDownload(boolean SDRecordDownload) {
        this.SDRecordDownload = SDRecordDownload;
    }

    public void setSDRecordSpeed(boolean SDRecordSpeed) {
        this.SDRecordSpeed = SDRecordSpeed;
    }

    public void setSupportCloud(boolean supportCloud) {
        this.supportCloud = supportCloud;
    }

    public void setSupportTFCard(boolean supportTFCard) {
        this.supportTFCard = supportTFCard;
    }
}
