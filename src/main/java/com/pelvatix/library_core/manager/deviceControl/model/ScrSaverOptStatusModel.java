/*
 * Wraps one ScrSaverOptData so it can be handed to IScrSaverOptStatusCallback; the field is set
 * only by the constructor and has no setter.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

import com.pelvatix.library_core.platform.bean.response.ipcTransmit.ScrSaverOptData;

/**
 * Screen saver options (mode, time, id) read from the device's scrsaver_opt.
 */
public class ScrSaverOptStatusModel {
    private ScrSaverOptData scrSaverOptData;

    public ScrSaverOptStatusModel(ScrSaverOptData scrSaverOptData) {
        this.scrSaverOptData = scrSaverOptData;
    }

    @Override
    public String toString() {
        // Relies on the data object's own toString, printing null when none was given.
        return "ScrSaverOptStatusModel{" +
                "scrSaverOptData=" + scrSaverOptData +
                '}';
    }

    public ScrSaverOptData getScrSaverOptData() {
        return scrSaverOptData;
    }
}
