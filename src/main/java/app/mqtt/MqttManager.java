/*
 * Holds the app's single MQTT client together with the topics, main-thread handler and heartbeat
 * task that the other classes in this package read. getInstance lazily creates the manager under a
 * class lock. connect must run before publish can send anything, since it creates the client, sets
 * the topics from UserSession.userId and installs CallMessageHandler as the callback. Incoming
 * messages go to that handler; heartbeats and other outgoing data go through publish.
 */
package app.mqtt;

import session.UserSession;
import app.util.Logger;

import android.os.Handler;
import android.os.Looper;

import com.lanberen.qsw.App;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 配置mqtt
 */
public final class MqttManager {

    /**
     * Assigned only after the manager's fields are configured.
     */
    public static MqttManager instance;
    public String clientId;
    public MqttClient client;
    public MemoryPersistence persistence;

    public Handler handler;
    public DelayedTaskRunnable heartbeatTask;
    /**
     * Empty until connect sets it; connectComplete subscribes to whatever value it holds then.
     */
    public static String subscribeTopic = "";
    public static String publishTopic = "qsw/app/send/dev";

    public static MqttManager getInstance() {
        if (instance == null) {
            synchronized (MqttManager.class) {
                if (instance == null) {
                    MqttManager manager = new MqttManager();
                    manager.clientId = "";
                    manager.persistence = new MemoryPersistence();
                    manager.handler = new Handler(Looper.getMainLooper());
                    // Created once and bound to this manager, so every post and removeCallbacks
                    // refers to the same Runnable.
                    manager.heartbeatTask = new DelayedTaskRunnable(manager, 0);
                    instance = manager;
                }
            }
        }
        return instance;
    }

    /**
     * MQTT连接参数设置
     */
    public final void connect() {
        clientId = UserSession.userId + "_test";
        App app = App.instance;
        // For user 42 the subscription topic becomes "qsw/app/receive/pro/42".
        subscribeTopic = "qsw/app/receive/pro/"+UserSession.userId;
        publishTopic = "qsw/app/send/dev";
        // The client id ends up as the plain user id, e.g. "42"; the "_test" value above is
        // replaced before use.
        clientId = UserSession.userId + "";
        // The setting qsw.mqtt.url points the client at another broker (e.g. one on loopback).
        String broker = System.getProperty("qsw.mqtt.url", "tcp://mqtt.example:1883");
        try {
            // Each call replaces the client field with a new MqttClient. connect blocks until the
            // broker accepts or throws; an MqttException is only printed, leaving a client that is
            // not connected, so publish skips it.
            client = new MqttClient(broker, clientId, persistence);
            Logger.log("clientId=" + clientId);
            CallMessageHandler callback = new CallMessageHandler();
            client.setCallback(callback);
            MqttConnectOptions connOpts = new MqttConnectOptions();
            connOpts.setCleanSession(true);
            connOpts.setUserName("");
            connOpts.setPassword(("").toCharArray());
            // Keep-alive is 60 seconds, and automatic reconnect makes the client reconnect after a
            // loss and call connectComplete again.
            connOpts.setKeepAliveInterval(60);
            connOpts.setAutomaticReconnect(true);
            System.out.println("Connecting to broker: " + broker);
            client.connect(connOpts);
            System.out.println("Connected");
        } catch (MqttException me) {
            System.out.println("reason " + me.getReasonCode());
            System.out.println("msg " + me.getMessage());
            System.out.println("cause " + me.getCause());
            System.out.println("excep " + me);
            me.printStackTrace();
        }
    }

    public final void publish(String topic, byte[] payload) {
        MqttClient mqttClient = client;
        // Messages sent while there is no connected client are dropped, not queued.
        if (mqttClient == null || (!mqttClient.isConnected())) {
            return;
        }
        MqttMessage message = new MqttMessage(payload);
        // QoS 1 gives at-least-once delivery; a failed publish is logged and not rethrown.
        message.setQos(1);
        try {
            client.publish(topic, message);
            Logger.log("send==" + message);
        } catch (MqttException e) {
            Logger.log("Publish to topic = " + topic + ", message = " + message.toString() + ", failed, excetion = " + e.getMessage());
        }
    }
}
