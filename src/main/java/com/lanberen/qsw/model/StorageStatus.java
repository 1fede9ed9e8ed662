package com.lanberen.qsw.model;

/**
 * A device's package (cloud storage or data): name, end date and status (2, 3, 4 as the pages show them).
 */
public class StorageStatus {
    private String name;
    private String endTime;
    private int status;

    public String getName() {
        return name;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }
}
