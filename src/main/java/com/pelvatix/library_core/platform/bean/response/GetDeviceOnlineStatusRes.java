/*
 * Holds a device online-status reply: an int result next to a nested Device that carries a ddns
 * name, ip, port, link type, credentials and a status code. Both types are plain holders with a
 * no-argument constructor, an all-values constructor, accessors and toString, and none of them
 * checks or converts values. Unlike the other responses it does not extend BaseRes and has no
 * serialization annotations, so a reflective mapper would match keys to these exact field names.
 */
package com.pelvatix.library_core.platform.bean.response;

public class GetDeviceOnlineStatusRes {

    /**
     * Null after the no-argument constructor until setDevice or a mapper fills it. toString then
     * prints device=null.
     */
    private Device device;
    private int result;

    public GetDeviceOnlineStatusRes() {
    }

    public GetDeviceOnlineStatusRes(Device device, int result) {
        this.device = device;
        this.result = result;
    }

    public Device getDevice() {
        return device;
    }

    public int getResult() {
        return result;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setResult(int result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "GetDeviceOnlineStatusRes{" +
                "device=" + device +
                ", result=" + result +
                '}';
    }

    /**
     * Static nested, so a Device can be built without an outer instance.
     */
    public static class Device {

        private String ddnsname;
        private String ip;
        private int linkTypeId;
        private String password;
        private int port;

        /**
         * status belongs to the device and result to the whole reply. Nothing here ties one value
         * to the other.
         */
        private int status;

        private String username;

        public Device() {
        }

        /**
         * Arguments are positional. ddnsname and ip are both Strings, password comes before port,
         * and username comes last, so a swapped pair of Strings still compiles and lands in the
         * wrong fields.
         */
        public Device(String ddnsname, String ip, int linkTypeId, String password, int port, int status, String username) {
            this.ddnsname = ddnsname;
            this.ip = ip;
            this.linkTypeId = linkTypeId;
            this.password = password;
            this.port = port;
            this.status = status;
            this.username = username;
        }

        public String getDdnsname() {
            return ddnsname;
        }

        public String getIp() {
            return ip;
        }

        public int getLinkTypeId() {
            return linkTypeId;
        }

        public String getPassword() {
            return password;
        }

        public int getPort() {
            return port;
        }

        public int getStatus() {
            return status;
        }

        public String getUsername() {
            return username;
        }

        public void setDdnsname(String ddnsname) {
            this.ddnsname = ddnsname;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setLinkTypeId(int linkTypeId) {
            this.linkTypeId = linkTypeId;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            return "Device{" +
                    "ddnsname='" + ddnsname + '\'' +
                    ", ip='" + ip + '\'' +
                    ", linkTypeId=" + linkTypeId +
                    ", password='" + password + '\'' +
                    ", port=" + port +
                    ", status=" + status +
                    ", username='" + username + '\'' +
                    '}';
        }
    }
}
