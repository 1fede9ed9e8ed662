/*
 * Parses a JSON push payload from the launching intent and starts the matching call action before
 * closing. onCreate follows the same steps as the HW entry activity. Message type 1 launches an
 * intercom call. Type 2 with status "start" goes to d.queryCallingStatus with a PushEnterHandler
 * built with the value 1. onActivityResult also sends a result for request code 1210 on to
 * HomeActivity.
 */
package com.lanberen.qsw.push.mi;

import app.util.Logger;
import app.util.StringUtils;

import android.content.Intent;
import android.os.Bundle;

import app.pushhandler.PushEnterHandler;

import com.bumptech.glide.d;
import com.lanberen.qsw.activity.HomeActivity;
import com.lanberen.qsw.model.DeviceInfoEntity;
import com.lanberen.qsw.model.PushEntity;
import com.lanberen.qsw.push.PushBaseActivity;

import com.blankj.utilcode.util.GsonUtils;

import launcher.CallLauncher;

public class XiaoMiEnterActivity extends PushBaseActivity {

    public static final int defaultCode = 0;

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class handles every result first. Only code 1210 opens HomeActivity, with
        // overridePendingTransition(0, 0) so no transition animation plays, and then closes this
        // activity.
        if (1210 == requestCode) {
            Intent intent = new Intent(this, HomeActivity.class);
            startActivity(intent);
            this.overridePendingTransition(0, 0);
            this.finish();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        Logger.info("push= XiaoMiEnterActivity onCreate");
        if (null != intent) {
            String data = intent.getStringExtra("context");
            Logger.info("push data=" + data);
            if (!StringUtils.isBlank(data)) {
                // GsonUtils maps the JSON keys onto PushEntity, so msgType and deviceId arrive
                // already typed as numbers rather than as strings.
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
                        d.queryCallingStatus(deviceInfoEntity, new PushEnterHandler(this, deviceInfoEntity, 1));
                    }
                }
            }
        }
        // Reached on every path once the payload has been handled or rejected.
        finish();
    }
}
