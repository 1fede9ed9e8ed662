/*
 * Models the data of a response that lists the users a device is shared with. GetSharedListRes
 * passes SharedUserInfoList to BaseRes, and SharedUserInfoList wraps an ArrayList of
 * DeviceShareUser entries. DeviceShareUser is static and implements Serializable, so entries can
 * exist apart from a response object and go through Java serialization. The list holder is an
 * inner class and is not Serializable.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class GetSharedListRes extends BaseRes<GetSharedListRes.SharedUserInfoList> {

    /**
     * Does not implement Serializable, so only the DeviceShareUser entries, not this holder, can
     * be written with Java serialization.
     */
    public class SharedUserInfoList {
        private ArrayList<DeviceShareUser> list;

        public SharedUserInfoList() {
        }

        @Override
        public String toString() {
            return "SharedUserInfoList{" +
                    "list=" + list +
                    '}';
        }

        /**
         * Keeps the passed list reference rather than copying it.
         */
        public SharedUserInfoList(ArrayList<DeviceShareUser> list) {
            this.list = list;
        }

        public ArrayList<DeviceShareUser> getList() {
            return list;
        }

        public void setList(ArrayList<DeviceShareUser> list) {
            this.list = list;
        }
    }

    /**
     * No serialVersionUID is declared, so the runtime derives one from the class structure, and
     * changing the fields changes that value.
     */
    public static class DeviceShareUser implements Serializable {
        private String id;
        private String phone;
        private String remarkName;
        private int purview;
        /**
         * purviewType is a boolean kept separately from the int purview; the four-argument
         * constructor leaves it false.
         */
        private boolean purviewType;

        public DeviceShareUser() {
        }

        /**
         * Leaves purviewType at its default of false; use the five-argument constructor to set it.
         */
        public DeviceShareUser(String id, String phone, String remarkName, int purview) {
            this.id = id;
            this.phone = phone;
            this.remarkName = remarkName;
            this.purview = purview;
        }

        public DeviceShareUser(String id, String phone, String remarkName, int purview, boolean purviewType) {
            this.id = id;
            this.phone = phone;
            this.remarkName = remarkName;
            this.purview = purview;
            this.purviewType = purviewType;
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public int getPurview() {
            return purview;
        }

        public String getRemarkName() {
            return remarkName;
        }

        public boolean isPurviewType() {
            return purviewType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPurview(int purview) {
            this.purview = purview;
        }

        public void setPurviewType(boolean purviewType) {
            this.purviewType = purviewType;
        }

        public void setRemarkName(String remarkName) {
            this.remarkName = remarkName;
        }

        @Override
        public String toString() {
            // Prints id, phone and remarkName in single quotes and the int and boolean bare, for
            // example purview=2, purviewType=false.
            return "DeviceShareUser{" +
                    "id='" + id + '\'' +
                    ", phone='" + phone + '\'' +
                    ", remarkName='" + remarkName + '\'' +
                    ", purview=" + purview +
                    ", purviewType=" + purviewType +
                    '}';
        }
    }
}
