package com.pelvatix.library_core.platform.bean.request.car;

/**
 * Body of save (vehicle information). CarManger only passes it through; nothing in the SDK builds
 * one, so its keys are not known here.
 */
public class VehicleInfo {
}
