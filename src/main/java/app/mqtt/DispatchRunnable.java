/*
 * Runs a deferred action picked by an integer code: publishing a string through MqttManager, or
 * calling a static method of AMPSReportLoader. The three-argument constructor fixes code 1 and
 * stores its String in topic and the cycle model in payload, so topic also serves as a plain value
 * slot.
 */
package app.mqtt;

import xyz.adscope.amps.model.AMPSCycleModel;
import xyz.adscope.amps.report.AMPSReportLoader;

public final class DispatchRunnable implements Runnable {

    // 0: publish payload to an MQTT topic, 1 and others: report loader tasks
    public final int taskType;
    public final Object target;
    public final String topic;
    public final Object payload;

    public DispatchRunnable(AMPSReportLoader loader, AMPSCycleModel cycleModel, String value) {
        this.taskType = 1;
        this.target = loader;
        this.payload = cycleModel;
        this.topic = value;
    }

    public DispatchRunnable(Object target, String topic, String payload, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.topic = topic;
        this.payload = payload;
    }

    @Override 
    public final void run() {
        int type = this.taskType;
        String topicName = this.topic;
        Object owner = this.target;
        switch (type) {
            case 0:
                String message = (String) this.payload;
                MqttManager mqttManager = (MqttManager) owner;
                mqttManager.getClass();
                try {
                    // MqttManager.publish returns quietly when the client is absent or
                    // disconnected; encoding or other failures are only printed.
                    mqttManager.publish(topicName, message.getBytes("UTF-8"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                AMPSReportLoader.c((AMPSReportLoader) owner, (AMPSCycleModel) this.payload, topicName);
                return;
            default:
                AMPSReportLoader.a((AMPSReportLoader) owner, topicName, (String) this.payload);
                return;
        }
    }
}
