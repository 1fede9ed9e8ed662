/*
 * Family member list response data. GetFamilyMemberListRes fixes BaseRes's type parameter to
 * FamilyMemberListModel, which wraps an ArrayList of FamilyMemberModel entries. Each entry carries
 * an int id, a name, a path and a file name as Strings, and two long times. Values arrive only
 * through setters or the full constructor, and each toString prints every field it holds.
 */
package com.pelvatix.library_core.platform.bean.response.leaveamessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class GetFamilyMemberListRes extends BaseRes<GetFamilyMemberListRes.FamilyMemberListModel> {

    public static class FamilyMemberListModel {
        /**
         * Null until setList is called, in which case toString prints list=null. getList returns
         * the same list object that was set, so changes made through either reference are shared.
         */
        private ArrayList<FamilyMemberModel> list;

        @Override
        public String toString() {
            return new StringBuffer("FamilyMemberListModel{").append("list=").append(list).append('}').toString();
        }

        public ArrayList<FamilyMemberModel> getList() {
            return list;
        }

        public void setList(ArrayList<FamilyMemberModel> list) {
            this.list = list;
        }
    }

    /**
     * Serializable with no declared serialVersionUID, so the JVM computes one from the fields, and
     * changing them alters it.
     */
    public static class FamilyMemberModel implements Serializable {
        private int id;
        private String name;
        private String path;
        private String fileName;
        /**
         * Primitive longs, so an unset time reads 0 and cannot be told apart from a real value of
         * 0.
         */
        private long createTime;
        private long modifyTime;

        /**
         * Leaves id and both times at 0 and the three Strings at null. The six-argument
         * constructor sets all of them at once.
         */
        public FamilyMemberModel() {

        }

        public FamilyMemberModel(int id, String name, String path, String fileName, long createTime, long modifyTime) {
            this.id = id;
            this.name = name;
            this.path = path;
            this.fileName = fileName;
            this.createTime = createTime;
            this.modifyTime = modifyTime;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getFileName() {
            return fileName;
        }

        public int getId() {
            return id;
        }

        public long getModifyTime() {
            return modifyTime;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModifyTime(long modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        @Override
        public String toString() {
            return new StringBuffer("FamilyMemberModel{").append("id=").append(id).append(", name='").append(name)
                    .append("', path='").append(path).append("', fileName='").append(fileName)
                    .append("', createTime=").append(createTime).append(", modifyTime=")
                    .append(modifyTime).append('}').toString();
        }
    }
}
