package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * The "GestureRecognition" block of an AiSuport entry.
 */
public class GestureRecognitionInfo implements Serializable {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
