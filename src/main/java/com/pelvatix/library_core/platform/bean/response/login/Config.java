/*
 * Holder for five int settings that User carries in its config field, with getters, setters and a
 * toString that prints all five. Nothing here limits the values, so any int, including negatives,
 * is stored as given.
 */
package com.pelvatix.library_core.platform.bean.response.login;

public class Config {

    private int cloudGuide;
    private int cloudAdvert;
    private int eyeCare;
    private int flowAdvert;
    private int cloudRecordSpeed;

    public Config() {
        // The explicit super() only runs Object's constructor. All five fields start at 0.
        super();
    }

    /**
     * Every parameter is an int, so passing two of them in swapped positions still compiles. The
     * order is cloudGuide, cloudAdvert, eyeCare, flowAdvert, cloudRecordSpeed, which differs from
     * the getter order.
     */
    public Config(int cloudGuide, int cloudAdvert, int eyeCare, int flowAdvert, int cloudRecordSpeed) {
        this.cloudGuide = cloudGuide;
        this.cloudAdvert = cloudAdvert;
        this.eyeCare = eyeCare;
        this.flowAdvert = flowAdvert;
        this.cloudRecordSpeed = cloudRecordSpeed;
    }

    public int getCloudAdvert() {
        return cloudAdvert;
    }

    public int getCloudGuide() {
        return cloudGuide;
    }

    public int getCloudRecordSpeed() {
        return cloudRecordSpeed;
    }

    public int getEyeCare() {
        return eyeCare;
    }

    public int getFlowAdvert() {
        return flowAdvert;
    }

    public void setCloudAdvert(int cloudAdvert) {
        this.cloudAdvert = cloudAdvert;
    }

    public void setCloudGuide(int cloudGuide) {
        this.cloudGuide = cloudGuide;
    }

    public void setCloudRecordSpeed(int cloudRecordSpeed) {
        this.cloudRecordSpeed = cloudRecordSpeed;
    }

    public void setEyeCare(int eyeCare) {
        this.eyeCare = eyeCare;
    }

    public void setFlowAdvert(int flowAdvert) {
        this.flowAdvert = flowAdvert;
    }

    @Override
    public String toString() {
        return new StringBuffer("Config{").append("cloudGuide=").append(cloudGuide).append(", cloudAdvert=")
                .append(cloudAdvert).append(", eyeCare=").append(eyeCare).append(", flowAdvert=")
                .append(flowAdvert).append(", cloudRecordSpeed=").append(cloudRecordSpeed)
                .append('}').toString();
    }
}
