// Starts the loopback stand-ins that the app talks to, once per process, and points the app at
// them: the backend through the qsw.backend.url setting that HttpClientManager reads, the device
// SDK through ZtAppSdk.changeHost, the SIM card vendors' hosts through the JVM's proxy selector
// (SdkRoutes). The hosts written in the code stay the defaults.
package standin;

import com.pelvatix.library_core.ZtAppSdk;

import java.io.IOException;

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

    public static BackendServer backend() {
        return backend;
    }

    public static PlatformServer platform() {
        return platform;
    }
}
