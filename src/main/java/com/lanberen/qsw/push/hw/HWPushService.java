/*
 * Subclasses HmsMessageService from the HMS push SDK and inherits all its behaviour unchanged.
 */
package com.lanberen.qsw.push.hw;

import com.huawei.hms.push.HmsMessageService;

public class HWPushService extends HmsMessageService {
}
