package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "IO" block of Device; "siren" tells whether the camera has a siren.
 */
public class IO implements Serializable {
    @SerializedName("siren")
    private boolean supportSiren;

    public boolean isSupportSiren() {
        return supportSiren;
    }
}
