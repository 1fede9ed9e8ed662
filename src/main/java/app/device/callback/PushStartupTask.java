/*
 * Runs one of several background jobs, chosen by taskId. Ids 0 and 1 show the same fixed toast,
 * and 2 posts common monitoring parameters as gzip-compressed JSON. Id 3 starts the push SDK: it
 * either registers again from scratch or, when the stored config still holds, sends the register
 * command followed by client-info and offline-pull requests. Id 4 schedules a job through a lazily
 * created o1_2 instance, and any other id sends a client info update. The jobs share
 * PushManager2.context, the push config store and the mipush_extra preferences, and task 3 starts
 * task 5 on its own thread.
 */
package app.device.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.b$a;
import com.xiaomi.mipush.sdk.o_2;
import com.xiaomi.push.a1_2;
import com.xiaomi.push.b1_2;
import com.xiaomi.push.f5_2;
import com.xiaomi.push.g4_2;
import com.xiaomi.push.g5;
import com.xiaomi.push.g_2;
import com.xiaomi.push.h2_2;
import com.xiaomi.push.l4;
import com.xiaomi.push.m_2;
import com.xiaomi.push.n1_2;
import com.xiaomi.push.o1_2;
import com.xiaomi.push.q4_2;
import com.xiaomi.push.q6_2;
import com.xiaomi.push.u4;
import com.xiaomi.push.x0_2;
import com.xiaomi.push.x5_2;
import com.xiaomi.push.service.e2_2;
import com.xiaomi.push.service.o0;

import app.message.CommandMessageHelper;
import app.net.HttpSender;
import app.push.JsonHelper;
import app.push.MessengerPushClient;
import app.push.PushConfigStore;
import app.push.PushManager2;
import app.push.PushWorker;
import app.push.TinyDataStore;
import app.util.ToastUtil;
import logging.PushLog;
import v4.ApmConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * @ClassName PushStartupTask
 * @Description 推送初始化、数据上报及提示相关的异步任务
 */
public final class PushStartupTask implements Runnable {
    /**
     * Selects the branch taken in run. Every id above 4 reaches the default branch, which is how
     * task 3 uses id 5.
     */
    public final int taskId;

