/*
 * Wraps the per-channel AI capability list from a capability JSON. Gson fills it from the key
 * "AiSuport", which must match exactly as spelled, and a missing key leaves the list null.
 */
package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AI implements Serializable {
    @SerializedName(value = "AiSuport")
    private ArrayList<AiSupportInfo> aiSupport;

    public AI() {
    }

    @Override
    public String toString() {
        return "AI{" +
                "aiSupport=" + aiSupport +
                '}';
    }

    public AI(ArrayList<AiSupportInfo> aiSupport) {
        this.aiSupport = aiSupport;
    }

    public ArrayList<AiSupportInfo> getAiSupport() {
        return aiSupport;
    }

    public void setAiSupport(ArrayList<AiSupportInfo> aiSupport) {
        this.aiSupport = aiSupport;
    }
}
