/*
 * Holds one response envelope whose payload is a set of six on/off flags: success, code and
 * message sit beside data, a nested DataBean. All fields start at Java defaults, so every switch
 * reads false and data reads null until set. No method ties the flags together; for example,
 * mainSwitch being false does not change what isAlarmSwitch() returns.
 */
package com.pelvatix.library_core.platform.bean.response.car;

public class Setting {
    private boolean success;
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // data is printed through DataBean.toString, so a populated instance shows all six flags
        // inline, while one with no data prints data=null.
        return "Setting{" +
                "success=" + success +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Each getter returns its field unchanged, so a switch that was never set reads false and
     * cannot be told apart from one explicitly set to false.
     */
    public static class DataBean {
        private boolean mainSwitch;
        private boolean deviceSwitch;
        private boolean snapSwitch;
        private boolean alarmSwitch;
        private boolean reportSwitch;
        private boolean fenceSwitch;

        public boolean isAlarmSwitch() {
            return alarmSwitch;
        }

        public boolean isDeviceSwitch() {
            return deviceSwitch;
        }

        public boolean isFenceSwitch() {
            return fenceSwitch;
        }

        public boolean isMainSwitch() {
            return mainSwitch;
        }

        public boolean isReportSwitch() {
            return reportSwitch;
        }

        public boolean isSnapSwitch() {
            return snapSwitch;
        }

        public void setAlarmSwitch(boolean alarmSwitch) {
            this.alarmSwitch = alarmSwitch;
        }

        public void setDeviceSwitch(boolean deviceSwitch) {
            this.deviceSwitch = deviceSwitch;
        }

        public void setFenceSwitch(boolean fenceSwitch) {
            this.fenceSwitch = fenceSwitch;
        }

        public void setMainSwitch(boolean mainSwitch) {
            this.mainSwitch = mainSwitch;
        }

        public void setReportSwitch(boolean reportSwitch) {
            this.reportSwitch = reportSwitch;
        }

        public void setSnapSwitch(boolean snapSwitch) {
            this.snapSwitch = snapSwitch;
        }

        @Override
        public String toString() {
            // Prints the switches in field order, each as a bare true or false.
            return "DataBean{" +
                    "mainSwitch=" + mainSwitch +
                    ", deviceSwitch=" + deviceSwitch +
                    ", snapSwitch=" + snapSwitch +
                    ", alarmSwitch=" + alarmSwitch +
                    ", reportSwitch=" + reportSwitch +
                    ", fenceSwitch=" + fenceSwitch +
                    '}';
        }
    }
}
