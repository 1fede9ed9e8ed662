/*
 * Describes a reply whose payload type, passed to BaseRes, is DeviceCallSettingList, a list of
 * DeviceCallSettingUserModel entries. Each entry carries an id, phone, userId and remarkName. Each
 * entry also has an isSelected flag that the four-argument constructor leaves false and the
 * five-argument one sets, so selection state can live alongside the reply data. Both nested
 * classes implement Serializable.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @describe ：设备呼叫亲情号
 */
public class GetDeviceCallSettingListRes extends BaseRes<GetDeviceCallSettingListRes.DeviceCallSettingList> {

    /**
     * A non-static inner class marked Serializable: Java serialization of an instance also writes
     * its hidden reference to the enclosing GetDeviceCallSettingListRes. That enclosing object
     * must itself be serializable, or the write fails with NotSerializableException.
     */
    public class DeviceCallSettingList implements Serializable {
        /**
         * Returned and stored by reference, so changes made through getCallSettings alter this
         * object's list; it is null until set.
         */
        private ArrayList<DeviceCallSettingUserModel> callSettings;

        public ArrayList<DeviceCallSettingUserModel> getCallSettings() {
            return callSettings;
        }

        public void setCallSettings(ArrayList<DeviceCallSettingUserModel> callSettings) {
            this.callSettings = callSettings;
        }
    }

    public static class DeviceCallSettingUserModel implements Serializable {
        private String id;
        private String phone;
        private String userId;
        private String remarkName;
        /**
         * Defaults to false; the bean accessors are isSelected() and setSelected(boolean), without
         * the is prefix on the setter.
         */
        private boolean isSelected;

        public DeviceCallSettingUserModel() {
        }

        public DeviceCallSettingUserModel(String id, String phone, String userId, String remarkName) {
            this.id = id;
            this.phone = phone;
            this.userId = userId;
            this.remarkName = remarkName;
        }

        public DeviceCallSettingUserModel(String id, String phone, String userId, String remarkName, boolean isSelected) {
            this.id = id;
            this.phone = phone;
            this.userId = userId;
            this.remarkName = remarkName;
            this.isSelected = isSelected;
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        /**
         * Assigns the field directly, because the parameter is named selected rather than
         * isSelected, so no shadowing occurs.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public String toString() {
            // Prints in declaration order; the four Strings are single-quoted and print as null
            // when unset.
            final StringBuffer sb = new StringBuffer("DeviceCallSettingUserModel{");
            sb.append("id='").append(id).append('\'');
            sb.append(", phone='").append(phone).append('\'');
            sb.append(", userId='").append(userId).append('\'');
            sb.append(", remarkName='").append(remarkName).append('\'');
            sb.append(", isSelected=").append(isSelected);
            sb.append('}');
            return sb.toString();
        }
    }
}
