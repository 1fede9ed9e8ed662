/*
 * Types a BaseRes whose payload is a count plus a list of CurrentCloudPackageModel entries.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

/**
 * 描述：整机服务信息
 */
public class GetCurrentDevicePackageRes extends BaseRes<GetCurrentDevicePackageRes.CurrentCloudPackageInfo> {

    /**
     * Static nested, so it can be built without an enclosing GetCurrentDevicePackageRes, unlike
     * the inner payload classes of CreateOrderRes and GetDevicesCloudRes.
     */
    public static class CurrentCloudPackageInfo {
        /**
         * Stored apart from packageList; nothing here ties it to the list size, so the two can
         * differ.
         */
        private int total; //记录总条数
        private ArrayList<CurrentCloudPackageModel> packageList;

        public CurrentCloudPackageInfo() {
        }

        public CurrentCloudPackageInfo(int total, ArrayList<CurrentCloudPackageModel> packageList) {
            this.total = total;
            this.packageList = packageList;
        }

        public ArrayList<CurrentCloudPackageModel> getPackageList() {
            return packageList;
        }

        public int getTotal() {
            return total;
        }

        public void setPackageList(ArrayList<CurrentCloudPackageModel> packageList) {
            this.packageList = packageList;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            return "CurrentCloudPackageInfo{" +
                    "total=" + total +
                    ", packageList=" + packageList +
                    '}';
        }
    }
}
