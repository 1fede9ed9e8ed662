/*
 * Holds one SoundAlertsConfigData for ISoundAlertsConfigCallback; the constructor is its only
 * writer, so the value is fixed after creation.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.SoundAlertsConfigData;

/**
 * Sound alert configuration (sound id and alert time ranges) read from the device's
 * sound_alerts_config.
 */
public class SoundAlertsConfigModel {
    private SoundAlertsConfigData sound_alerts_config;

    public SoundAlertsConfigModel(SoundAlertsConfigData sound_alerts_config) {
        this.sound_alerts_config = sound_alerts_config;
    }

    @Override
    public String toString() {
        // Relies on the data's own toString; a null field prints as null.
        return "SoundAlertsConfigModel{" +
                "sound_alerts_config=" + sound_alerts_config +
                '}';
    }

    public SoundAlertsConfigData getSound_alerts_config() {
        return sound_alerts_config;
    }
}
