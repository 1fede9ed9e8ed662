package com.pelvatix.library_core.platform.bean.response.deviceImagePath;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

/**
 * Reply of syncDeviceImagePath: the device image records changed since the given time.
 */
public class SyncDeviceImagePathRes extends BaseRes<ArrayList<Record>> {
}
