/*
 * Handles a tap on a vivo push notification. It reads a JSON payload from the "context" extra,
 * parses it into a PushEntity and acts on its message type before closing. Type 1 passes the
 * device nickname and id to CallLauncher.launch. Type 2 with call status "start" copies the device
 * id, number, nickname and call id into a DeviceInfoEntity, then hands it to d.queryCallingStatus
 * with a PushEnterHandler built on this activity.
 */
package com.lanberen.qsw.push.vivo;

import app.util.Logger;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.d;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.PushEntity;
import com.lanberen.qsw.push.PushBaseActivity;

import com.blankj.utilcode.util.GsonUtils;

import app.pushhandler.PushEnterHandler;

import launcher.CallLauncher;

public class VivoEnterActivity extends PushBaseActivity {

    public static final int defaultCode = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        // Every path ends in finish(), including a missing intent, a blank "context" extra or a
        // null result from GsonUtils.fromJson, so this activity never stays on screen.
        Intent intent = getIntent();
        Logger.log("push= VivoEnterActivity onCreate");


        if (intent != null) {
            String path = intent.getStringExtra("context");
            Logger.log("push data=" + path);
            if (!StringUtils.isBlank(path)) {
                PushEntity dataBean = (PushEntity) GsonUtils.fromJson(path, PushEntity.class);
                if (dataBean != null) {
                    int msgType = dataBean.getMsgType();
                    // Any other message type, and type 2 with a status other than "start", does
                    // nothing before the final finish().
                    if (1 == msgType) {
                        long deviceId = dataBean.getDeviceId();
                        CallLauncher.launch(this, dataBean.getDeviceNickName(), deviceId);
                    } else if (2 == msgType) {
                        // Calling equals on the literal keeps a null call status from throwing; it
                        // is simply treated as not "start".
                        if ("start".equals(dataBean.getCallStatus())) {
                            DeviceInfoEntity deviceInfo = new DeviceInfoEntity();
                            deviceInfo.setDeviceId(dataBean.getDeviceId());
                            deviceInfo.setDeviceNumber(dataBean.getDeviceNumber());
                            deviceInfo.setDeviceNickName(dataBean.getDeviceNickName());
                            deviceInfo.setCallId(dataBean.getCallId());
                            PushEnterHandler handler = new PushEnterHandler(this, deviceInfo, 4);
                            d.queryCallingStatus(deviceInfo, handler);
                        }
                    }
                }
            }
        }
        finish();
    }
}
