/*
 * Companion list response data. GetCompanionListRes fixes BaseRes's type parameter to
 * CompanionListModel, which wraps a single ArrayList of CompanionModel entries, each pairing a
 * String code with a Long end time. These classes only hold and print values; they are filled
 * through their setters or constructors.
 */
package com.pelvatix.library_core.platform.bean.response.leaveamessage;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCompanionListRes extends BaseRes<GetCompanionListRes.CompanionListModel> {

    public static class CompanionListModel {
        private ArrayList<CompanionModel> list;
        @Override
        public String toString() {
            return new StringBuffer("MonthPlanListModel{").append("repeatList=").append(list).append('}').toString();
        }
        public ArrayList<CompanionModel> getList() {
            return list;
        }

        public void setList(ArrayList<CompanionModel> list) {
            this.list = list;
        }
    }

    /**
     * Serializable with no declared serialVersionUID, so the runtime derives one from the class
     * shape, and adding or renaming a field changes it.
     */
    public static class CompanionModel implements Serializable {

        private String code;
        /**
         * A boxed Long, so an absent end time stays null rather than 0, and callers must check
         * before unboxing.
         */
        private Long endTime;

        public CompanionModel() {

        }

        public CompanionModel(String code, Long endTime) {
            this.code = code;
            this.endTime = endTime;
        }

        public String getCode() {
            return code;
        }

        public Long getEndTime() {
            return endTime;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        @Override
        public String toString() {
            return new StringBuffer("CompanionModel{").append("code='").append(code)
                    .append("', endTime=").append(endTime).append('}').toString();
        }
    }
}
