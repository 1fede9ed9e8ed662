/*
 * Describes an SD card's state and capacity as four ints: status, storage mode, and total and free
 * size, whose names mark them as megabytes. It is filled through the four-argument constructor or
 * the setters, and nothing checks that the free size stays at or below the total.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class CameraSDStatusAndSdStorageModel {

    private int sdCardStatus;
    private int sdCardStorageMode;
    /**
     * An int holds up to 2,147,483,647 MB, roughly 2 PB, so card capacities fit without overflow.
     */
    private int sdTotalSizeMb;
    private int sdFreeSizeMb;

    /**
     * Leaves all four values at 0, so a fresh instance reports zero total and zero free size.
     */
    public CameraSDStatusAndSdStorageModel() {
    }

    @Override
    public String toString() {
        return "CameraSDStatusAndSdStorageModel{" +
                "sdCardStatus=" + sdCardStatus +
                ", sdCardStorageMode=" + sdCardStorageMode +
                ", sdTotalSizeMb=" + sdTotalSizeMb +
                ", sdFreeSizeMb=" + sdFreeSizeMb +
                '}';
    }

    /**
     * The order is status, storage mode, total size, then free size; swapping the last two
     * compiles and silently inverts the capacity figures.
     */
    public CameraSDStatusAndSdStorageModel(int sdCardStatus, int sdCardStorageMode, int sdTotalSizeMb, int sdFreeSizeMb) {
        this.sdCardStatus = sdCardStatus;
        this.sdCardStorageMode = sdCardStorageMode;
        this.sdTotalSizeMb = sdTotalSizeMb;
        this.sdFreeSizeMb = sdFreeSizeMb;
    }

    public int getSdCardStatus() {
        return sdCardStatus;
    }

    public int getSdCardStorageMode() {
        return sdCardStorageMode;
    }

    public int getSdFreeSizeMb() {
        return sdFreeSizeMb;
    }

    public int getSdTotalSizeMb() {
        return sdTotalSizeMb;
    }

    public void setSdCardStatus(int sdCardStatus) {
        this.sdCardStatus = sdCardStatus;
    }

    public void setSdCardStorageMode(int sdCardStorageMode) {
        this.sdCardStorageMode = sdCardStorageMode;
    }

    public void setSdFreeSizeMb(int sdFreeSizeMb) {
        this.sdFreeSizeMb = sdFreeSizeMb;
    }

    public void setSdTotalSizeMb(int sdTotalSizeMb) {
        this.sdTotalSizeMb = sdTotalSizeMb;
    }
}
