// Starts the loopback stand-ins that the app talks to, once per process, and points the app at
// them: the backend through the qsw.backend.url setting that HttpClientManager reads, the device
// SDK through ZtAppSdk.changeHost, the SIM card vendors' hosts through the JVM's proxy selector
// (SdkRoutes). The hosts written in the code stay the defaults.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvatix.library_core.ZtAppSdk;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

public final class StandIns {
    private static BackendServer backend;
    private static PlatformServer platform;

    private StandIns() {
    }

    public static synchronized void start() throws IOException {
        if (backend == null) {
            backend = new BackendServer();
            backend.start();
            platform = new PlatformServer();
            platform.start();
            backend.platform = platform;
            SdkRoutes.placeCardHosts(platform);
        }
        // Another sandbox's stand-ins may have set these since: they are one for the whole JVM.
        System.setProperty("qsw.backend.url", backend.url() + "/");
        SdkRoutes.useCardHosts();
        ZtAppSdk.getInstance().changeHost(platform.url());
    }

    /**
     * The operator's catalogue (a JSON file, stubs/standin/catalogue.json) put into the backend:
     * device models, cloud and data packages, the coupons that come with a bound device, the
     * latest release and the dictionary.
     */
    public static void loadCatalogue(String file) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        JsonObject catalogue = JsonParser.parseString(text.replace("${backend}", backend.url())).getAsJsonObject();
        backend.deviceModels.addAll(catalogue.getAsJsonArray("deviceModels"));
        for (JsonElement p : catalogue.getAsJsonArray("cloudPackages")) backend.store.offer(p.getAsJsonObject(), false);
        for (JsonElement p : catalogue.getAsJsonArray("flowPackages")) backend.store.offer(p.getAsJsonObject(), true);
        backend.store.couponTemplates.addAll(catalogue.getAsJsonArray("coupons"));
        backend.appRelease = catalogue.getAsJsonObject("appRelease");
        for (Map.Entry<String, JsonElement> key : catalogue.getAsJsonObject("dicts").entrySet()) {
            for (JsonElement e : key.getValue().getAsJsonArray()) {
                backend.mine.dict(key.getKey(), StandInServer.str(e.getAsJsonObject(), "dictLabel"), StandInServer.str(e.getAsJsonObject(), "dictValue"));
            }
        }
    }

    /**
     * A camera as it comes out of the box, of a model in the backend's model list: the factory's
     * record at the backend (not bound; a 4G one with its SIM card) and the platform's record with
     * the model's capability set, in this state: online, asleep, offline, or pairing:SSID/PASSWORD
     * (offline, in Bluetooth pairing mode near the phone, for the Wi-Fi network SSID).
     */
    public static JsonObject camera(String number, String model, String state) {
        JsonObject kind = null;
        for (JsonElement e : backend.deviceModels) {
            if (model.equals(StandInServer.str(e.getAsJsonObject(), "modelName"))) kind = e.getAsJsonObject();
        }
        if (kind == null) throw new IllegalArgumentException("no model " + model + " in the backend's model list");
        if (state.startsWith("pairing:")) {
            String[] wifi = state.substring("pairing:".length()).split("/", 2);
            PairingCamera.near(number, wifi[0], wifi.length > 1 ? wifi[1] : "");
            state = "offline";
        }
        JsonObject device = backend.addDevice(number, model, kind.get("deviceType").getAsInt());
        if (device.get("deviceType").getAsInt() == 1) {
            device.addProperty("iccid", String.format("8986%016d", Math.abs((long) number.hashCode())));
            device.add("cardId", device.get("deviceId"));
        }
        platform.addDevice(number, model, kind.getAsJsonObject("capabilitySet").deepCopy());
        state(number, state);
        return device;
    }

    /** The camera is online, asleep or offline, as the platform sees it. */
    public static void state(String number, String state) {
        int status = Arrays.asList("offline", "online", "asleep").indexOf(state);
        if (status < 0) throw new IllegalArgumentException("no state " + state);
        platform.devices.get(number).addProperty("ddnsStatus", status);
    }

    public static BackendServer backend() {
        return backend;
    }

    public static PlatformServer platform() {
        return platform;
    }
}