    public PushStartupTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0:
                ToastUtil.showCustomToast("该时间点以后没有录像");
                break;
            case 1:
                ToastUtil.showCustomToast("该时间点以后没有录像");
                break;
            case 2: {
                // The aid entry of this map is appended to the query string; a missing entry would
                // be concatenated as the text null.
                Map commonParams = ApmConfig.paramsProvider.getCommonParams();
                try {
                    // Any error while serializing, encoding or posting is caught, and the task
                    // simply ends without retrying.
                    byte[] body = JsonHelper.toJson(commonParams).toString().getBytes("UTF-8");
                    String url = "https://apmplus.volces.com/monitor/collect/c/session?device_platform=android&version_code=137&iid=iid&aid=" + commonParams.get("aid");
                    try {
                        HttpSender.post(url, body, com.bytedance.dk.yp.wh.b_2.GZIP, true);
                    } catch (Throwable t) {
                        Context apmContext = ApmConfig.context;
                        t.getMessage();
                    }
                } catch (Throwable t) {
                    // upload failures are ignored
                }
                break;
            }
            case 3: {
                Context context = PushManager2.context;
                registration:
                {
                    try {
                        Context appContext = context.getApplicationContext();
                        boolean logWasEnabled = PushLog.logEnabled;
                        // These checks can only switch logging on, never off, so flags that are
                        // already set stay as they are.
                        if (x0_2.v(appContext)) {
                            PushLog.logEnabled = true;
                        }
                        if (x0_2.u()) {
                            PushLog.fileLogEnabled = true;
                        }
                        PushLog.info("sdk_version = 6_0_1-C");
                        com.xiaomi.push.n.a(context);
                        ThreadPoolExecutor executor = b1_2.a;
                        boolean debugMode = false;
                        try {
                            // Debug builds are detected from FLAG_DEBUGGABLE. If reading the
                            // application info throws, the error is logged and startup continues
                            // as a non-debug build.
                            if ((PushManager2.context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                                debugMode = true;
                            }
                        } catch (Exception e) {
                            PushLog.error(e);
                        }
                        if (debugMode) {
                            new Thread(new PushWorker(PushManager2.context, 1)).start();
                        }
                        // The environment type stored in the config field i is compared with the
                        // current q6_2.a. A mismatch forces the full registration in the else
                        // branch and also skips the 5-second throttle.
                        boolean envChanged = ((b$a) PushConfigStore.getInstance(PushManager2.context).config).i != q6_2.a;
                        if (!envChanged) {
                            SharedPreferences prefs = PushManager2.context.getSharedPreferences("mipush_extra", 0);
                            // Math.abs makes a stored time slightly in the future count as recent
                            // too, and the default of -1 gives a difference far above 5000.
                            // Example: a request stored 3000 ms ago gives 3000 <= 5000, so the
                            // client status is reapplied and run returns without registering or
                            // rescheduling.
                            long lastRegReqTs = Math.abs(System.currentTimeMillis() - prefs.getLong("last_reg_request", -1L));
                            if (lastRegReqTs <= 5000L) {
                                MessengerPushClient client = MessengerPushClient.getInstance(PushManager2.context);
                                client.applyStatus(client.getStatus());
                                PushLog.warn("Could not send  register message within 5s repeatly .");
                                return;
                            }
                        }
                        // The lighter path needs all three conditions: an unchanged environment, a
                        // true b check of the stored config against the app id and key, and the
                        // config's g flag. Anything else falls through to full registration.
                        if (!envChanged && ((b$a) PushConfigStore.getInstance(PushManager2.context).config).b("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY") && ((b$a) PushConfigStore.getInstance(PushManager2.context).config).g) {
                            // In push mode 1, only a callback result is reported and no register
                            // command is sent.
                            if (1 == CommandMessageHelper.getPushMode(PushManager2.context)) {
                                PushManager2.reportResult(null, "callback");
                            } else {
                                ArrayList<String> accounts = new ArrayList<>();
                                accounts.add(((b$a) PushConfigStore.getInstance(PushManager2.context).config).c);
                                // The register command carries the config's c value as its only
                                // list entry, with 0 and nulls for the remaining arguments.
                                MiPushCommandMessage registerMessage = CommandMessageHelper.buildCommandMessage(h2_2.COMMAND_REGISTER.a_7, accounts, 0L, null, null, null);
                                CommandMessageHelper.dispatchCommandMessage(PushManager2.context, registerMessage);
                                MessengerPushClient client = MessengerPushClient.getInstance(PushManager2.context);
                                client.applyStatus(client.getStatus());
                                PushConfigStore configStore = PushConfigStore.getInstance(PushManager2.context);
                                Context ctx = (Context) configStore.context;
                                String appVersion = a1_2.i(ctx, ctx.getPackageName());
                                // A ClientInfoUpdate is sent only when the installed app version
                                // differs from the one held in config field e. It carries the
                                // version name and code, the SDK version strings and, when it is
                                // non-empty, the stored device id f.
                                if (!TextUtils.equals(appVersion, ((b$a) configStore.config).e)) {
                                    f5_2 request = new f5_2();
                                    request.b(((b$a) PushConfigStore.getInstance(PushManager2.context).config).a);
                                    request.c(q4_2.ClientInfoUpdate.a_7);
                                    request.a(e2_2.c());
                                    request.a_10 = new HashMap<>();
                                    request.a_10.put("app_version", a1_2.i(PushManager2.context, PushManager2.context.getPackageName()));
                                    request.a_10.put("app_version_code", Integer.toString(a1_2.b(PushManager2.context, PushManager2.context.getPackageName())));
                                    request.a_10.put("push_sdk_vn", "6_0_1-C");
                                    request.a_10.put("push_sdk_vc", Integer.toString(60001));
                                    String deviceId = ((b$a) PushConfigStore.getInstance(PushManager2.context).config).f;
                                    if (!TextUtils.isEmpty(deviceId)) {
                                        request.a_10.put("deviceid", deviceId);
                                    }
                                    MessengerPushClient.getInstance(PushManager2.context).sendToService(request, g4_2.Notification, false, null);
                                    MessengerPushClient.getInstance(PushManager2.context).syncClientInfo(PushManager2.context);
                                }
                                // The update_devId flag lets the default-branch update (task 5)
                                // start only while the flag is unset. It is written with commit
                                // right after the thread starts.
                                if (!PreferenceManager.getDefaultSharedPreferences(PushManager2.context).getBoolean("update_devId", false)) {
                                    new Thread(new PushStartupTask(5)).start();
                                    PreferenceManager.getDefaultSharedPreferences(PushManager2.context).edit().putBoolean("update_devId", true).commit();
                                }
                                if (MessengerPushClient.getInstance(PushManager2.context).canPullNotification()) {
                                    SharedPreferences prefs = PushManager2.context.getSharedPreferences("mipush_extra", 0);
                                    long lastPullTs = Math.abs(System.currentTimeMillis() - prefs.getLong("last_pull_notification", -1L));
                                    // Offline messages are pulled at most once per 300000 ms. For
                                    // example, a last pull 200000 ms ago is skipped, while one
                                    // 400000 ms ago sends the request and stores the new time.
                                    if (lastPullTs > 300000L) {
                                        f5_2 request = new f5_2();
                                        request.b(((b$a) PushConfigStore.getInstance(PushManager2.context).config).a);
                                        request.c(q4_2.PullOfflineMessage.a_7);
                                        request.a(e2_2.c());
                                        request.a(false);
                                        MessengerPushClient pushClient = MessengerPushClient.getInstance(PushManager2.context);
                                        Context clientContext = pushClient.context;
                                        pushClient.sendToServiceWithOptions(request, g4_2.Notification, false, true, null, false, clientContext.getPackageName(), ((b$a) PushConfigStore.getInstance(clientContext).config).a, true, true, "com.xiaomi.mipush.SEND_MESSAGE");
                                        SharedPreferences prefs2 = PushManager2.context.getSharedPreferences("mipush_extra", 0);
                                        SharedPreferences.Editor editor = prefs2.edit();
                                        editor.putLong("last_pull_notification", System.currentTimeMillis());
                                        editor.apply();
                                    }
                                }
                            }
                        } else {
                            // The same nonce is saved with the app info and set on the register
                            // builder through f, so the two values match.
                            String nonce = a1_2.h(6);
                            // Full registration resets the store and records the current
                            // environment type both in the config and in the envType preference.
                            // It then drops the pending tiny-data app id and the prior
                            // registration state before building the new request.
                            PushConfigStore.getInstance(PushManager2.context).reset();
                            PushConfigStore configStore = PushConfigStore.getInstance(PushManager2.context);
                            int envType = q6_2.a;
                            ((b$a) configStore.config).i = envType;
                            PushConfigStore.getPreferences((Context) configStore.context).edit().putInt("envType", envType).commit();
                            PushConfigStore.getInstance(PushManager2.context).saveAppInfo("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY", nonce);
                            TinyDataStore.getInstance().remove("com.xiaomi.xmpushsdk.tinydataPending.appId");
                            PushManager2.clearRegistration(PushManager2.context);
                            MessengerPushClient.getInstance(context).resetRegisterState(-1, 0);
                            g5 builder = new g5();
                            builder.a(a1_2.h(32));
                            builder.b("YOUR_MIPUSH_APP_ID");
                            builder.e("YOUR_MIPUSH_APP_KEY");
                            builder.d(PushManager2.context.getPackageName());
                            builder.f(nonce);
                            builder.c(a1_2.i(PushManager2.context, PushManager2.context.getPackageName()));
                            builder.b(a1_2.b(PushManager2.context, PushManager2.context.getPackageName()));
                            builder.h("6_0_1-C");
                            builder.a(60001);
                            builder.a(u4.Init);
                            String channel = null;
                            if (!TextUtils.isEmpty(channel)) {
                                builder.g(channel);
                            }
                            if (!x0_2.J()) {
                                String id = x5_2.a;
                                if (!TextUtils.isEmpty(null)) {
                                    builder.i(a1_2.j(null) + ",");
                                }
                            }
                            int guestAge = x5_2.a();
                            if (guestAge >= 0) {
                                // A negative value from x5_2.a() leaves this builder field unset.
                                builder.c(guestAge);
                            }
                            // envChanged is true here when the environment type differed, and
                            // false when only the config checks failed.
                            MessengerPushClient.getInstance(PushManager2.context).register(builder, envChanged);
                            SharedPreferences prefs = PushManager2.context.getSharedPreferences("mipush_extra", 4);
                            prefs.getBoolean("mipush_registed", true);
                        }
                        // Both registration paths reach this point, but the 5-second early return
                        // does not. This timestamp is what that throttle compares against on the
                        // next run.
                        SharedPreferences prefs = PushManager2.context.getSharedPreferences("mipush_extra", 0);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong("last_reg_request", System.currentTimeMillis());
                        editor.apply();
                        int ocRefreshPeriod = o0.f(PushManager2.context).e(l4.OcVersionCheckFrequency.a(), 86400);
                        g_2.a(PushManager2.context).g(new o_2(PushManager2.context), ocRefreshPeriod, 5);
                        // Job scheduling, the notification check and initialization run in this
                        // order after registration, and finishInitialization comes last with the
                        // original context.
                        PushManager2.scheduleJobs(PushManager2.context);
                        PushManager2.checkNotificationState(PushManager2.context);
                        PushManager2.initialize(PushManager2.context);
                        PushManager2.context.getPackageName().equals("com.xiaomi.xmsf");
                        PushManager2.finishInitialization(context);
                    } catch (Throwable t) {
                        PushLog.error(t);
                    }
                    // This break leaves the switch, so task 3 does not continue into task 4.
                    break;
                }
            }
            case 4: {
                Context context = PushManager2.context;
                // The check runs once without the lock and again inside it, so two threads cannot
                // both create an instance. Only the first creation captures the context; later
                // runs reuse it.
                if (o1_2.b == null) {
                    synchronized (o1_2.class) {
                        if (o1_2.b == null) {
                            o1_2 created = new o1_2();
                            created.a = context;
                            o1_2.b = created;
                        }
                    }
                }
                o1_2 manager = o1_2.b;
                // The job is handed the o1_2 instance itself together with 0.
                g_2.a((Context) manager.a).e(0, new n1_2(manager, 0));
                break;
            }
            default:
                // The whole update is skipped when x0_2.J() is true, and nothing is sent unless
                // the a_7 check on the m_2 object passes.
                if (!x0_2.J()) {
                    Context context = PushManager2.context;
                    String id = x5_2.a;
                    m_2 netDeviceManager = (m_2) com.xiaomi.push.n.a(PushManager2.context).c;
                    if (netDeviceManager.a_7()) {
                        f5_2 request = new f5_2();
                        request.b(((b$a) PushConfigStore.getInstance(PushManager2.context).config).a);
                        request.c(q4_2.ClientInfoUpdate.a_7);
                        request.a(e2_2.c());
                        // The request starts with an empty map; the later puts reach it through
                        // a_10().
                        request.a(new HashMap());
                        String md5 = "";
                        String imei = null;
                        if (!TextUtils.isEmpty(null)) {
                            md5 = "" + a1_2.j(null);
                        }
                        if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(imei)) {
                            md5 = androidx.exifinterface.media.a_2.concat(md5, ",null");
                        }
                        if (!TextUtils.isEmpty(md5)) {
                            request.a_10().put("imei_md5", md5);
                        }
                        // The map is passed on before space_id is added, so that later entry is
                        // only in the request.
                        com.xiaomi.push.n.a(PushManager2.context).b(request.a_10());
                        int guestAge = x5_2.a();
                        if (guestAge >= 0) {
                            request.a_10().put("space_id", Integer.toString(guestAge));
                        }
                        // The update is sent as a Notification without a completion callback, and
                        // any failure surfaces only inside MessengerPushClient.
                        MessengerPushClient.getInstance(PushManager2.context).sendToService(request, g4_2.Notification, false, null);
                    }
                }
                break;
        }
    }
}
