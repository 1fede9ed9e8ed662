/*
 * Runs one of many small deferred jobs, chosen by an integer kind fixed at construction, with two
 * untyped slots (target and payload) cast to whatever that kind expects. The jobs span event-bus
 * delivery, push command callbacks, image widget updates, a file-locked write, animation decoding,
 * touch replay, task completion, report batching, lifecycle reporting, and a delayed service
 * start. Instances are built by callers elsewhere and handed to an executor, handler or thread, so
 * run() executes on whatever thread picks it up. Each kind's casts must match the objects passed
 * in, or run() throws ClassCastException.
 */
package app.callback2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.ConditionVariable;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bytedance.adsdk.ugeno.widget.dk.dk;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.bytedance.adsdk.ugeno.widget.image.yp;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.heytap.msp.push.callback.IGetAppNotificationCallBackService;
import com.heytap.msp.push.callback.ISetAppNotificationCallBackService;
import com.meizu.cloud.pushinternal.DebugLogger;
import com.xiaomi.mipush.sdk.b$a;
import com.xiaomi.push.f5_2;
import com.xiaomi.push.g4_2;
import com.xiaomi.push.k4_2;
import com.xiaomi.push.q4_2;
import com.xiaomi.push.service.e2_2;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.xiaomi.push.u0;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.PostAccess;

import a0.HttpRequest;

import app.util.LogRecord;

import c1.DebugLog;
import c1.EventRecorder;
import c1.FileDeleteUtil;
import c1.ReportKeys;

import c7.CommandMessageProcessor;

import e3.LottieComposition;

import e4.PendingTouchEvents;

import f1.DynamicConfig;
import f1.SyncTask;

import f3.ByteBufferInput;
import f3.FrameReader;
import f3.StreamFrameReader;

import ga.Base64Codec;

import k0.JsResultCallback;
import k0.NetworkMonitor;

import tasks.OnCompleteListener;
import tasks.TaskCompletionSource;

import app.tasks.TaskDispatcher;
import app.tasks.TaskResult;

import o.NotificationServiceLauncher;

import logging.PushLog;

import app.stats.EventRecord;
import app.stats.PerfRecord;

import u1.BizContext;

import app.timer.TimerController;
import app.timer.TimerHolder;

import app.push.ActivityLifecycleTracker;
import app.push.LifecycleReportTask;
import app.push.MessengerPushClient;
import app.push.PushConfigStore;

import x0.Downloader;

import x1.BizLauncher;
import x1.ResultCallback;

import x6.PushServiceCore;
import x6.PushServiceHolder;

import app.devicecontrol.OrderActionTask;

import z6.CommandMessage;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

public final class DispatchTask implements Runnable {
    /**
     * Second argument of the kind's work; its runtime type depends on kind, for example a Bitmap,
     * Context, View, Intent or TaskResult.
     */
    public final Object payload;
    /**
     * Selects the branch in run(); values 0 to 23 have their own case and any other value falls to
     * the default service-start branch.
     */
    public final int kind;
    /**
     * Object the work is done on or for; cast in run() according to kind.
     */
    public final Object target;

