/*
 * Receives recorded-video lists from the SDK for two playback screens, chosen by type: 0 for
 * DevicePlayBackActivity and any other value for DevicePlayback2Activity. Type 0 does everything
 * in this callback: it replaces and sorts the records, rebuilds the time-shaft bar, and moves to
 * the first segment. It then stops playback when the list is empty, or plays the first record. The
 * other type only stores the list and leaves sorting and UI work to VodRecordRunnable on the UI
 * thread. Errors clear the searching flag.
 */
package app.device.callback;

import com.pelvatix.library_core.ZtAppSdk;
import com.pelvatix.library_core.callback.IVodRecordListCallback;
import com.pelvatix.library_core.manager.deviceControl.model.Record;
import com.lanberen.qsw.activity.DevicePlayBackActivity;
import com.lanberen.qsw.activity.DevicePlayback2Activity;
import com.lanberen.qsw.base.BaseActivity;

import permission.PermissionRequester;
import app.util.Logger;
import app.util.SortComparator;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import timeshaft.TimeShaftItem;

public final class VodRecordCallback implements IVodRecordListCallback {

 /**
  * 0 casts activity to DevicePlayBackActivity; any other value casts it to
  * DevicePlayback2Activity.
  */
 public final int type;
 public final BaseActivity activity;

 public VodRecordCallback(BaseActivity activity, int type) {
     this.type = type;
     this.activity = activity;
 }

 @Override
 public void onProcess(int code, String error) {
     // Progress reports are ignored for every type.
     switch (type) {}
 }

 @Override
 public void onSuccess(ArrayList<Record> list) {
  switch (type) {
      case 0: {
          // DevicePlayBackActivity
          Logger.log("查询录成功=" + list.size());
          DevicePlayBackActivity host = (DevicePlayBackActivity) activity;
          // Clearing before addAll replaces the stored list instead of appending, so a repeated
          // query does not duplicate records.
          host.recordList.clear();
          host.recordList.addAll(list);
          host.isSearching = false;
          // Records are sorted with SortComparator mode 0 before they are turned into time-shaft
          // segments.
          SortComparator sortComparator = new SortComparator(0);
          ArrayList recordList = host.recordList;
          Collections.sort(recordList, sortComparator);
          ArrayList arrayList = DevicePlayBackActivity.toSegments(recordList);
          host.binding.timeShaftBar.setTimeShaftItems(arrayList);
          // With no segments, the bar and host.calendar keep their previous play time.
          if (arrayList != null && arrayList.size() > 0) {
              host.selectedPosition = 0;
              TimeShaftItem timeShaftItem = (TimeShaftItem) arrayList.get(0);
              //设置录像时间显示为录像第一个片段的开始时间
              Calendar calendar = (Calendar) timeShaftItem.startCalendar.clone();
              // The calendar was cloned from the first segment's start, so later changes to
              // host.calendar leave that segment untouched.
              calendar.set(13, calendar.get(13));
              host.binding.timeShaftBar.setPlayCalendarDirect(calendar);
              host.calendar = calendar;
          }
          Logger.log("111111112");
          // The position is reset to 0 even for an empty list, so the check below always sees
          // position 0.
          host.selectedPosition = 0;
          if (recordList.size() <= 0 || host.selectedPosition > recordList.size()) {
              Logger.log("111111111");
              host.uiHandler.sendEmptyMessage(1);
              // 录像-停止录像
              ZtAppSdk.getInstance().getDeviceControlManager(host.cameraModel).vodStopPlayRecord(new PlaybackStopCallback(host,4));
              return;
          }
          Logger.log("111111113");
          host.uiHandler.sendEmptyMessage(2);
          // A record plays only while the screen is resumed; otherwise the list and segments stay
          // loaded but nothing starts.
          if (host.isResumed) {
              host.playRecord(((Record) recordList.get(host.selectedPosition)).path);
              return;
          }
          return;
      }
      default: {
          // DevicePlayback2Activity
          Logger.log("查询录成功=" + list.size());
          DevicePlayback2Activity host = (DevicePlayback2Activity) activity;
          host.recordList.clear();
          host.recordList.addAll(list);
          host.searching = false;
          // Selector 1 runs the sort, time-shaft and play path in VodRecordRunnable on the UI
          // thread.
          host.runOnUiThread(new VodRecordRunnable(this, 1));
      }
  }
 }

 @Override
 public void onError(int code, String error) {
     switch (type) {
         case 0: {
             // DevicePlayBackActivity
             DevicePlayBackActivity host = (DevicePlayBackActivity) activity;
             // Type 0 only clears isSearching and logs; there is no toast or UI change.
             host.isSearching = false;
             PermissionRequester.logError(code, "查询录失败 code=", ",error=", error);
             return;
         }
         default: {
             // DevicePlayback2Activity
             DevicePlayback2Activity host = (DevicePlayback2Activity) activity;
             host.searching = false;
             Logger.log("查询录失败 code=" + code + ",error=" + error);
             // Selector 0 hides the loading view on the UI thread before the code-specific
             // handling below.
             host.runOnUiThread(new VodRecordRunnable(this, 0));
             // -2 shows the offline state and returns without a toast. -5, -6 and -7 each get
             // their own toast, and any other code shows nothing. The toasts go to the UI thread,
             // as a later page's -6 and the timeout's -7 arrive on the SDK's io thread.
             if (code == -2) {
                 DevicePlayback2Activity.showOfflineState(host, true);
                 return;
             }
             if (code == -5) {
                 host.runOnUiThread(() -> ToastUtil.showCustomToast("摄像头连接失败,请稍后重试"));
             } else if (code == -6) {
                 host.runOnUiThread(() -> ToastUtil.showCustomToast("查询录像数据异常"));
             } else if (code == -7) {
                 host.runOnUiThread(() -> ToastUtil.showCustomToast("查询录像超时"));
             }

         }
     }
 }
}
