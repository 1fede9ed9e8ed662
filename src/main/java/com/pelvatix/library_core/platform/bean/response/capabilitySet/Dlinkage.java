package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * The "Dlinkage" block of PTZ. Nothing reads inside it, so its keys are not known here.
 */
public class Dlinkage implements Serializable {
}
