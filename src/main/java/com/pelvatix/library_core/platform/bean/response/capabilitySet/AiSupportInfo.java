/*
 * Describes the AI features of one device channel as Gson parses them. "channelid" gives the
 * channel, "AITypes" gives a list of type names, and "SpeechRecognition" and "GestureRecognition"
 * give nested objects. Each key must match in exact case, because the @SerializedName values
 * replace the field names. The speech-recognition value has two getter names and two setter names,
 * all sharing one field.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AiSupportInfo implements Serializable {
    /**
     * A missing key leaves this at 0, which cannot be told apart from a real channel 0.
     */
    @SerializedName(value = "channelid")
    private int channelId;
    @SerializedName(value = "AITypes")
    private ArrayList<String> aITypes;
    @SerializedName(value = "SpeechRecognition")
    private SpeechRecognitionInfo speechRecognitionInfo;
    @SerializedName(value = "GestureRecognition")
    private GestureRecognitionInfo gestureRecognition;

    public AiSupportInfo() {
    }

    public AiSupportInfo(int channelId, ArrayList<String> aITypes, SpeechRecognitionInfo speechRecognitionInfo, GestureRecognitionInfo gestureRecognition) {
        this.channelId = channelId;
        this.aITypes = aITypes;
        this.speechRecognitionInfo = speechRecognitionInfo;
        this.gestureRecognition = gestureRecognition;
    }

    public int getChannelId() {
        return channelId;
    }

    public GestureRecognitionInfo getGestureRecognition() {
        return gestureRecognition;
    }
    /**
     * Reads the same field as getSpeechRecognitionInfo, so both getters return the same object.
     */
    public SpeechRecognitionInfo getSpeechRecognition() {
        return speechRecognitionInfo;
    }

    public SpeechRecognitionInfo getSpeechRecognitionInfo() {
        return speechRecognitionInfo;
    }

    public ArrayList<String> getaITypes() {
        return aITypes;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setGestureRecognition(GestureRecognitionInfo gestureRecognition) {
        this.gestureRecognition = gestureRecognition;
    }

    /**
     * Writes the same field as setSpeechRecognitionInfo, so a call to either one replaces whatever
     * the other set.
     */
    public void setSpeechRecognition(SpeechRecognitionInfo speechRecognitionInfo) {
        this.speechRecognitionInfo = speechRecognitionInfo;
    }

    public void setSpeechRecognitionInfo(SpeechRecognitionInfo speechRecognitionInfo) {
        this.speechRecognitionInfo = speechRecognitionInfo;
    }

    public void setaITypes(ArrayList<String> aITypes) {
        this.aITypes = aITypes;
    }

    @Override
    public String toString() {
        return "AiSupportInfo{" +
                "channelId=" + channelId +
                ", aITypes=" + aITypes +
                ", speechRecognitionInfo=" + speechRecognitionInfo +
                ", gestureRecognition=" + gestureRecognition +
                '}';
    }
}
