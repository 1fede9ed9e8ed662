/*
 * Models the trip records returned for a vehicle as plain mutable objects: an outer envelope with
 * a status code, a message, a success flag and a Data page. Data carries a list of Record trips,
 * and each Record may carry a list of GpsPoint samples. No method computes or checks anything;
 * each setter stores its argument as given and each getter returns the stored value or reference.
 * Until set, fields stay at Java defaults (0, 0.0, false, null). The toString methods nest, so
 * printing the envelope walks down through Data, each Record and each GpsPoint.
 */
package com.pelvatix.library_core.platform.bean.response.car;

import java.util.List;

/***************************************************************************************
 * @Type CaxTravels
 * @Desc 获取车辆行程
 **************************************************************************************/
public class CaxTravels {

    /**
     * Nothing ties code to success; they are separate values, so checking one tells a caller
     * nothing about the other.
     */
    private int code;
    /**
     * Stays null until setData is called, and getData then returns null, so callers must check it
     * before reading records.
     */
    private Data data;
    private String message;
    private boolean success;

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

    /**
     * Uses string concatenation, which renders a null message or data as the word null. For
     * example, success true, code 0, message ok and no data gives CaxTravels{success=true, code=0,
     * message='ok', data=null}.
     */
    @Override
    public String toString() {
        return "CaxTravels{" +
                "success=" + success +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A page of trips: the records list, the long counters total, size and current, and the orders
     * list. Nothing here keeps records.size() equal to size or bounds current by total, so these
     * are only whatever values were set.
     */
    public static class Data {

        /**
         * The list reference is stored and returned with no copy, so adding to the list from
         * getRecords also changes this Data.
         */
        private List<Record> records;
        private long total;
        private long size;
        private long current;
        /**
         * Elements are typed only as Object, so any reader must cast or inspect each entry itself.
         */
        private List<Object> orders;
        /**
         * By JavaBeans naming, the accessor pair isSearchCount and setSearchCount describes a
         * property called searchCount, even though the field is named isSearchCount.
         */
        private boolean isSearchCount;
        private boolean hitCount;

        public long getCurrent() {
            return current;
        }

        public List<Object> getOrders() {
            return orders;
        }

        public List<Record> getRecords() {
            return records;
        }

        public long getSize() {
            return size;
        }

        public long getTotal() {
            return total;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isSearchCount() {
            return isSearchCount;
        }

        public void setCurrent(long current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setOrders(List<Object> orders) {
            this.orders = orders;
        }

        public void setRecords(List<Record> records) {
            this.records = records;
        }

        public void setSearchCount(boolean isSearchCount) {
            this.isSearchCount = isSearchCount;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        /**
         * Appending a null list gives null, while a filled list prints each Record through its own
         * toString inside square brackets, as records=[Record{...}, Record{...}].
         */
        @Override
        public String toString() {
            return new StringBuilder("Data{")
                    .append("records=").append(records)
                    .append(", total=").append(total)
                    .append(", size=").append(size)
                    .append(", current=").append(current)
                    .append(", orders=").append(orders)
                    .append(", isSearchCount=").append(isSearchCount)
                    .append(", hitCount=").append(hitCount)
                    .append('}').toString();
        }
    }

    /**
     * One trip. The start and end are each given as a date string, a time string, a long
     * timestamp, a latitude, a longitude and an address; speeds, duration, mileage and an optional
     * GPS list follow. The strings and timestamps sit side by side, and no code here keeps them
     * consistent.
     */
    public static class Record {
        /**
         * avgSpeed : 平均车速
         * begAddress : 行程开始位置
         * begDate : 开始日期
         * begLat : 开始纬度
         * begLng : 开始经度
         * begTime : 开始时间
         * begTimestamp : 行程开始时间戳
         * endAddress : 结束位置
         * endDate : 结束日期
         * endLat : 结束纬度
         * endLng : 结束经度
         * endTime : 结束时间
         * endTimestamp : 行程结束时间戳
         * maxSpeed : 最大车速
         * travelDuration : 持续时间
         * travelMileage : 行程总公里数
         */

        private double avgSpeed;
        private String begAddress;
        private String begDate;
        private double begLat;
        private double begLng;
        private String begTime;
        /**
         * Nothing checks that endTimestamp is not before begTimestamp.
         */
        private long begTimestamp;
        private String endAddress;
        private String endDate;
        private double endLat;
        private double endLng;
        private String endTime;
        private long endTimestamp;
        private double maxSpeed;
        /**
         * Duration and mileage are doubles stored as given, with no unit conversion or rounding
         * here.
         */
        private double travelDuration;
        private double travelMileage;
        /**
         * Null when never set; otherwise it is returned by reference, not copied.
         */
        private List<GpsPoint> gpsList;

        public double getAvgSpeed() {
            return avgSpeed;
        }

        public String getBegAddress() {
            return begAddress;
        }

        public String getBegDate() {
            return begDate;
        }

        public double getBegLat() {
            return begLat;
        }

        public double getBegLng() {
            return begLng;
        }

        public String getBegTime() {
            return begTime;
        }

        public long getBegTimestamp() {
            return begTimestamp;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getEndDate() {
            return endDate;
        }

        public double getEndLat() {
            return endLat;
        }

        public double getEndLng() {
            return endLng;
        }

        public String getEndTime() {
            return endTime;
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        public double getMaxSpeed() {
            return maxSpeed;
        }

        public double getTravelDuration() {
            return travelDuration;
        }

        public double getTravelMileage() {
            return travelMileage;
        }

        public List<GpsPoint> getGpsList() {
            return gpsList;
        }

        public void setAvgSpeed(double avgSpeed) {
            this.avgSpeed = avgSpeed;
        }

        public void setBegAddress(String begAddress) {
            this.begAddress = begAddress;
        }

        public void setBegDate(String begDate) {
            this.begDate = begDate;
        }

        public void setBegLat(double begLat) {
            this.begLat = begLat;
        }

        public void setBegLng(double begLng) {
            this.begLng = begLng;
        }

        public void setBegTime(String begTime) {
            this.begTime = begTime;
        }

        public void setBegTimestamp(long begTimestamp) {
            this.begTimestamp = begTimestamp;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEndLat(double endLat) {
            this.endLat = endLat;
        }

        public void setEndLng(double endLng) {
            this.endLng = endLng;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setEndTimestamp(long endTimestamp) {
            this.endTimestamp = endTimestamp;
        }

        public void setMaxSpeed(double maxSpeed) {
            this.maxSpeed = maxSpeed;
        }

        public void setTravelDuration(double travelDuration) {
            this.travelDuration = travelDuration;
        }

        public void setTravelMileage(double travelMileage) {
            this.travelMileage = travelMileage;
        }

        public void setGpsList(List<GpsPoint> gpsList) {
            this.gpsList = gpsList;
        }

        /**
         * Prints fields in a different order from their declaration, starting with the two
         * timestamps. A double such as a zero travelMileage prints as 0.0, and each String is
         * quoted, so a null address shows as begAddress='null'.
         */
        @Override
        public String toString() {
            return "Record{" +
                    "begTimestamp=" + begTimestamp +
                    ", endTimestamp=" + endTimestamp +
                    ", begDate='" + begDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", begTime='" + begTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", begLng=" + begLng +
                    ", begLat=" + begLat +
                    ", begAddress='" + begAddress + '\'' +
                    ", endLng=" + endLng +
                    ", endLat=" + endLat +
                    ", endAddress='" + endAddress + '\'' +
                    ", travelMileage=" + travelMileage +
                    ", travelDuration=" + travelDuration +
                    ", avgSpeed=" + avgSpeed +
                    ", maxSpeed=" + maxSpeed +
                    ", gpsList=" + gpsList +
                    '}';
        }
    }

    /**
     * One sampled position: a receive time as a string, speed and coordinates as doubles and
     * direction as an int. No ranges are checked, so a latitude outside -90 to 90 is kept as
     * given.
     */
    public static class GpsPoint {
        /**
         * direction : gps方向
         * gpsDate : gps位置接收时间
         * latitude : 纬度
         * longitude : 经度
         * speed : 速度
         */
        private int direction;
        private String gpsDate;
        private double latitude;
        private double longitude;
        private double speed;

        public int getDirection() {
            return direction;
        }

        public String getGpsDate() {
            return gpsDate;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getSpeed() {
            return speed;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public void setGpsDate(String gpsDate) {
            this.gpsDate = gpsDate;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setSpeed(double speed) {
            this.speed = speed;
        }

        /**
         * With every field unset it prints GpsPoint{gpsDate='null', speed=0.0, direction=0,
         * latitude=0.0, longitude=0.0}.
         */
        @Override
        public String toString() {
            return "GpsPoint{" +
                    "gpsDate='" + gpsDate + '\'' +
                    ", speed=" + speed +
                    ", direction=" + direction +
                    ", latitude=" + latitude +
                    ", longitude=" + longitude +
                    '}';
        }
    }
}
