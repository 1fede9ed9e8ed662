/*
 * Types a BaseRes whose payload wraps one list of CurrentCloudPackageModel, the same entry type
 * GetCurrentDevicePackageRes uses, but with no count.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

/**
 * 描述：获取视频云存设备接口
 * <p>
 * 获取设备的视频云存套餐
 */
public class GetDevicesCloudRes extends BaseRes<GetDevicesCloudRes.DevicesCloudInfo> {
    /**
     * Inner class: constructing it directly needs a GetDevicesCloudRes instance as its enclosing
     * object.
     */
    public class DevicesCloudInfo {
        //用户套餐列表信息
        private ArrayList<CurrentCloudPackageModel> list;

        public DevicesCloudInfo() {
        }

        public ArrayList<CurrentCloudPackageModel> getList() {
            return list;
        }

        public void setList(ArrayList<CurrentCloudPackageModel> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "DevicesCloudInfo{" +
                    "list=" + list +
                    '}';
        }

        public DevicesCloudInfo(ArrayList<CurrentCloudPackageModel> list) {
            this.list = list;
        }
    }
}
