/*
 * Carries a single vin, the only key sent to getAllVehicleBrand.
 */
package com.pelvatix.library_core.platform.bean.request.car;

/**
 * Body of getAllVehicleBrand.
 */
public class CarBrandq {

    private String vin;

    public CarBrandq(String vin) {
        this.vin = vin;
    }
}
