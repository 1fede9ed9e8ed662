package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * The "options" block of AlertAlarm; volume tells whether the alert volume can be set.
 */
public class AlertAlarmOptions implements Serializable {
    private boolean volume;

    public boolean isVolume() {
        return volume;
    }
}
