// Stand-in for a camera in Bluetooth pairing mode near the phone, the far end of the FastBle
// stand-in's radio: it advertises under its uid and takes the Wi-Fi name and password written to
// it. When they are those of the Wi-Fi network around it, it joins that network, reports to the
// platform stand-in (online there from then on) and leaves pairing mode.
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PairingCamera {
    private static final Map<String, PairingCamera> inRange = new ConcurrentHashMap<>();

    public final String uid, mac;
    private final String ssid, password;
    /** What the phone last wrote to the camera, as text. */
    public volatile String written;

    private PairingCamera(String uid, String ssid, String password) {
        this.uid = uid;
        this.ssid = ssid;
        this.password = password;
        int n = Math.abs(uid.hashCode());
        mac = String.format("C0:FF:EE:%02X:%02X:%02X", (n >> 16) & 0xff, (n >> 8) & 0xff, n & 0xff);
    }

    /** The camera uid waits for its Wi-Fi near the phone; the network around it is ssid with password. */
    public static PairingCamera near(String uid, String ssid, String password) {
        PairingCamera camera = new PairingCamera(uid, ssid, password);
        inRange.put(uid, camera);
        return camera;
    }

    /** The cameras in pairing mode that the phone's radio reaches. */
    public static List<PairingCamera> inRange() {
        return new ArrayList<>(inRange.values());
    }

    /** Takes the bytes the phone writes: {"ssid": ..., "password": ...}. */
    public void receive(byte[] data) {
        written = new String(data, StandardCharsets.UTF_8);
        JsonObject sent = JsonParser.parseString(written).getAsJsonObject();
        if (ssid.equals(StandInServer.str(sent, "ssid")) && password.equals(StandInServer.str(sent, "password"))) {
            JsonObject record = StandIns.platform().devices.get(uid);
            if (record != null) record.addProperty("ddnsStatus", 1);
            inRange.remove(uid);
        }
    }
}
