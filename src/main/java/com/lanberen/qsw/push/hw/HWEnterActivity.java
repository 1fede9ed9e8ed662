/*
 * Turns a push payload in the launching intent into a call action, then closes. onCreate parses
 * the "context" string extra as JSON into a PushEntity. Message type 1 opens an intercom call
 * through CallLauncher. Type 2 with call status "start" copies the device fields into a
 * DeviceInfoEntity and passes it, with a PushEnterHandler, to d.queryCallingStatus.
 */
package com.lanberen.qsw.push.hw;

import app.util.Logger;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;

import app.pushhandler.PushEnterHandler;

import com.bumptech.glide.d;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.PushEntity;
import com.lanberen.qsw.push.PushBaseActivity;

import com.blankj.utilcode.util.GsonUtils;

import launcher.CallLauncher;

public class HWEnterActivity extends PushBaseActivity {

    public static final int defaultCode = 0;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        Logger.info("push= HWEnterActivity onCreate");
        // A null intent, a blank extra or a null parse result each skip straight to finish().
        if (null != intent) {
            String data = intent.getStringExtra("context");
            Logger.info("push data=" + data);
            if (!StringUtils.isBlank(data)) {
                PushEntity entity = GsonUtils.fromJson(data
                        , PushEntity.class);
                if (null != entity) {
                    if (1 == entity.getMsgType()) {//呼叫对讲
                        long deviceId = entity.getDeviceId();
                        CallLauncher.launch(this, entity.getDeviceNickName(), deviceId);
                    } else if (2 == entity.getMsgType() && "start".equals(entity.getCallStatus())) {//视频通话请求
                        DeviceInfoEntity deviceInfoEntity = new DeviceInfoEntity();
                        deviceInfoEntity.setDeviceId(entity.getDeviceId());
                        deviceInfoEntity.setDeviceNumber(entity.getDeviceNumber());
                        deviceInfoEntity.setDeviceNickName(entity.getDeviceNickName());
                        deviceInfoEntity.setCallId(entity.getCallId());
                        // The handler gets this activity, the same entity instance and the value
                        // 0; the Xiaomi, Meizu and Heytap entry activities pass 1, 2 and 3 here.
                        d.queryCallingStatus(deviceInfoEntity, new PushEnterHandler(this, deviceInfoEntity, 0));
                    }
                }
            }
        }
        // finish() is reached on every path, including right after the status query is handed off,
        // so the activity closes as soon as onCreate returns.
        finish();
    }
}
