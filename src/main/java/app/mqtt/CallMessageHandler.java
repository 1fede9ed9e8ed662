/*
 * Receives MQTT callbacks and turns incoming JSON call messages into either a call screen or a
 * notification. messageArrived parses the payload into MqttMessageEntity, copies its device fields
 * into a DeviceInfoEntity and branches on the call type. A "start" message chooses between
 * CallLauncher and dispatchIncomingCall using app state, overlay permission, keyguard and phone
 * state. An "end" message posts a MessageEvent with code 20 on the default EventBus and, if the
 * call id was cached, shows a notification under the same id. AppState.cache links the two
 * branches, and connectComplete subscribes to MqttManager's receive topic and restarts the
 * heartbeat.
 */
package app.mqtt;

import launcher.CallLauncher;
import app.init.AppInitializer;
import appservice.NotificationHelper;
import app.phone.PhoneStateUtils;
import app.util.AppState;
import app.util.Logger;
import app.util.StringUtils;

import android.app.KeyguardManager;

import com.hjq.permissions.XXPermissions;
import com.lanberen.qsw.App;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.model.MqttMessageEntity;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonParseException;

import org.greenrobot.eventbus.EventBus;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public final class CallMessageHandler implements MqttCallbackExtended {
    /**
     * Builds the notification id from the call id, so the start and end messages of one call use
     * the same id. With incoming true it caches the call id as both key and value and passes the
     * device info to buildNotification; with false it passes null instead.
     */
    public static void dispatchIncomingCall(DeviceInfoEntity deviceInfoEntity, boolean incoming) {
        // For example, call id "abc" gives "abc".hashCode() = 96354, while a blank id falls back
        // to 1, so all such calls share id 1.
        int callId = !StringUtils.isBlank(deviceInfoEntity.getCallId()) ? deviceInfoEntity.getCallId().hashCode() : 1;
        if (incoming) {
            AppState.cache.put(deviceInfoEntity.getCallId(), deviceInfoEntity.getCallId());
            App app = App.instance;
            NotificationHelper.showNotification(app, callId, NotificationHelper.buildNotification(app, callId, "", deviceInfoEntity));
            return;
        }
        App app = App.instance;
        NotificationHelper.showNotification(app, callId, NotificationHelper.buildNotification(app, callId, "", null));
    }

    /**
     * Runs after every connect, including automatic reconnects, so the subscription is renewed
     * here; with cleanSession true the broker drops subscriptions between sessions. QoS 1 asks for
     * at-least-once delivery.
     */
    @Override 
    public final void connectComplete(boolean reconnect, String serverURI) {
        Logger.log("");
        MqttManager mqttManager = MqttManager.getInstance();
        String topic = MqttManager.subscribeTopic;
        MqttClient mqttClient = mqttManager.client;
        // Subscribing is skipped when there is no client or it is not connected, and a failed
        // subscribe is only printed; the heartbeat below restarts in either case.
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
                mqttManager.client.subscribe(topic, 1);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        MqttManager manager = MqttManager.getInstance();
        // Removing before posting keeps a single heartbeat chain; without it each reconnect would
        // add another copy that reposts itself every 30 seconds.
        manager.handler.removeCallbacks(manager.heartbeatTask);
        manager.handler.post(manager.heartbeatTask);
    }

    @Override 
    public final void connectionLost(Throwable cause) {
        // Only logs; reconnecting is left to the automatic reconnect option set in
        // MqttManager.connect, after which connectComplete runs again.
        Logger.log("mqtt connectionLost");
    }

    @Override 
    public final void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
    }

    @Override 
    public final void messageArrived(String topic, MqttMessage mqttMessage) {
        // MqttMessage.toString() yields the payload bytes as a string; empty payloads, malformed
        // JSON and a null parse result are all dropped without a reply.
        Logger.log("messageArrived=" + topic + ",message=" + mqttMessage.toString());
        String payload = mqttMessage.toString();
        if (StringUtils.isBlank(payload)) {
            return;
        }
        MqttMessageEntity mqttMessageEntity;
        try {
            mqttMessageEntity = (MqttMessageEntity) GsonUtils.getGson().fromJson(payload, MqttMessageEntity.class);
        } catch (JsonParseException e) {
            return;
        }
        if (mqttMessageEntity == null) {
            return;
        }
        // Only the exact call types "start" and "end" are handled; any other value, including
        // null, does nothing, and calling equals on the literal keeps a null type from throwing.
        boolean isStart = "start".equals(mqttMessageEntity.getCallType());
        boolean haveCall = false;
        if (isStart) {
            DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
            deviceInfoEntity.setDeviceId((int) mqttMessageEntity.getDeviceId());
            deviceInfoEntity.setDeviceNumber(mqttMessageEntity.getDeviceNumber());
            deviceInfoEntity.setDeviceNickName(mqttMessageEntity.getDeviceNickName());
            deviceInfoEntity.setCallId(mqttMessageEntity.getCallId());
            // The log joins the busy flag, keyguard lock and foreground flag without separators,
            // e.g. "haveCall=====falsetruefalse".
            StringBuilder builder = new StringBuilder("haveCall=====");
            builder.append(AppState.isRunning || AppState.isPaused);
            builder.append("");
            App app = App.instance;
            String phoneState = PhoneStateUtils.state;
            builder.append(((KeyguardManager) app.getSystemService("keyguard")).isDeviceLocked());
            builder.append("");
            builder.append(AppInitializer.instance.isForeground);
            Logger.log(builder.toString());
            // A call counts as already in progress when AppState reports running or paused; the
            // new call then only gets a notification.
            if (AppState.isRunning || AppState.isPaused) {
                haveCall = true;
            }
            if (!haveCall) {
                // In the foreground the call screen opens directly. Otherwise, without the overlay
                // permission only a notification is shown; with it, the screen opens only when the
                // device is locked and off hook, or unlocked and ringing, and every other case
                // gets a notification.
                if (AppInitializer.instance.isForeground) {
                    CallLauncher.launchCallScreen(App.instance, deviceInfoEntity);
                    return;
                }
                if (!XXPermissions.isGranted(App.instance, "android.permission.SYSTEM_ALERT_WINDOW")) {
                    dispatchIncomingCall(deviceInfoEntity, true);
                    return;
                } else if (((KeyguardManager) App.instance.getSystemService("keyguard")).isDeviceLocked()) {
                    if (!PhoneStateUtils.isOffHook(App.instance)) {
                        dispatchIncomingCall(deviceInfoEntity, true);
                        return;
                    } else {
                        CallLauncher.launchCallScreen(App.instance, deviceInfoEntity);
                        return;
                    }
                } else if (!PhoneStateUtils.isRinging(App.instance)) {
                    dispatchIncomingCall(deviceInfoEntity, true);
                    return;
                } else {
                    CallLauncher.launchCallScreen(App.instance, deviceInfoEntity);
                    return;
                }
            }
            // Reached only when haveCall is true.
            dispatchIncomingCall(deviceInfoEntity, true);
        } else if ("end".equals(mqttMessageEntity.getCallType())) {
            DeviceInfoEntity endedDeviceInfo = new DeviceInfoEntity();
            endedDeviceInfo.setDeviceId((int) mqttMessageEntity.getDeviceId());
            endedDeviceInfo.setDeviceNumber(mqttMessageEntity.getDeviceNumber());
            endedDeviceInfo.setDeviceNickName(mqttMessageEntity.getDeviceNickName());
            endedDeviceInfo.setCallId(mqttMessageEntity.getCallId());
            // Event code 20 carries the ended call's details to EventBus subscribers and is posted
            // for every "end" message, even when the call id is blank or unknown.
            MessageEvent messageEvent = new MessageEvent(20);
            messageEvent.setData(endedDeviceInfo);
            EventBus.getDefault().post(messageEvent);
            String callId = endedDeviceInfo.getCallId();
            boolean running = AppState.isRunning;
            if (StringUtils.isBlank(callId)) {
                return;
            }
            // Only ids cached by an earlier start get the follow-up notification, built without
            // device info; the entry stays in the cache after this.
            if (((String) AppState.cache.get(callId)) != null) {
                dispatchIncomingCall(endedDeviceInfo, false);
            }
        }
    }
}
