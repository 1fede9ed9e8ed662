/*
 * Shared map from model name to picture, which DeviceModelLoader fills from a local file.
 */
package appservice;

import java.util.HashMap;

/**
 * 设备型号缓存
 */
public final class DeviceModelCache {

    public static final HashMap<String, String> modelPics = new HashMap<>();

}
