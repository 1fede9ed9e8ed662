/*
 * Models the screen-background reply. BaseRes is typed with DeviceScreenImageList, which wraps a
 * list of DeviceScreenImageModel entries, each with an id, an image path, an int enable flag and a
 * sort position. Both nested types are inner classes, not static ones.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

public class GetDeviceScreenBackgroundRes extends BaseRes<GetDeviceScreenBackgroundRes.DeviceScreenImageList> {

    /**
     * As an inner class it can only be created with new on an enclosing
     * GetDeviceScreenBackgroundRes instance, and it has no no-argument constructor. The list is
     * stored by reference.
     */
    public class DeviceScreenImageList {
        private ArrayList<DeviceScreenImageModel> list;

        public DeviceScreenImageList(ArrayList<DeviceScreenImageModel> list) {
            this.list = list;
        }

        public ArrayList<DeviceScreenImageModel> getList() {
            return list;
        }

        public void setList(ArrayList<DeviceScreenImageModel> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DeviceScreenImageList{" +
                    "list=" + list +
                    '}';
        }
    }

    public class DeviceScreenImageModel {
        private int id;
        private String path; //图片路径
        private int isEnable;

        private int sortId;

        public DeviceScreenImageModel() {
        }

        public DeviceScreenImageModel(int id, String path, int isEnable, int sortId) {
            this.id = id;
            this.path = path;
            this.isEnable = isEnable;
            this.sortId = sortId;
        }

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public int getSortId() {
            return sortId;
        }

        /**
         * Turns the int flag into a boolean by testing for exactly 1. A value of 1 gives true,
         * while 0, 2 or -1 all give false.
         */
        public boolean isEnable() {
            return this.isEnable == 1;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsEnable(int isEnable) {
            this.isEnable = isEnable;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSortId(int sortId) {
            this.sortId = sortId;
        }

        @Override
        public String toString() {
            return "DeviceScreenImageModel{" +
                    "id=" + id +
                    ", path='" + path + '\'' +
                    ", isEnable=" + isEnable +
                    ", sortId=" + sortId +
                    '}';
        }
    }


}
