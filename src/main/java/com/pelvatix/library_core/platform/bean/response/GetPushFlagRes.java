/*
 * Models the data of a push-setting response. GetPushFlagRes passes PushFlagInfo to BaseRes, and
 * PushFlagInfo holds an int flag and a long timestamp. @SerializedName maps them from the
 * snake_case keys push_flag and flag_end_time.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import com.google.gson.annotations.SerializedName;

public class GetPushFlagRes extends BaseRes<GetPushFlagRes.PushFlagInfo> {

    /**
     * The fields are public and also have getters and setters, so code may read or write them
     * either way with the same effect.
     */
    public class PushFlagInfo {
        @SerializedName("push_flag")
        public int pushFlag; // 消息推送开关
        @SerializedName("flag_end_time")
        public long flagEndTime;  // 时间戳

        /**
         * Leaves pushFlag and flagEndTime at 0 until they are set.
         */
        public PushFlagInfo() {
        }

        public PushFlagInfo(int pushFlag, long flagEndTime) {
            this.pushFlag = pushFlag;
            this.flagEndTime = flagEndTime;
        }

        public long getFlagEndTime() {
            return flagEndTime;
        }

        public int getPushFlag() {
            return pushFlag;
        }

        public void setFlagEndTime(long flagEndTime) {
            this.flagEndTime = flagEndTime;
        }

        public void setPushFlag(int pushFlag) {
            this.pushFlag = pushFlag;
        }

        @Override
        public String toString() {
            return "PushFlagInfo{" +
                    "pushFlag=" + pushFlag +
                    ", flagEndTime=" + flagEndTime +
                    '}';
        }
    }
}
