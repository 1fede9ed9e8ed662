/*
 * Holds one response envelope whose payload groups seven lists of Type entries, one list per
 * category field in Data. Type is recursive: each entry can carry its own subList of Type, so a
 * category forms a tree of entries with key, text, type and lang strings. Lists are stored by
 * reference exactly as passed in, and any of them is null if never set. hasSub and subList are
 * independent fields, and no method sets one from the other.
 */
package com.pelvatix.library_core.platform.bean.response.car;

import java.util.List;

public class TypeLangDatas {

    private boolean success;
    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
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

    public void setData(Data data) {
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
        return "TypeLangDatas{" +
                "success=" + success +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * All seven lists share the Type element, so the same code can walk any category. Each getter
     * returns the stored list itself, so changes made through it are seen by every holder of this
     * Data.
     */
    public static class Data {
        private List<Type> vehicletype;
        private List<Type> alarmtype;
        private List<Type> timewakeup;
        private List<Type> tiltangle;
        private List<Type> timelapse;
        private List<Type> parkingrecord;
        private List<Type> hitsen;

        public List<Type> getAlarmtype() {
            return alarmtype;
        }

        public List<Type> getHitsen() {
            return hitsen;
        }

        public List<Type> getParkingrecord() {
            return parkingrecord;
        }

        public List<Type> getTiltangle() {
            return tiltangle;
        }

        public List<Type> getTimelapse() {
            return timelapse;
        }

        public List<Type> getTimewakeup() {
            return timewakeup;
        }

        public List<Type> getVehicletype() {
            return vehicletype;
        }

        public void setAlarmtype(List<Type> alarmtype) {
            this.alarmtype = alarmtype;
        }

        public void setHitsen(List<Type> hitsen) {
            this.hitsen = hitsen;
        }

        public void setParkingrecord(List<Type> parkingrecord) {
            this.parkingrecord = parkingrecord;
        }

        public void setTiltangle(List<Type> tiltangle) {
            this.tiltangle = tiltangle;
        }

        public void setTimelapse(List<Type> timelapse) {
            this.timelapse = timelapse;
        }

        public void setTimewakeup(List<Type> timewakeup) {
            this.timewakeup = timewakeup;
        }

        public void setVehicletype(List<Type> vehicletype) {
            this.vehicletype = vehicletype;
        }

        @Override
        public String toString() {
            // Each list prints through List.toString, which calls Type.toString on every element,
            // so the whole nested tree appears; a list that was never set prints as null.
            return "Data{" +
                    "vehicletype=" + vehicletype +
                    ", alarmtype=" + alarmtype +
                    ", timewakeup=" + timewakeup +
                    ", tiltangle=" + tiltangle +
                    ", timelapse=" + timelapse +
                    ", parkingrecord=" + parkingrecord +
                    ", hitsen=" + hitsen +
                    '}';
        }
    }

    /**
     * A node in a category tree. hasSub is a stored flag rather than a computed one, so isHasSub()
     * can return true while getSubList() returns null or an empty list, and the reverse can also
     * happen.
     */
    public static class Type {
        private String type;
        private String key;
        private String text;
        private String lang;
        private boolean hasSub;
        /**
         * Nests further Type nodes with no depth limit. Recursion over it, including toString,
         * only ends if the tree contains no cycle.
         */
        private List<Type> subList;

        public String getKey() {
            return key;
        }

        public String getLang() {
            return lang;
        }


        public List<Type> getSubList() {
            return subList;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public boolean isHasSub() {
            return hasSub;
        }

        public void setHasSub(boolean hasSub) {
            this.hasSub = hasSub;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public void setSubList(List<Type> subList) {
            this.subList = subList;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Recursion through subList makes the output grow with the whole subtree. For example,
            // a node with two leaf children prints its own fields and then subList=[Type{...},
            // Type{...}].
            return "Type{" +
                    "type='" + type + '\'' +
                    ", key='" + key + '\'' +
                    ", text='" + text + '\'' +
                    ", lang='" + lang + '\'' +
                    ", hasSub=" + hasSub +
                    ", subList=" + subList +
                    '}';
        }
    }
}
