package loader;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IDeviceListCallback;

import java.util.ArrayList;

/**
 * Fetches the platform record of one device (its CameraModel with the capability set) by uid.
 */
public class DeviceDetailLoader {
    private static final DeviceDetailLoader instance = new DeviceDetailLoader();

    public static DeviceDetailLoader getInstance() {
        return instance;
    }

    // The callback gets a one-entry device list.
    public static void load(String uid, IDeviceListCallback callback) {
        ArrayList<String> uidList = new ArrayList<>();
        uidList.add(uid);
        ZtAppSdk.getInstance().getDeviceManagerManager().getDeviceListWithCapabilitySetByUid(uidList, callback);
    }
}
