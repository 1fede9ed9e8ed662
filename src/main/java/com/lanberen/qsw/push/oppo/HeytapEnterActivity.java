/*
 * Converts push data passed as individual string extras into a call action, then closes. Type "1"
 * opens an intercom call through CallLauncher. Type "2" with call status "start" copies the device
 * fields into a DeviceInfoEntity and passes it, with a PushEnterHandler built with the value 3, to
 * d.queryCallingStatus. The flow matches the Meizu entry activity apart from that value.
 */
package com.lanberen.qsw.push.oppo;

import app.util.Logger;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;

import app.pushhandler.PushEnterHandler;

import com.bumptech.glide.d;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.push.PushBaseActivity;

import launcher.CallLauncher;

public class HeytapEnterActivity extends PushBaseActivity {

    public static final int defaultCode = 0;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent != null) {
            // Without extras, every getStringExtra lookup is skipped and the activity just
            // finishes.
            if (null != intent.getExtras()) {
                String msgType = intent.getStringExtra("msgType");
                String deviceName = intent.getStringExtra("deviceNickName");
                String deviceId = intent.getStringExtra("deviceId");
                String callId = intent.getStringExtra("callId");
                String callStatus = intent.getStringExtra("callStatus");
                String deviceNumber = intent.getStringExtra("deviceNumber");

                Logger.info("msgType=" + msgType + ",deviceId=" + deviceId + ",deviceNickName=" + deviceName);
                if ("1".equals(msgType)) {
                    // deviceId is a string extra; here it goes through parseIntOrZero, but the
                    // type-2 branch uses parseLongOrZero for the same field.
                    CallLauncher.launch(this, deviceName, StringUtils.parseIntOrZero(deviceId));
                } else if ("2".equals(msgType) && "start".equals(callStatus)) {// 呼叫设备
                    DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
                    deviceInfoEntity.setDeviceId(StringUtils.parseLongOrZero(deviceId));
                    deviceInfoEntity.setDeviceNumber(deviceNumber);
                    deviceInfoEntity.setDeviceNickName(deviceName);
                    deviceInfoEntity.setCallId(callId);
                    d.queryCallingStatus(deviceInfoEntity, new PushEnterHandler(this, deviceInfoEntity, 3));

                }
            }
        }
        // finish() follows the hand-off to queryCallingStatus immediately rather than waiting on
        // the handler.
        finish();
    }

}
