/*
 * Models the data of a response that lists preset points. GetPresetPointListRes hands
 * PresetPointInfo to BaseRes, and PresetPointInfo keeps an ArrayList of CollectionModel entries.
 * CollectionModel is a static nested class, so it can be built without an outer instance;
 * PresetPointInfo is an inner class and is tied to one. Both types store values as given and
 * expose them through getters, setters and toString.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

public class GetPresetPointListRes extends BaseRes<GetPresetPointListRes.PresetPointInfo> {

    /**
     * This is a non-static inner class, so code that builds it with new needs a
     * GetPresetPointListRes instance.
     */
    public class PresetPointInfo {
        private ArrayList<CollectionModel> records;

        public PresetPointInfo() {
        }

        @Override
        public String toString() {
            return "PresetPointInfo{" +
                    "records=" + records +
                    '}';
        }

        /**
         * Keeps the caller's list reference, so changes to that list remain visible through
         * getRecords.
         */
        public PresetPointInfo(ArrayList<CollectionModel> records) {
            this.records = records;
        }

        public ArrayList<CollectionModel> getRecords() {
            return records;
        }

        public void setRecords(ArrayList<CollectionModel> records) {
            this.records = records;
        }
    }

    /**
     * Being static, it can be created on its own, outside any parsed response object.
     */
    public static class CollectionModel {
        private int id;

        private int presetIndex;

        /**
         * isDefault is an int, not a boolean; this class gives no meaning to its values.
         */
        private int isDefault;

        private String name;

        private String file;

        private String picPath;

        public CollectionModel(int id, int presetIndex, int isDefault, boolean flag, String name, String file) {
        }

        /**
         * Stores every argument unchanged, with no range or null check, so an index, flag or name
         * is kept exactly as passed.
         */
        public CollectionModel(int id, int presetIndex, int isDefault, String name, String file, String picPath) {
            this.id = id;
            this.presetIndex = presetIndex;
            this.isDefault = isDefault;
            this.name = name;
            this.file = file;
            this.picPath = picPath;
        }

        public String getFile() {
            return file;
        }

        public int getId() {
            return id;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public String getName() {
            return name;
        }

        public String getPicPath() {
            return picPath;
        }

        public int getPresetIndex() {
            return presetIndex;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public void setPresetIndex(int presetIndex) {
            this.presetIndex = presetIndex;
        }

        @Override
        public String toString() {
            // String fields print in single quotes and numbers bare; a null name prints as
            // name='null', because string concatenation turns null into the text null.
            return "CollectionModel{" +
                    "id=" + id +
                    ", presetIndex=" + presetIndex +
                    ", isDefault=" + isDefault +
                    ", name='" + name + '\'' +
                    ", file='" + file + '\'' +
                    ", picPath='" + picPath + '\'' +
                    '}';
        }
    }
}
