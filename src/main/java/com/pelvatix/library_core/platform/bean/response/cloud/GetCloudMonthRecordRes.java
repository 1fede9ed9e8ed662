package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

import java.util.ArrayList;

/**
 * Reply of getCloudMonthRecord; code 0 is success and data lists the days that hold recordings.
 */
public class GetCloudMonthRecordRes extends BaseRes<ArrayList<Integer>> {
}
