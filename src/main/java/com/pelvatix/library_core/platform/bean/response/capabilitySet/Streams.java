/*
 * Describes one media stream as Gson fills it: stream and channel ids, lists of encode numbers,
 * quality numbers, resolution strings and encode-type strings, plus a stream type string. Only
 * streamid, channelid, encodetype and streamtype are renamed by annotation. encode, quality and
 * resolutions are read from keys equal to their field names. Missing lists stay null, not empty,
 * so callers must check before iterating.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

 public class Streams implements Serializable {


    /**
     * Each element of the JSON array becomes an Integer in this list, in the same order.
     */
    private ArrayList<Integer> encode;

    private ArrayList<Integer> quality;

    @SerializedName("streamid")
    private int streamId;

    @SerializedName("channelid")
    private int channelId;

    private ArrayList<String> resolutions;

    /**
     * Read from the key "encodetype". The constructor and setter take it under the name
     * encode_types but store it into this field.
     */
    @SerializedName("encodetype")
    private ArrayList<String> encodeTypes;

    @SerializedName("streamtype")
    private String streamType;

    public Streams() {
    }

    /**
     * streamType is quoted in the output, while the lists print in ArrayList's own bracketed form.
     */
    @Override
    public String toString() {
        return "Streams{" +
                "encode=" + encode +
                ", quality=" + quality +
                ", streamId=" + streamId +
                ", channelId=" + channelId +
                ", resolutions=" + resolutions +
                ", encodeTypes=" + encodeTypes +
                ", streamType='" + streamType + '\'' +
                '}';
    }

    /**
     * Parameter order follows the field declarations, with encode_types sixth and streamType last.
     */
    public Streams(ArrayList<Integer> encode, ArrayList<Integer> quality, int streamId, int channelId, ArrayList<String> resolutions, ArrayList<String> encode_types, String streamType) {
        this.encode = encode;
        this.quality = quality;
        this.streamId = streamId;
        this.channelId = channelId;
        this.resolutions = resolutions;
        this.encodeTypes = encode_types;
        this.streamType = streamType;
    }

    public int getChannelId() {
        return channelId;
    }

    public ArrayList<Integer> getEncode() {
        return encode;
    }

    public ArrayList<String> getEncodeTypes() {
        return encodeTypes;
    }

    public ArrayList<Integer> getQuality() {
        return quality;
    }

    public ArrayList<String> getResolutions() {
        return resolutions;
    }

    public int getStreamId() {
        return streamId;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setEncode(ArrayList<Integer> encode) {
        this.encode = encode;
    }

    public void setEncodeTypes(ArrayList<String> encode_types) {
        this.encodeTypes = encode_types;
    }

    public void setQuality(ArrayList<Integer> quality) {
        this.quality = quality;
    }

    public void setResolutions(ArrayList<String> resolutions) {
        this.resolutions = resolutions;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }
}
