/*
 * Holds the video section of a capability response: channel and camera counts, the list of
 * Streams, a VideoOutBean, untyped flip and mirror values, and split settings made of an int and a
 * list of SplitItem. Gson fills it through the no-argument constructor. Channelnum, Camnum,
 * Streams, VideoOut, Flip and Mirror come from annotated keys, while isVideoSplit and splitItems
 * use their field names as keys.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Video implements Serializable {

    @SerializedName("Channelnum")
    private int channelNum;

    @SerializedName("Camnum")
    private int camNum;

    @SerializedName("Streams")
    private List<Streams> streams;

    @SerializedName("VideoOut")
    private VideoOutBean videoOut;

    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: true or false gives a
     * Boolean, a number gives a Double, a string gives a String, and an object gives a map.
     */
    @SerializedName("Flip")
    private Object flip;

    @SerializedName("Mirror")
    private Object mirror;

    private int  isVideoSplit;

    private ArrayList<SplitItem> splitItems;



    public Video() {
    }

    @Override
    public String toString() {
        return "Video{" +
                "camNum=" + camNum +
                ", channelNum=" + channelNum +
                ", streams=" + streams +
                ", videoOut=" + videoOut +
                ", flip=" + flip +
                ", mirror=" + mirror +
                ", isVideoSplit=" + isVideoSplit +
                ", splitItems=" + splitItems +
                '}';
    }

    /**
     * Takes camNum before channelNum, the reverse of the field declarations, so positional calls
     * must follow this parameter list.
     */
    public Video(int camNum, int channelNum, List<Streams> streams, VideoOutBean videoOut, Object flip, Object mirror, int isVideoSplit, ArrayList<SplitItem> splitItems) {
        this.camNum = camNum;
        this.channelNum = channelNum;
        this.streams = streams;
        this.videoOut = videoOut;
        this.flip = flip;
        this.mirror = mirror;
        this.isVideoSplit = isVideoSplit;
        this.splitItems = splitItems;
    }

    public int getCamNum() {
        return camNum;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public Object getFlip() {
        return flip;
    }

    public int getIsVideoSplit() {
        return isVideoSplit;
    }

    public Object getMirror() {
        return mirror;
    }

    public ArrayList<SplitItem> getSplitItems() {
        return splitItems;
    }

    public List<Streams> getStreams() {
        return streams;
    }

    public VideoOutBean getVideoOut() {
        return videoOut;
    }

    /**
     * Returns the same Object as getFlip, not a boolean, so callers must check its runtime type
     * before casting.
     */
    public Object isFlip() {
        return flip;
    }

    /**
     * Returns the same raw Object as getMirror.
     */
    public Object isMirror() {
        return mirror;
    }

    public void setCamNum(int camNum) {
        this.camNum = camNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public void setFlip(Object flip) {
        this.flip = flip;
    }

    public void setIsVideoSplit(int isVideoSplit) {
        this.isVideoSplit = isVideoSplit;
    }

    public void setMirror(Object mirror) {
        this.mirror = mirror;
    }

    public void setSplitItems(ArrayList<SplitItem> splitItems) {
        this.splitItems = splitItems;
    }

    public void setStreams(List<Streams> streams) {
        this.streams = streams;
    }

    public void setVideoOut(VideoOutBean videoOut) {
        this.videoOut = videoOut;
    }
}
