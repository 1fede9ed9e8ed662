/*
 * Models a device's basic information response: the envelope of code, message, success and Data.
 * Data carries the device's text fields (model, firmware, IMEI, ICCID, plate and uid) plus two
 * lists of people, one of Members and one of Member. Values pass through plain getters and setters
 * with no checks. The toString methods nest from the envelope down into each list element.
 */
package com.pelvatix.library_core.platform.bean.response.car;

import java.util.List;

/***************************************************************************************
 * @Type Obtains
 * @Desc 获取设备基本信息
 **************************************************************************************/
public class Obtains {

    /**
     * code and success are separate fields; neither is derived from the other.
     */
    private int code;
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

    @Override
    public String toString() {
        return "Obtains{" +
                "success=" + success +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Every String field starts null, so readers must handle a missing IMEI, plate or uid. iccId
     * and the two lists have no notes in the field block above them.
     */
    public static class Data {
        /**
         * deviceModel : 返回设备型号
         * firmwareVersion : 返回固件版本号
         * imei : 返回imei号
         * plateNo : 返回设备车牌号
         * uid : 设备ID
         * vehicleBrand : 返回设备所属的车辆品牌
         */

        private String deviceModel;
        private String firmwareVersion;
        private String iccId;
        private String imei;
        private String plateNo;
        private String uid;
        private String vehicleBrand;
        /**
         * The two lists hold different element types with different fields, so they cannot be
         * swapped.
         */
        private List<Members> applyUserList;
        private List<Member> memberList;

        public List<Members> getApplyUserList() {
            return applyUserList;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public String getIccId() {
            return iccId;
        }

        public String getImei() {
            return imei;
        }

        public List<Member> getMemberList() {
            return memberList;
        }

        public String getPlateNo() {
            return plateNo;
        }

        public String getUid() {
            return uid;
        }

        public String getVehicleBrand() {
            return vehicleBrand;
        }

        public void setApplyUserList(List<Members> applyUserList) {
            this.applyUserList = applyUserList;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public void setIccId(String iccId) {
            this.iccId = iccId;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setMemberList(List<Member> memberList) {
            this.memberList = memberList;
        }

        public void setPlateNo(String plateNo) {
            this.plateNo = plateNo;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setVehicleBrand(String vehicleBrand) {
            this.vehicleBrand = vehicleBrand;
        }

        /**
         * Prints the identity strings first and both lists last. Each list element prints through
         * its own toString, for example memberList=[Member{userId=5, phone='null', isMe=false}].
         */
        @Override
        public String toString() {
            return new StringBuffer("Data{")
                    .append("uid='").append(uid).append('\'')
                    .append(", plateNo='").append(plateNo).append('\'')
                    .append(", vehicleBrand='").append(vehicleBrand).append('\'')
                    .append(", deviceModel='").append(deviceModel).append('\'')
                    .append(", imei='").append(imei).append('\'')
                    .append(", iccId='").append(iccId).append('\'')
                    .append(", firmwareVersion='").append(firmwareVersion).append('\'')
                    .append(", memberList=").append(memberList)
                    .append(", applyUserList=").append(applyUserList)
                    .append('}').toString();
        }

        /**
         * Its fields are public, so callers may read or write them directly and skip the setters;
         * making them private would break any such direct access.
         */
        public static class Members {

            public long applyId;
            /**
             * An int flag, so any integer is kept, not just 0 or 1.
             */
            public int isShare;
            public String phone;
            public String picUrl;

            public long getApplyId() {
                return applyId;
            }

            public int getIsShare() {
                return isShare;
            }

            public String getPhone() {
                return phone;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setApplyId(long applyId) {
                this.applyId = applyId;
            }

            public void setIsShare(int isShare) {
                this.isShare = isShare;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            @Override
            public String toString() {
                return new StringBuffer("Members{")
                        .append("applyId=").append(applyId)
                        .append(", phone='").append(phone).append('\'')
                        .append(", picUrl='").append(picUrl).append('\'')
                        .append(", isShare=").append(isShare)
                        .append('}').toString();
            }
        }

        /**
         * The boolean field isMe is exposed through isMe() and setMe(boolean), so by JavaBeans
         * naming its property is called me, not isMe.
         */
        public static class Member {

            private long userId;
            private String phone;
            private boolean isMe;

            public String getPhone() {
                return phone;
            }

            public long getUserId() {
                return userId;
            }

            public boolean isMe() {
                return isMe;
            }

            /**
             * Assigns without this., which works because the parameter name differs from the field
             * name.
             */
            public void setMe(boolean me) {
                isMe = me;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            @Override
            public String toString() {
                return new StringBuffer("Member{")
                        .append("userId=").append(userId)
                        .append(", phone='").append(phone).append('\'')
                        .append(", isMe=").append(isMe)
                        .append('}').toString();
            }
        }
    }
}
