/*
 * Models the examine-version reply. BaseRes is typed with ExamineStatusInfo, an inner class that
 * holds one int, isExamine.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetExamineVersionRes extends BaseRes<GetExamineVersionRes.ExamineStatusInfo> {

    public class ExamineStatusInfo {

        /**
         * Public and also wrapped by accessors, so a direct write and setIsExamine change the same
         * value. It defaults to 0.
         */
        public int isExamine;

        public ExamineStatusInfo() {
        }

        public ExamineStatusInfo(int isExamine) {
            this.isExamine = isExamine;
        }

        public int getIsExamine() {
            return isExamine;
        }

        public void setIsExamine(int isExamine) {
            this.isExamine = isExamine;
        }

        @Override
        public String toString() {
            return "ExamineStatusInfo{" +
                    "isExamine=" + isExamine +
                    '}';
        }
    }

}
