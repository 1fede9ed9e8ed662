/*
 * Holds one page of alarm messages: the paging figures (page number, page size, page count,
 * next-page flag) and the list of rows on that page. Each row is an AlarmMessage carrying an
 * alarm's content, picture, times, channel, device, user, and push and read status, plus a
 * selected flag. Rows implement Parcelable, so they can be written to and rebuilt from an Android
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order and types, and
 * CREATOR is how the platform rebuilds a row. The outer page object is not Parcelable itself.
 */
package com.lanberen.qsw.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AlarmMessageEntity {
    private int  pageNum;
    private int pageSize;
    private int pages;
    /**
     * hasNextPage is stored exactly as set and is never computed from pageNum and pages. For
     * example, pageNum 2 with pages 3 still reads false if false was set.
     */
    private boolean hasNextPage;
    /**
     * Stays null until setRows runs. getRows hands back this same list reference, so changes made
     * through it show up in this object.
     */
    private List<AlarmMessage> rows;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public List<AlarmMessage> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRows(List<AlarmMessage> rows) {
        this.rows = rows;
    }

    /**
     * One alarm row. Its Parcel form is this class's own field order, so any field added here must
     * go into writeToParcel and the Parcel constructor at the same position.
     */
    public static class AlarmMessage implements Parcelable {
        private String alarmContent; //告警内容
        private String alarmPicture; //告警图片
        private String alarmTime; //告警时间
        private String alarmType; //告警类型
        private String channelNo; //通道号
        private String channelType; //通道类型
        private int deviceAlarmMessageId; //设备告警消息id
        private int deviceId; //设备id
        private String deviceNickName; //设备昵称
        private String deviceNumber; //设备人id
        private int memberUserId; //会员用户id
        private int pushStatus; //推送状态
        private String pushTime; //推送时间
        private int readStatus; //阅读状态
        private String receiveAlarmMessageTime; //告警更新时间
        private String userName; //用户名
        /**
         * Unlike the fields above it, selected has no server-style comment. It still travels
         * through the Parcel, so a row's selection survives a write and read.
         */
        private boolean selected;

        public String getAlarmContent() {
            return alarmContent;
        }

        public String getAlarmPicture() {
            return alarmPicture;
        }

        public String getAlarmTime() {
            return alarmTime;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public String getChannelNo() {
            return channelNo;
        }

        public String getChannelType() {
            return channelType;
        }

        public int getDeviceAlarmMessageId() {
            return deviceAlarmMessageId;
        }

        public int getDeviceId() {
            return deviceId;
        }

        public String getDeviceNickName() {
            return deviceNickName;
        }

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public int getMemberUserId() {
            return memberUserId;
        }

        public int getPushStatus() {
            return pushStatus;
        }

        public String getPushTime() {
            return pushTime;
        }

        public int getReadStatus() {
            return readStatus;
        }

        public String getReceiveAlarmMessageTime() {
            return receiveAlarmMessageTime;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setAlarmContent(String alarmContent) {
            this.alarmContent = alarmContent;
        }

        public void setAlarmPicture(String alarmPicture) {
            this.alarmPicture = alarmPicture;
        }

        public void setAlarmTime(String alarmTime) {
            this.alarmTime = alarmTime;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public void setChannelNo(String channelNo) {
            this.channelNo = channelNo;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public void setDeviceAlarmMessageId(int deviceAlarmMessageId) {
            this.deviceAlarmMessageId = deviceAlarmMessageId;
        }

        public void setDeviceId(int deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceNickName(String deviceNickName) {
            this.deviceNickName = deviceNickName;
        }

        public void setDeviceNumber(String deviceNumber) {
            this.deviceNumber = deviceNumber;
        }

        public void setMemberUserId(int memberUserId) {
            this.memberUserId = memberUserId;
        }

        public void setPushStatus(int pushStatus) {
            this.pushStatus = pushStatus;
        }

        public void setPushTime(String pushTime) {
            this.pushTime = pushTime;
        }

        public void setReadStatus(int readStatus) {
            this.readStatus = readStatus;
        }

        public void setReceiveAlarmMessageTime(String receiveAlarmMessageTime) {
            this.receiveAlarmMessageTime = receiveAlarmMessageTime;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * Returns 0 because no field is a file descriptor; every field is a String, an int or a
         * boolean.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order is the layout inside the Parcel: six Strings, two ints, two
            // Strings, two ints, a String, an int, two Strings, then one byte. If a field is
            // moved, added or dropped in only one of the two methods, every later read gets the
            // wrong value.
            dest.writeString(this.alarmContent);
            dest.writeString(this.alarmPicture);
            dest.writeString(this.alarmTime);
            dest.writeString(this.alarmType);
            dest.writeString(this.channelNo);
            dest.writeString(this.channelType);
            dest.writeInt(this.deviceAlarmMessageId);
            dest.writeInt(this.deviceId);
            dest.writeString(this.deviceNickName);
            dest.writeString(this.deviceNumber);
            dest.writeInt(this.memberUserId);
            dest.writeInt(this.pushStatus);
            dest.writeString(this.pushTime);
            dest.writeInt(this.readStatus);
            dest.writeString(this.receiveAlarmMessageTime);
            dest.writeString(this.userName);
            // Parcel has no plain boolean write here, so selected becomes byte 1 or 0. The
            // constructor turns any non-zero byte back into true.
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        }

        /**
         * Leaves every int at 0, every String at null and selected false until the setters run.
         */
        public AlarmMessage() {
        }

        /**
         * Reads the fields back in exactly writeToParcel's order and types. The Parcel must be
         * positioned where this row's data begins, or every field shifts.
         */
        public AlarmMessage(Parcel in) {
            this.alarmContent = in.readString();
            this.alarmPicture = in.readString();
            this.alarmTime = in.readString();
            this.alarmType = in.readString();
            this.channelNo = in.readString();
            this.channelType = in.readString();
            this.deviceAlarmMessageId = in.readInt();
            this.deviceId = in.readInt();
            this.deviceNickName = in.readString();
            this.deviceNumber = in.readString();
            this.memberUserId = in.readInt();
            this.pushStatus = in.readInt();
            this.pushTime = in.readString();
            this.readStatus = in.readInt();
            this.receiveAlarmMessageTime = in.readString();
            this.userName = in.readString();
            this.selected = in.readByte() != 0;
        }

        /**
         * The platform finds this through the public static final field named CREATOR when
         * unparcelling, so it must keep that name and form. createFromParcel just calls the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<AlarmMessage> CREATOR = new Parcelable.Creator<AlarmMessage>() {
            @Override
            public AlarmMessage createFromParcel(Parcel source) {
                return new AlarmMessage(source);
            }

            @Override
            public AlarmMessage[] newArray(int size) {
                return new AlarmMessage[size];
            }
        };
    }
}
