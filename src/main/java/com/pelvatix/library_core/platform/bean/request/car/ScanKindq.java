/*
 * Carries a single vin, the only key sent to setScanKinds.
 */
package com.pelvatix.library_core.platform.bean.request.car;

/**
 * Body of setScanKinds.
 */
public class ScanKindq {

    private String vin;

    public ScanKindq(String vin) {
        this.vin = vin;
    }
}
