// Stand-in for the MQTT broker that MqttManager reaches (tcp://mqtt.example:1883): a served broker
// (moquette) in memory on a free loopback port, once per process; the qsw.mqtt.url setting points
// the app at it, and the backend stand-in's call service (CallRoutes) joins it as a client.
package standin;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;

public final class MqttBroker {
    private static String url;

    private MqttBroker() {
    }

    /** Starts the broker on first use; the url that the app and the backend reach it at. */
    public static synchronized String start() throws IOException {
        if (url == null) {
            int port;
            try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
                port = free.getLocalPort();
            }
            Properties config = new Properties();
            config.setProperty("host", "127.0.0.1");
            config.setProperty("port", Integer.toString(port));
            config.setProperty("websocket_port", "disabled");
            config.setProperty("allow_anonymous", "true");
            config.setProperty("persistence_enabled", "false");
            config.setProperty("telemetry_enabled", "false");
            new Server().startServer(new MemoryConfig(config));
            url = "tcp://127.0.0.1:" + port;
        }
        System.setProperty("qsw.mqtt.url", url);
        return url;
    }
}
