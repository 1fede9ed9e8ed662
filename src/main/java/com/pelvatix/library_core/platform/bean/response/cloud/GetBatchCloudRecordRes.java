package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

/**
 * Reply of getBatchCloudRecordV2; code 0 is success. PlatformManager decrypts serverInfo into
 * cloudServer before the caller sees it.
 */
public class GetBatchCloudRecordRes extends BaseRes<BatchServerRecordModel> {
}
