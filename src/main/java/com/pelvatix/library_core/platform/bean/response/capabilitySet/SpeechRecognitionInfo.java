package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * The "SpeechRecognition" block of an AiSuport entry.
 */
public class SpeechRecognitionInfo implements Serializable {
    private boolean enable;

    public boolean isEnable() {
        return enable;
    }
}