    public DispatchTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    // The boolean only selects this overload, which takes the payload first.
    public DispatchTask(Object payload, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Event-bus form: kind 0 with an empty Downloader(1) as payload. run() polls that queue once
     * and throws if nothing was enqueued, so an entry must be added before the task runs.
     */
    public DispatchTask(EventBus src) {
        this.kind = 0;
        this.target = src;
        this.payload = new Downloader(1);
    }

    /**
     * One switch over kind; every branch returns, so exactly one job runs per call, and exceptions
     * outside the branches that catch them reach the caller's thread.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventBus eventBus = (EventBus) this.target;
                // Takes exactly one pending entry; a task run twice after a single enqueue throws
                // on the second run.
                PooledEntry entry = ((Downloader) this.payload).poll();
                if (entry == null) {
                    throw new IllegalStateException("No pending post available");
                }
                PostAccess.deliver(eventBus, entry);
                return;
            case 1:
                PushServiceCore pushService = PushServiceHolder.instance;
                CommandMessageProcessor processor = (CommandMessageProcessor) this.target;
                CommandMessage message = (CommandMessage) this.payload;
                // getClass() on the processor throws NullPointerException if it is null, before
                // any message checks run.
                processor.getClass();
                if (message == null) {
                    DebugLog.log("message is null , please check param of parseCommandMessage(2)");
                    return;
                } else if (pushService == null) {
                    DebugLog.log("pushService is null , please check param of parseCommandMessage(2)");
                    return;
                } else {
                    // The message, the service holder and its main callback are each checked in
                    // turn; any missing one logs a hint and drops the message without a callback.
                    ICallBackResultService iCallBackResultService = pushService.pushCallback;
                    if (iCallBackResultService == null) {
                        DebugLog.log("pushService.getPushCallback() is null , please check param of parseCommandMessage(2)");
                        return;
                    }
                    // Codes route as follows: 12287 to onError, 12298 to onSetPushTime, 12306 to
                    // onGetPushStatus, 12309 to onGetNotificationStatus, 12289 to onRegister,
                    // 12290 to onUnRegister, 12316 to 12318 to the separate notification-switch
                    // callbacks, and anything else is ignored.
                    int command = message.command;
                    if (command != 12287) {
                        if (command != 12298) {
                            if (command != 12306) {
                                if (command != 12309) {
                                    if (command != 12289) {
                                        if (command != 12290) {
                                            switch (command) {
                                                case 12316:
                                                case 12317:
                                                    ISetAppNotificationCallBackService iSetAppNotificationCallBackService = pushService.setNotificationCallback;
                                                    if (iSetAppNotificationCallBackService != null) {
                                                        iSetAppNotificationCallBackService.onSetAppNotificationSwitch(message.responseCode);
                                                        return;
                                                    }
                                                    return;
                                                case 12318:
                                                    int switchState = 0;
                                                    try {
                                                        // Content that is not an integer, for example "abc",
                                                        // leaves the switch state at 0 rather than failing
                                                        // the callback.
                                                        switchState = Integer.parseInt(message.content);
                                                    } catch (Exception ignored) {
                                                    }
                                                    IGetAppNotificationCallBackService iGetAppNotificationCallBackService = pushService.getNotificationCallback;
                                                    if (iGetAppNotificationCallBackService != null) {
                                                        iGetAppNotificationCallBackService.onGetAppNotificationSwitch(message.responseCode, switchState);
                                                        return;
                                                    }
                                                    return;
                                                default:
                                                    return;
                                            }
                                        } else {
                                            iCallBackResultService.onUnRegister(message.responseCode, message.packageName, message.miniPackageName);
                                            return;
                                        }
                                    } else {
                                        int responseCode = message.responseCode;
                                        if (responseCode == 0) {
                                            // The register id is stored only on response code 0,
                                            // but onRegister is called for every code so failures
                                            // still reach the app.
                                            pushService.registerId = message.content;
                                        }
                                        iCallBackResultService.onRegister(responseCode, message.content, message.packageName, message.miniPackageName);
                                        return;
                                    }
                                } else {
                                    int notificationStatus = 0;
                                    try {
                                        // Non-numeric content leaves the notification status at 0.
                                        notificationStatus = Integer.parseInt(message.content);
                                    } catch (Exception ignored) {
                                    }
                                    iCallBackResultService.onGetNotificationStatus(message.responseCode, notificationStatus);
                                    return;
                                }
                            } else {
                                int pushStatus = 0;
                                try {
                                    // Non-numeric content leaves the push status at 0.
                                    pushStatus = Integer.parseInt(message.content);
                                } catch (Exception ignored) {
                                }
                                iCallBackResultService.onGetPushStatus(message.responseCode, pushStatus);
                                return;
                            }
                        } else {
                            iCallBackResultService.onSetPushTime(message.responseCode, message.content);
                            return;
                        }
                    } else {
                        iCallBackResultService.onError(message.responseCode, message.content, message.packageName, message.miniPackageName);
                        return;
                    }
                }
            case 2:
                com.bytedance.adsdk.ugeno.widget.image.d imageWidget2 = (com.bytedance.adsdk.ugeno.widget.image.d) this.target;
                ((RoundImageView) yp.v(imageWidget2.b)).setImageBitmap((Bitmap) this.payload);
                return;
            case 3:
                com.bytedance.adsdk.ugeno.widget.image.d imageWidget3 = (com.bytedance.adsdk.ugeno.widget.image.d) this.target;
                ((RoundImageView) yp.wh(imageWidget3.b)).setBackground((BitmapDrawable) this.payload);
                return;
            case 4:
                Bitmap bitmap = (Bitmap) this.payload;
                // A null bitmap means nothing to show, and the current background is left as it
                // is.
                if (bitmap != null) {
                    com.bytedance.adsdk.ugeno.widget.image.d imageWidget4 = (com.bytedance.adsdk.ugeno.widget.image.d) this.target;
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(yp.p(imageWidget4.b).getResources(), bitmap);
                    ((RoundImageView) yp.j(imageWidget4.b)).setBackground(bitmapDrawable);
                    return;
                }
                return;
            case 5:
                // The static monitor serialises threads in this process, and the exclusive lock on
                // tiny_data.lock in the app files directory serialises against any other process
                // that locks the same file, before e2_2.l runs.
                synchronized (e2_2.c) {
                    FileLock fileLock = null;
                    RandomAccessFile randomAccessFile = null;
                    try {
                        File file = new File(((Context) this.payload).getFilesDir(), "tiny_data.lock");
                        u0.p(file);
                        randomAccessFile = new RandomAccessFile(file, "rw");
                        // lock() blocks until the whole-file lock is granted; any failure here or
                        // in the locked call is logged, not thrown.
                        fileLock = randomAccessFile.getChannel().lock();
                        e2_2.l((Context) this.payload, (k4_2) this.target);
                    } catch (Exception e) {
                        PushLog.logException(e);
                    } finally {
                        // The lock is released only if it was obtained and is still valid, so a
                        // failure while opening the file does not cause a second exception in
                        // finally.
                        if (fileLock != null && fileLock.isValid()) {
                            try {
                                fileLock.release();
                            } catch (IOException e) {
                                PushLog.logException(e);
                            }
                        }
                        u0.m(randomAccessFile);
                    }
                }
                return;
            case 6:
                try {
                    // Decoding runs only while no result has been stored, so a composition that
                    // already decoded or failed is left untouched.
                    if (((LottieComposition) this.target).decodeResult == null) {
                        LottieComposition lottieComposition = (LottieComposition) this.target;
                        FrameReader frameReader = lottieComposition.frameReader;
                        // On first use a stream reader is built over the source buffer, rewound to
                        // position 0; later runs reset the existing reader so decoding always
                        // starts from the beginning.
                        if (frameReader == null) {
                            ByteBuffer byteBuffer = lottieComposition.source.buffer;
                            byteBuffer.position(0);
                            ByteBufferInput input = new ByteBufferInput(byteBuffer, 0);
                            StreamFrameReader streamFrameReader = new StreamFrameReader();
                            streamFrameReader.input = input;
                            lottieComposition.frameReader = streamFrameReader;
                        } else {
                            frameReader.reset();
                        }
                        LottieComposition lottieComposition2 = (LottieComposition) this.target;
                        lottieComposition2.applyResult(lottieComposition2.decode(lottieComposition2.frameReader));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    ((LottieComposition) this.target).decodeResult = LottieComposition.DECODE_FAILED;
                    return;
                } finally {
                    // The waiting thread in the payload is unparked in every outcome, including
                    // the already-decoded early return, so a caller parked on this decode is never
                    // left waiting.
                    LockSupport.unpark((Thread) this.payload);
                }
            case 7:
                PendingTouchEvents pendingTouchEvents = (PendingTouchEvents) this.target;
                for (MotionEvent motionEvent : pendingTouchEvents.events) {
                    if (motionEvent != null) {
                        // Each replayed event is recorded as downTime_pointerId before dispatch,
                        // for example down time 5000 and pointer 1 gives "5000_1", so the event
                        // can be recognised when it comes back through the view.
                        int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                        ((Set) pendingTouchEvents.dispatchedIds).add(motionEvent.getDownTime() + "_" + pointerId);
                        ((View) this.payload).dispatchTouchEvent(motionEvent);
                        // The event is recycled right after dispatch, so neither the view nor the
                        // id set may keep a reference to it.
                        motionEvent.recycle();
                    }
                }
                ((ArrayList) pendingTouchEvents.events).clear();
                return;
            case 8:
                OrderActionTask orderActionTask = (OrderActionTask) this.target;
                BitmapDrawable bitmapDrawable2 = new BitmapDrawable(dk.h((dk) orderActionTask.value).getResources(), (Bitmap) this.payload);
                ((dk) orderActionTask.value).k(bitmapDrawable2);
                return;
            case 9:
                JsResultCallback jsResultCallback = new JsResultCallback();
                ((WebView) this.payload).evaluateJavascript((String) this.target, jsResultCallback);
                return;
            case 10:
                NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                NetworkMonitor networkCallback = (NetworkMonitor) this.payload;
                // Both slots hold NetworkMonitor objects: the target supplies the connectivity
                // manager, and the payload is the callback being removed.
                networkMonitor.connectivityManager.unregisterNetworkCallback(networkCallback);
                return;
            case 11:
                // Kinds 11 to 13 run under the dispatcher's lock, so completion cannot interleave
                // with other code that holds the same lock.
                synchronized (((TaskDispatcher) this.target).lock) {
                    ((OnCompleteListener) ((TaskDispatcher) this.target).listener).onComplete((TaskResult) this.payload);
                }
                return;
            case 12:
                synchronized (((TaskDispatcher) this.target).lock) {
                    OrderActionTask latchHolder = (OrderActionTask) ((TaskDispatcher) this.target).listener;
                    ((TaskResult) this.payload).getException();
                    ((CountDownLatch) latchHolder.value).countDown();
                }
                return;
            case 13:
                synchronized (((TaskDispatcher) this.target).lock) {
                    OrderActionTask latchHolder = (OrderActionTask) ((TaskDispatcher) this.target).listener;
                    ((TaskResult) this.payload).getResult();
                    ((CountDownLatch) latchHolder.value).countDown();
                }
                return;
            case 14:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
                try {
                    // Any Exception from the callable becomes the task's failure, so the
                    // completion source always receives either a result or an exception.
                    taskCompletionSource.setResult(((Callable) this.target).call());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            case 15:
                TimerController timerController = (TimerController) this.target;
                com.xiaomi.clientreport.processor.a_2 eventProcessor = timerController.eventProcessor;
                // With no event processor set, the record is dropped and no upload is scheduled.
                if (eventProcessor != null) {
                    EventRecord eventRecord = (EventRecord) this.payload;
                    if (eventProcessor.b != null) {
                        // Events are grouped by their type as a string, for example type 3 gives
                        // key "3", and each group is a list to which this record is appended.
                        String typeKey = String.valueOf(eventRecord.type);
                        ArrayList records = eventProcessor.b.get(typeKey);
                        if (records == null) {
                            records = new ArrayList<>();
                        }
                        records.add(eventRecord);
                        eventProcessor.b.put(typeKey, records);
                    }
                    // Ten or more stored events flush at once, and the g_2 instance is then called
                    // with f("100888"); otherwise a TimerHolder of mode 0 is scheduled after
                    // uploadDelay.
                    if (timerController.eventCount() >= 10) {
                        timerController.flushEvents();
                        com.xiaomi.push.g_2.a(timerController.context).f("100888");
                        return;
                    }
                    TimerHolder timerHolder = new TimerHolder(timerController, 0);
                    int delay = TimerController.uploadDelay;
                    com.xiaomi.push.g_2.a(timerController.context).e(delay, timerHolder);
                    return;
                }
                return;
            case 16:
                TimerController timerController2 = (TimerController) this.target;
                com.xiaomi.clientreport.processor.b_2 perfProcessor = timerController2.perfProcessor;
                if (perfProcessor != null) {
                    PerfRecord perfRecord = (PerfRecord) this.payload;
                    if (perfProcessor.b != null) {
                        // Perf records are grouped by "type#code", for example type 2 and code 5
                        // give "2#5", and within a group they are keyed by ReportKeys.keyOf.
                        String groupKey = String.valueOf(perfRecord.type) + "#" + perfRecord.code;
                        String recordKey = ReportKeys.keyOf(perfRecord);
                        HashMap records = perfProcessor.b.get(groupKey);
                        if (records == null) {
                            records = new HashMap<>();
                        }
                        PerfRecord perfRecord2 = (PerfRecord) records.get(recordKey);
                        // A record with the same key is merged into the new one before replacing
                        // it: stored counts 3 plus incoming 1 gives 4, and latencies add the same
                        // way.
                        if (perfRecord2 != null) {
                            perfRecord.perfCounts += perfRecord2.perfCounts;
                            perfRecord.perfLatencies += perfRecord2.perfLatencies;
                        }
                        records.put(recordKey, perfRecord);
                        perfProcessor.b.put(groupKey, records);
                    }
                    // The threshold works as it does for events: ten or more triggers a flush and
                    // f("100889"); otherwise a mode 1 TimerHolder is scheduled after uploadDelay.
                    if (timerController2.perfCount() >= 10) {
                        timerController2.flushPerf();
                        com.xiaomi.push.g_2.a(timerController2.context).f("100889");
                        return;
                    }
                    TimerHolder timerHolder2 = new TimerHolder(timerController2, 1);
                    int delay2 = TimerController.uploadDelay;
                    com.xiaomi.push.g_2.a(timerController2.context).e(delay2, timerHolder2);
                    return;
                }
                return;
            case 17:
                View view = (View) this.payload;
                // The size is read when the task runs, so it should run after layout; before
                // layout both values are 0 and the pivot is computed from 0.
                int width = view.getWidth();
                int height = view.getHeight();
                LogRecord logRecord = (LogRecord) this.target;
                view.setPivotX(Base64Codec.resolvePivot(logRecord.first, width));
                view.setPivotY(Base64Codec.resolvePivot(logRecord.second, height));
                return;
            case 18:
                HttpRequest httpRequest = (HttpRequest) this.target;
                k4_2 pushMessage = (k4_2) this.payload;
                httpRequest.queue.add(pushMessage);
                // The fixed-rate flush, with a 1000 ms first delay and a 1000 ms period, is
                // scheduled only while no future exists, so later enqueues join the running
                // schedule.
                if (httpRequest.future == null) {
                    httpRequest.future = httpRequest.executor.scheduleAtFixedRate(httpRequest.flushTask, 1000, 1000, TimeUnit.MILLISECONDS);
                    return;
                }
                return;
            case 19:
                LifecycleReportTask lifecycleTask = (LifecycleReportTask) this.target;
                ActivityLifecycleTracker tracker = lifecycleTask.tracker;
                Context context = lifecycleTask.context;
                String msgId = (String) this.payload;
                tracker.getClass();
                try {
                    // Missing context, message id or package name each log and return without
                    // sending anything.
                    if (context == null) {
                        PushLog.info("ctx is null when report activity lifecycle");
                        return;
                    } else if (TextUtils.isEmpty(msgId)) {
                        PushLog.info("msgId is null when report activity lifecycle");
                        return;
                    } else {
                        String packageName = context.getPackageName();
                        if (!TextUtils.isEmpty(packageName)) {
                            // remove() takes the pending events for this message, so the same
                            // events are sent at most once; a missing or empty map sends nothing.
                            Map events = (Map) tracker.pendingEvents.remove(msgId);
                            if (events != null) {
                                if (!events.isEmpty()) {
                                    String appId = ((b$a) PushConfigStore.getInstance(context).config).a;
                                    f5_2 lifecycleMessage = new f5_2(msgId, false);
                                    lifecycleMessage.c(q4_2.SDK_START_ACTIVITY_LIFECYCLE.a_7);
                                    lifecycleMessage.b(appId);
                                    lifecycleMessage.d(packageName);
                                    // The events are copied into a new HashMap that the message
                                    // owns, so later changes to the removed map do not affect what
                                    // is sent.
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    lifecycleMessage.a_10 = hashMap;
                                    hashMap.putAll(events);
                                    MessengerPushClient.getInstance(context).sendToServiceWithOptions(lifecycleMessage, g4_2.Notification, false, false, null, true, packageName, appId, true, false, "com.xiaomi.push.SDK_START_ACTIVITY_EVENT_MSG");
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        PushLog.info("pkg is null when report activity lifecycle");
                        return;
                    }
                } catch (Throwable t) {
                    PushLog.warn("an error occurred in send lifecycle event : " + t);
                    return;
                }
            case 20:
                try {
                    // The outcome is stored in the static Downloader.reportResult, success or
                    // failure, so readers of that field see this run's result.
                    Downloader.reportResult = ((DataReportService) ((Downloader) this.target).reportService).reportData((DataReportRequest) this.payload);
                    Log.d("APSecuritySdk", "rpc success");
                    return;
                } catch (Throwable t) {
                    DataReportResult result = new DataReportResult();
                    Downloader.reportResult = result;
                    // On failure a result with success false is stored, and the full stack trace
                    // goes into resultCode as well as the debug log.
                    result.success = false;
                    StringWriter stringWriter = new StringWriter();
                    t.printStackTrace(new PrintWriter(stringWriter));
                    result.resultCode = "static data rpc upload error, " + stringWriter.toString();
                    StringWriter stringWriter2 = new StringWriter();
                    t.printStackTrace(new PrintWriter(stringWriter2));
                    Log.d("APSecuritySdk", "rpc failed:" + stringWriter2.toString());
                    return;
                }
            case 21:
                BizLauncher launcher = (BizLauncher) this.target;
                BizContext bizContext = launcher.bizContext;
                // Acts only when the activity was not created: it records ErrActNotCreated and, if
                // the dynamic config enables it, marks the launch failed and sends the result
                // string to the callback.
                if (!bizContext.activityCreated) {
                    EventRecorder.record(bizContext, "biz", "ErrActNotCreated", "");
                    if (DynamicConfig.getInstance().reportLaunchFailure) {
                        launcher.bizContext.launchFailed = true;
                        String result = FileDeleteUtil.resultString();
                        ResultCallback resultCallback = (ResultCallback) this.payload;
                        resultCallback.onResult(result);
                        return;
                    }
                    return;
                }
                return;
            case 22:
                ConditionVariable conditionVariable = (ConditionVariable) this.target;
                try {
                    ((SyncTask) this.payload).run();
                    return;
                } finally {
                    // The condition is opened in finally, so threads blocked on it wake even if
                    // the task throws.
                    conditionVariable.open();
                }
            case 23:
                NetworkStatusReceiver.a((NetworkStatusReceiver) this.target, (Context) this.payload);
                return;
            default:
                Intent intent = (Intent) this.payload;
                try {
                    // Waits one second before starting the service; an interrupt or start failure
                    // is caught and logged, and no retry follows.
                    Thread.sleep(1000);
                    DebugLogger.d("BrightNotification", "start bright notification service " + intent);
                    ((NotificationServiceLauncher) this.target).context.startService(intent);
                    return;
                } catch (Exception e) {
                    androidx.exifinterface.media.a_2.logError(e, new StringBuilder("send bright notification error "), "BrightNotification");
                    return;
                }
        }
    }
}
