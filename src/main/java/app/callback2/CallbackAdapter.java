/*
 * Gathers many unrelated listener and library callbacks into one class: each callback casts target
 * to the screen, dialog, pool or field it works on, and kind picks the branch in the methods that
 * switch on it. A caller must pair each target type with the callbacks it will actually receive,
 * or the casts fail with ClassCastException. Most UI callbacks update fields on the target, then
 * start a request, a toast or a new screen. Separately, decode runs Reed-Solomon correction over a
 * Galois field target, encode copies a stream into a file through a pooled buffer, and build makes
 * a URL loader from a nested adapter's model cache.
 */
package app.callback2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.pelvatix.library_core.callback.ICameraSDStatusAndSdStorageModelCallback;
import com.pelvatix.library_core.callback.ISoundAlertsConfigCallback;
import com.pelvatix.library_core.manager.deviceControl.model.CameraSDStatusAndSdStorageModel;
import com.pelvatix.library_core.manager.deviceControl.model.SoundAlertsConfigModel;
import com.alipay.sdk.app.AuthTask;
import com.syrano.encoder.ActivityUiTask;
import com.haibin.calendarview.CalendarView;
import com.hjq.permissions.OnPermissionCallback;
import com.lanberen.qsw.activity.AboutActivity;
import com.lanberen.qsw.activity.DevicePlayActivity2;
import com.lanberen.qsw.activity.DevicePlayBackActivity;
import com.lanberen.qsw.activity.DevicePlayBackCloudActivity;
import com.lanberen.qsw.activity.DevicePlayback2Activity;
import com.lanberen.qsw.activity.DevicePlaybackDownloadActivity;
import com.lanberen.qsw.activity.DeviceSettingActivity;
import com.lanberen.qsw.activity.DeviceSettingDetectActivity;
import com.lanberen.qsw.activity.DeviceSettingSoundActivity;
import com.lanberen.qsw.activity.DeviceSettingSoundLightTimeSelectActivity;
import com.lanberen.qsw.activity.LoginActivity;
import com.lanberen.qsw.activity.QrcodeActivity;
import com.lanberen.qsw.activity.UserActivity;
import com.lanberen.qsw.databinding.DialogSelectCalendarBinding;
import com.lanberen.qsw.dialog.BaseCenterDialog;
import com.lanberen.qsw.dialog.PopPlayDeviceHolder;
import com.lanberen.qsw.dialog.SelectCalendarDialog;
import com.lanberen.qsw.fragment.FragmentDeviceList;
import com.lanberen.qsw.http.HttpClientManager;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.model.UpdateEntity;
import com.lanberen.qsw.weight.ScheduleExcelView;
import com.lanberen.qsw.weight.VerticalSeekBar;
import com.xiaomi.push.service.z0_2;
import com.lanberen.qsw.R;
import com.yzq.zxinglibrary.android.CaptureActivity;

import appservice.AppUpdateCallback;
import appservice.SimpleCallback;
import appservice.UploadCallback;
import app.calendar.CalendarMonthCallback;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import app.codec.GaloisField;
import app.codec.GaloisPolynomial;
import util.ScreenUtils;
import app.device.callback.DeviceModelObserver;
import app.dialog.Dialog2;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.yzq.zxinglibrary.decode.DecodeImgCallback;
import session.UserSession;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import app.support.CalendarCallback;
import app.support.DialogActionListener;
import app.support.IndexCallback;
import app.support.PlayDeviceHolderListener;
import timeshaft.TimeShaftItem;
import app.util.Logger;
import app.util.TimeUtil;
import app.util.ToastUtil;
import lanberen.ui.OnSeekBarListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class CallbackAdapter implements Dialog2, AppUpdateCallback, OnPermissionCallback, ICameraSDStatusAndSdStorageModelCallback, CalendarCallback, ISoundAlertsConfigCallback, IndexCallback, DialogActionListener, SimpleCallback, UploadCallback, Encoder, ModelLoaderFactory, OnSeekBarListener, CalendarView.OnMonthChangeListener, DecodeImgCallback {
   /**
    * Branch selector for onDialogDismiss, onError, onFail and onGranted; only 12, 7, 14, 9 and 6
    * get their own branches, and every other value falls to the default path.
    */
   public final int kind;
   /**
    * Object the callbacks act on; its runtime type must match the cast in whichever method is
    * invoked, since nothing here checks it first.
    */
   public final Object target;

   public CallbackAdapter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   private void handleDenied(List permissions, boolean allGranted) {
   }

   private void handleError(int code, String message) {
   }

   private void handleGranted(List permissions, boolean allGranted) {
   }

   private void handleRejected(List permissions, boolean allGranted) {
   }

   private void release() {
   }

   private void reset() {
   }

   @Override
   public void onDismissLoading() {
      // The SDK's own accessor for this step is synthetic; the same step through its public
      // members: dismiss the task's loading view when there is one.
      com.alipay.sdk.m.x.a loading = ((AuthTask)this.target).b;
      if (loading != null) {
         loading.a();
      }
   }

   /**
    * Hands the decoded result straight to the capture screen, which does all further handling.
    */
   @Override
   public void onImageDecodeSuccess(com.google.zxing.Result result) {
      ((CaptureActivity)this.target).handleDecode(result);
   }

   @Override
   public void onImageDecodeFailed() {
      // The duration argument 0 is Toast.LENGTH_SHORT.
      Toast.makeText((CaptureActivity)this.target, R.string.scan_failed_tip, 0).show();
   }

   @Override
   public void onDialogDismiss(BaseCenterDialog dialog) {
      // Kind 12 turns off span mode on the schedule grid and redraws it; any other kind treats
      // target as the login screen and ticks its privacy checkbox.
      switch(this.kind) {
      case 12:
         ScheduleExcelView scheduleView = ((DeviceSettingSoundLightTimeSelectActivity)this.target).binding.mainSchedule;
         scheduleView.setSpanStatus(false);
         scheduleView.refresh();
         break;
      default:
         LoginActivity loginActivity = (LoginActivity)this.target;
         loginActivity.binding.cbPrivacy.setChecked(true);
      }

   }

   /**
    * The registry is ignored; target must itself be a CallbackAdapter whose target is a
    * ModelCache. For example, the kind-18 constructor yields a nested kind-16 adapter holding
    * ModelCache(500L), so every loader built here shares that one cache.
    */
   @Override
   public ModelLoader build(MultiModelLoaderFactory registry) {
      return new HttpGlideUrlLoader((ModelCache)((CallbackAdapter)this.target).target);
   }

   @Override
   public void teardown() {
   }

   /**
    * Stores the new year and month on the dialog and shows them joined by a hyphen with no zero
    * padding, so month 3 appears as "-3" rather than "-03".
    */
   @Override
   public void onMonthChange(int year, int month) {
      SelectCalendarDialog dialog = (SelectCalendarDialog)this.target;
      dialog.curYear = year;
      dialog.curMonth = month;
      ((DialogSelectCalendarBinding)dialog.binding).tvDate.setText(year + "-" + month);
   }

   /**
    * Corrects received in place using twoS check symbols, so at most twoS/2 symbol errors can be
    * fixed. Throws ReedSolomonException when the errors cannot be located, and returns with
    * received unchanged when every syndrome is zero.
    */
   public void decode(int twoS, int[] received) throws ReedSolomonException {
      // coefficients aliases received until leading zeros are stripped; corrections at the end are
      // written into received itself, never into the trimmed copy.
      int[] coefficients = received;
      // An empty codeword has no polynomial to evaluate and is rejected before any syndrome work.
      if (received.length == 0) {
         throw new IllegalArgumentException();
      }
      int length = received.length;
      // strip leading zero coefficients before evaluating the syndromes
      if (length > 1 && received[0] == 0) {
         int firstNonZero;
         for(firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; ++firstNonZero) {
         }

         // An all-zero codeword collapses to the single coefficient 0, which makes every syndrome
         // zero, so the method returns without changes.
         if (firstNonZero == length) {
            coefficients = new int[]{0};
         } else {
            coefficients = new int[length - firstNonZero];
            System.arraycopy(received, firstNonZero, coefficients, 0, coefficients.length);
         }
      }

      GaloisField field = (GaloisField)this.target;
      // Syndrome i is written at index twoS-1-i, so the array holds the syndromes in reverse order
      // of i.
      int[] syndromeCoefficients = new int[twoS];
      boolean noError = true;

      for(int i = 0; i < twoS; ++i) {
         // Evaluation point for syndrome i is the field element at exponent generatorBase+i.
         int point = field.expTable[field.generatorBase + i];
         int eval;
         // Point 0 leaves only the constant term, the last element; point 1 makes every power 1,
         // so the value is the XOR of all coefficients; otherwise Horner's rule runs, e.g. [a,b,c]
         // at p gives ((a*p)^b)*p^c.
         if (point == 0) {
            eval = coefficients[coefficients.length - 1];
         } else if (point == 1) {
            eval = 0;
            for(int j = 0; j < coefficients.length; ++j) {
               eval ^= coefficients[j];
            }
         } else {
            eval = coefficients[0];
            for(int j = 1; j < coefficients.length; ++j) {
               eval = field.multiply(point, eval) ^ coefficients[j];
            }
         }

         syndromeCoefficients[twoS - 1 - i] = eval;
         if (eval != 0) {
            noError = false;
         }
      }

      // Correction runs only when at least one syndrome is nonzero.
      if (!noError) {
         GaloisPolynomial rLast = new GaloisPolynomial(field, syndromeCoefficients);
         // r starts as the monomial x^twoS with coefficient 1; the swap below leaves the
         // higher-degree polynomial in rLast so division starts from the larger one.
         GaloisPolynomial r = field.buildMonomial(twoS, 1);
         if (r.degree() >= rLast.degree()) {
            GaloisPolynomial temp = r;
            r = rLast;
            rLast = temp;
         }

         GaloisPolynomial tLast = field.zero;
         GaloisPolynomial t = field.one;

         // extended Euclidean algorithm
         while(r.degree() >= twoS / 2) {
            if (r.isZero()) {
               throw new ReedSolomonException("r_{i-1} was zero");
            }

            // The inverse of r's leading coefficient is reused for each quotient term in the
            // division below.
            int dltInverse = field.inverse(r.getCoefficient(r.degree()));
            GaloisPolynomial q = field.zero;

            // Long division of rLast by r: each pass cancels rLast's leading term, e.g. degree 5
            // over degree 3 adds a term at x^2 scaled by the ratio of leading coefficients.
            while(rLast.degree() >= r.degree() && !rLast.isZero()) {
               int degreeDiff = rLast.degree() - r.degree();
               int scale = field.multiply(rLast.getCoefficient(rLast.degree()), dltInverse);
               q = q.add(field.buildMonomial(degreeDiff, scale));
               rLast = rLast.add(r.multiplyByMonomial(degreeDiff, scale));
            }

            // newT = q*t + tLast; field addition is XOR, as the sums above show, so it also serves
            // as subtraction.
            GaloisPolynomial newT = q.multiply(t).add(tLast);
            // A remainder not of lower degree than the divisor means the division loop did not
            // finish its job, so decoding stops here.
            if (rLast.degree() >= r.degree()) {
               throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }

            GaloisPolynomial remainder = rLast;
            rLast = r;
            r = remainder;
            tLast = t;
            t = newT;
         }

         // Dividing t and r by t's constant term makes sigma's constant term 1; a zero constant
         // term cannot be inverted, so it is reported as uncorrectable.
         int sigmaTildeAtZero = t.getCoefficient(0);
         if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
         }

         GaloisPolynomial[] sigmaOmega = new GaloisPolynomial[2];
         int inverse = field.inverse(sigmaTildeAtZero);
         sigmaOmega[0] = t.scale(inverse);
         sigmaOmega[1] = r.scale(inverse);
         GaloisPolynomial sigma = sigmaOmega[0];
         GaloisPolynomial omega = sigmaOmega[1];

         // The degree of sigma is the number of symbol errors it locates.
         int numErrors = sigma.degree();
         int[] errorLocations;
         // With one error sigma is 1 + X*x after normalising, so the location X is read from the
         // x^1 coefficient without a search.
         if (numErrors == 1) {
            errorLocations = new int[]{sigma.getCoefficient(1)};
         } else {
            errorLocations = new int[numErrors];
            int found = 0;

            // Tries every nonzero element below field.size; each root i marks the location
            // inverse(i), and the loop stops early once numErrors roots are found.
            for(int i = 1; i < field.size && found < numErrors; ++i) {
               if (sigma.evaluateAt(i) == 0) {
                  errorLocations[found] = field.inverse(i);
                  ++found;
               }
            }

            // Fewer roots than sigma's degree means the errors cannot be placed, so the codeword
            // is uncorrectable.
            if (found != numErrors) {
               throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
         }

         int errorCount = errorLocations.length;
         int[] errorMagnitudes = new int[errorCount];

         // Forney's formula: magnitude = omega(Xi^-1) divided by the product over j not i of (1 +
         // Xj*Xi^-1).
         for(int i = 0; i < errorCount; ++i) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;

            for(int j = 0; j < errorCount; ++j) {
               if (i != j) {
                  int term = field.multiply(errorLocations[j], xiInverse);
                  // Adds 1 in the field by flipping the low bit, i.e. XOR with 1: term 6 becomes 7
                  // and term 7 becomes 6.
                  int termPlusOne = (term & 1) == 0 ? term | 1 : term & ~1;
                  denominator = field.multiply(denominator, termPlusOne);
               }
            }

            int magnitude = errorMagnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator));
            // A nonzero generatorBase shifts the syndrome exponents, which this extra factor of
            // Xi^-1 compensates for.
            if (field.generatorBase != 0) {
               errorMagnitudes[i] = field.multiply(magnitude, xiInverse);
            }
         }

         // Positions count back from the end of received; since stripping only removed leading
         // zeros, the distance from the end is the same in both arrays.
         for(int i = 0; i < errorLocations.length; ++i) {
            int lastIndex = received.length - 1;
            int location = errorLocations[i];
            // Location 0 has no logarithm, so it cannot name a position.
            if (location == 0) {
               throw new IllegalArgumentException();
            }

            // The log of the location is the distance from the last element: with length 10 and
            // log 3 the error sits at index 6, and XOR with the magnitude undoes it.
            int position = lastIndex - field.logTable[location];
            // A log at or beyond the codeword length points before index 0, so the location is
            // invalid.
            if (position < 0) {
               throw new ReedSolomonException("Bad error location");
            }

            received[position] ^= errorMagnitudes[i];
         }
      }
   }

   /**
    * Steps back one month before fetching records: month 1 of year Y becomes month 12 of Y-1, and
    * month 5 becomes 4.
    */
   @Override
   public void onDateStart(int year, int month, CalendarView calendarView) {
      DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity)this.target;
      activity.currentYear = year;
      activity.currentMonth = month;
      if (month == 1) {
         --activity.currentYear;
         activity.currentMonth = 12;
      } else {
         --activity.currentMonth;
      }

      activity.getMonthRecords(activity.currentYear, activity.currentMonth, new CalendarMonthCallback(activity, calendarView, 6));
   }

   /**
    * Calendar fields 1, 2 and 5 are YEAR, zero-based MONTH (hence the +1) and DAY_OF_MONTH; the
    * debug text joins them with no separator, then the current month's records are fetched.
    */
   @Override
   public void onCalendarReset(CalendarView calendarView) {
      DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity)this.target;
      activity.currentYear = Calendar.getInstance().get(1);
      activity.currentMonth = Calendar.getInstance().get(2) + 1;
      Logger.debug("scrollToCurrentDay: " + activity.currentYear + activity.currentMonth + Calendar.getInstance().get(5));
      activity.getMonthRecords(activity.currentYear, activity.currentMonth, new CalendarMonthCallback(activity, calendarView, 4));
   }

   @Override
   public void onDialogConfirm() {
      switch(this.kind) {
      default:
      }
   }

   /**
    * Saves the given year and month, then refuses to move past the current month with a toast and
    * no fetch, leaving those fields as passed. Otherwise it advances one month, e.g. 12 becomes
    * January of the next year and 7 becomes 8, and fetches that month.
    */
   @Override
   public void onDateEnd(int year, int month, CalendarView calendarView) {
      DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity)this.target;
      activity.currentYear = year;
      activity.currentMonth = month;
      StringBuilder message = androidx.exifinterface.media.a_2.builderAround(year, month, "scrollToNextMonth: selectYear=", "selectMonth=", "year=");
      message.append(activity.currentYear);
      message.append("month=");
      message.append(activity.currentMonth);
      Logger.debug(message.toString());
      if (year == Calendar.getInstance().get(1) && month == Calendar.getInstance().get(2) + 1) {
         ToastUtil.showCustomToast("不能切换到未来的月份");
      } else {
         if (month == 12) {
            activity.currentYear = year + 1;
            activity.currentMonth = 1;
         } else {
            activity.currentYear = year;
            activity.currentMonth = month + 1;
         }

         activity.getMonthRecords(activity.currentYear, activity.currentMonth, new z0_2(5, activity, calendarView));
      }

   }

   /**
    * Copies the stream into the file through a 65536-byte buffer borrowed from the ArrayPool
    * target; returns true only when copying and closing both finish.
    */
   @Override
   public boolean encode(Object source, File file, Options options) {
      InputStream data = (InputStream)source;
      ArrayPool arrayPool = (ArrayPool)this.target;
      byte[] buffer = (byte[])arrayPool.get(65536, byte[].class);
      boolean success = false;
      OutputStream outputStream = null;

      try {
         outputStream = new FileOutputStream(file);
         int read;
         while((read = data.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
         }

         outputStream.close();
         success = true;
      } catch (IOException e) {
         // Level 3 is Log.DEBUG, so failures are logged only when that tag is loggable at debug
         // level.
         if (Log.isLoggable("StreamEncoder", 3)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         // The finally block closes the stream on the failure path too, and returns the buffer to
         // the pool on every path so the array is not lost.
         if (outputStream != null) {
            try {
               outputStream.close();
            } catch (IOException ignored) {
            }
         }

         arrayPool.put(buffer);
      }

      return success;
   }

   /**
    * Dismisses the calendar dialog only when it is showing.
    */
   @Override
   public void onCancel() {
      DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity)this.target;
      if (activity.calendarDialog.isShowing()) {
         activity.calendarDialog.dismiss();
      }

   }

   @Override
   public void onDenied(List permissions, boolean doNotAskAgain) {
      switch(this.kind) {
      default:
      }
   }

   /**
    * Only kind 7 reports the SD-card status query failure with a toast; other kinds ignore the
    * error.
    */
   @Override
   public void onError(int code, String message) {
      switch(this.kind) {
      case 7:
         ToastUtil.showToast("查询SD卡状态接口异常");
         break;
      default:
      }

   }

   /**
    * Kind 14 shows the message and closes the QR screen; any other kind expects a UserActivity
    * target and passes the message to its error display.
    */
   @Override
   public void onFail(String message) {
      switch(this.kind) {
      case 14:
        ToastUtil.showCustomToast(message);
        ((QrcodeActivity)this.target).finish();
         break;
      default:
        ((UserActivity)this.target).showError(message);
      }
   }

   /**
    * Acts only when allGranted is true. Kind 9 checks and starts a clip download, kind 6 posts an
    * ActivityUiTask, and every other kind opens the QR screen from the fragment's activity.
    */
   @Override
   public void onGranted(List permissions, boolean allGranted) {
      int kind = this.kind;
      if (kind != 9) {
         if (kind == 6) {
            if (allGranted) {
               app.callbacks2.CallbackAdapter.postToExecutor(new ActivityUiTask(this, 13));
            }
         } else if (allGranted) {
            Context context = ((FragmentDeviceList)this.target).getActivity();
            context.startActivity(new Intent(context, QrcodeActivity.class));
         }
      } else if (allGranted) {
         DevicePlayback2Activity activity = (DevicePlayback2Activity)this.target;
         // Millisecond fields become whole seconds; a span over 600 s (10 minutes) is refused
         // before the recordings are examined.
         int startTime = (int)(activity.seekOffsetMillis / 1000L);
         int endTime = (int)(activity.lastSeekMillis / 1000L);
         StringBuilder message = new StringBuilder();
         message.append("currteim=");
         message.append(activity.currentCalendar.getTime().getTime());
         message.append("凌晨=");
         message.append(TimeUtil.startOfDay(activity.currentCalendar));
         Logger.debug(message.toString());
         int selectedSeconds = endTime - startTime;
         if (selectedSeconds > 600) {
            Logger.debug("单次剪辑最长支持 10 分钟，请缩短时间段或分多次剪辑");
            ToastUtil.showCustomToast("单次剪辑最长支持10分钟，请缩短时间段或分多次剪辑");
         } else {
            // Sums recorded time overlapping the range: a wholly contained item adds its length,
            // one that starts before the range and ends inside adds the part after rangeStart, one
            // that starts inside and runs past the end adds up to rangeEnd and stops, and one
            // covering the whole range sets the full span and stops. For range 100–400 s, items
            // 50–150, 200–300 and 350–500 give 50+100+50 s = 200000 ms.
            List selectedItems = new ArrayList();
            ArrayList<TimeShaftItem> items = activity.binding.timeShaftBar.getmTimeShaftItems();
            long realSelectTime;
            if (items != null) {
               realSelectTime = 0L;
               // sum the recorded time that overlaps the selected range
               for(int index = 0; index < items.size(); ++index) {
                  TimeShaftItem item = items.get(index);
                  long itemStart = item.startCalendar.getTimeInMillis();
                  long itemEnd = item.endCalendar.getTimeInMillis();
                  // Multiplying by 1000L makes the milliseconds long, so large second counts do
                  // not overflow int.
                  long rangeStart = startTime * 1000L;
                  long rangeEnd = endTime * 1000L;
                  if (itemStart >= rangeStart && itemEnd <= rangeEnd) {
                     selectedItems.add(item);
                     realSelectTime += itemEnd - itemStart;
                  } else if (itemStart >= rangeStart && itemStart < rangeEnd && itemEnd > rangeEnd) {
                     selectedItems.add(item);
                     realSelectTime += rangeEnd - itemStart;
                     break;
                  } else if (itemStart < rangeStart && itemEnd > rangeStart && itemEnd <= rangeEnd) {
                     selectedItems.add(item);
                     realSelectTime += itemEnd - rangeStart;
                  } else if (itemStart < rangeStart && itemEnd > rangeEnd) {
                     selectedItems.add(item);
                     realSelectTime = selectedSeconds * 1000L;
                     break;
                  }
               }
            } else {
               realSelectTime = 0L;
            }

            StringBuilder selectMessage = new StringBuilder();
            selectMessage.append("handleDownLoad:realSelectTime --> ");
            selectMessage.append(realSelectTime);
            selectMessage.append(",stime");
            selectMessage.append(startTime);
            selectMessage.append(",etime=");
            selectMessage.append(endTime);
            Logger.debug(selectMessage.toString());
            // Accepted recorded time must be nonzero, at least 10000 ms and at most 600000 ms;
            // each failure shows its own toast.
            if (realSelectTime == 0L) {
               ToastUtil.showCustomToast("当前时间段没有录像，请更换时间下载");
               Logger.debug("当前时间段没有录像，请更换时间下载");
            } else if (realSelectTime < 10000L) {
               Logger.debug("单次剪辑最短支持10秒，请重新选择");
               ToastUtil.showCustomToast("单次剪辑最短支持10秒，请重新选择");
            } else {
               if (realSelectTime > 600000L) {
                  Logger.debug("单次剪辑最长支持 10 分钟，请缩短时间段或分多次剪辑");
                  ToastUtil.showCustomToast("单次剪辑最长支持10分钟，请缩短时间段或分多次剪辑");
                  return;
               }

               // Clamps the range to the selected day: the day start comes from TimeUtil, and the
               // end is 23:59:59.000 set on a clone (fields 11–14 are HOUR_OF_DAY, MINUTE, SECOND,
               // MILLISECOND) so currentCalendar itself is unchanged.
               int dayStart = (int)(TimeUtil.startOfDay(activity.currentCalendar) / 1000L);
               Calendar dayEndCalendar = (Calendar)activity.currentCalendar.clone();
               dayEndCalendar.set(11, 23);
               dayEndCalendar.set(12, 59);
               dayEndCalendar.set(13, 59);
               dayEndCalendar.set(14, 0);
               int dayEnd = (int)(dayEndCalendar.getTimeInMillis() / 1000L);
               if (startTime < dayStart) {
                  startTime = dayStart;
               }

               if (endTime > dayEnd) {
                  endTime = dayEnd;
               }

               StringBuilder realMessage = new StringBuilder();
               realMessage.append("handleDownLoad:realSelectTime real--> ,stime");
               realMessage.append(startTime);
               realMessage.append(",etime=");
               realMessage.append(endTime);
               Logger.debug(realMessage.toString());
               // Opens the download screen with request code 100 and marks the playback screen for
               // reload.
               Intent intent = new Intent(activity, DevicePlaybackDownloadActivity.class);
               intent.putExtra("cameraModel", activity.cameraModel);
               intent.putExtra("startTime", startTime);
               intent.putExtra("endTime", endTime);
               activity.startActivityForResult(intent, 100);
               activity.needsReload = true;
            }
         }
      }

   }

   /**
    * Uses neither kind nor target: sends the session user id and new avatar to updateMemberUser on
    * the io scheduler, and handles the reply on the main thread.
    */
   @Override
   public void onSuccess(String avatar) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("memberUserId", UserSession.userId);
      params.put("avatar", avatar);
      HttpClientManager.getRequestService().updateMemberUser(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceModelObserver(0));
   }

   /**
    * With no listener set nothing happens. While blocked or talking, the popup is reset to the
    * activity's stored volume, so the slider move is undone; otherwise the slider's progress
    * becomes the new volume.
    */
   @Override
   public void onSeekBarAttached(VerticalSeekBar seekBar) {
      PlayDeviceHolderListener listener = ((PopPlayDeviceHolder)this.target).operationListener;
      if (listener != null) {
         int progress = seekBar.getProgress();
         DevicePlayActivity2 activity = (DevicePlayActivity2)listener;
         if (activity.checkBlocked()) {
            PopPlayDeviceHolder holder = activity.holderPopup;
            if (holder != null) {
               holder.setVolume(activity.volume);
            }
         } else if (activity.checkTalking()) {
            PopPlayDeviceHolder holder = activity.holderPopup;
            if (holder != null) {
               holder.setVolume(activity.volume);
            }
         } else {
            activity.setVolume(progress);
         }
      }

   }

   /**
    * A null entity or one with no newer version leaves the screen as is; otherwise the badge and
    * hint are shown (0 is View.VISIBLE).
    */
   @Override
   public void onUpdate(UpdateEntity entity) {
      if (entity != null && ScreenUtils.hasNewVersion(entity)) {
         AboutActivity activity = (AboutActivity)this.target;
         activity.binding.updateBadge.setVisibility(0);
         activity.binding.updateHint.setVisibility(0);
      }

   }

   /**
    * Shows the progress as a percentage in the popup title, e.g. 42 becomes "42%".
    */
   @Override
   public void onProgressChanged(int progress) {
      PopPlayDeviceHolder holder = (PopPlayDeviceHolder)this.target;
      StringBuilder text = new StringBuilder();
      text.append(progress);
      text.append("%");
      holder.titleView.setText(text.toString());
   }

   /**
    * A null date shows a toast and leaves the dialog open; otherwise the date is stored,
    * playCalendar is moved to it when present, records are reloaded and the dialog closes.
    */
   @Override
   public void onTextConfirm(String date) {
      if (date == null) {
         ToastUtil.showCustomToast("您还未选择时间");
      } else {
         StringBuilder message = new StringBuilder();
         message.append("selectDate=");
         message.append(date);
         Logger.debug(message.toString());
         DevicePlayBackCloudActivity activity = (DevicePlayBackCloudActivity)this.target;
         message = new StringBuilder();
         message.append("onDatePick --> ");
         message.append(date);
         Logger.debug(message.toString());
         // Shown as yyyy/MM/dd, the form the day steps read back; sent as yyyy-MM-dd.
         activity.binding.tvDay.setText(date.replaceAll("-", "/"));
         activity.selectedDate = date;
         Calendar calendar = activity.playCalendar;
         if (calendar != null) {
            calendar.setTime(new Date(TimeUtil.parseDateShared(date)));
         }

         activity.loadCloudRecords();
         activity.calendarDialog.dismiss();
      }

   }

   /**
    * Maps menu indices 1, 2 and 3 to alert modes 0, 1 and 2, refreshes the label, then sends the
    * mode; any other index changes nothing.
    */
   @Override
   public void onIndexSelected(int index) {
      DeviceSettingDetectActivity activity = (DeviceSettingDetectActivity)this.target;
      if (index == 1) {
         activity.alertModeIndex = 0;
         DeviceSettingDetectActivity.updateAlertModeText(activity);
         activity.setSoundLightAlertsMode(activity.alertModeIndex);
      } else if (index == 2) {
         activity.alertModeIndex = 1;
         DeviceSettingDetectActivity.updateAlertModeText(activity);
         activity.setSoundLightAlertsMode(activity.alertModeIndex);
      } else if (index == 3) {
         activity.alertModeIndex = 2;
         DeviceSettingDetectActivity.updateAlertModeText(activity);
         activity.setSoundLightAlertsMode(activity.alertModeIndex);
      }

   }

   public CallbackAdapter(int kind) {
      this.kind = kind;
      // Kind 18 wraps a nested adapter of kind 16. Every other kind gets a ModelCache built
      // with 500L.
      switch(kind) {
      case 18:
         this.target = new CallbackAdapter(16);
         return;
      default:
         this.target = new ModelCache(500L);
      }
   }

   public CallbackAdapter(com.bumptech.glide.g_2 builder) {
      this.kind = 2;
      // The entries are copied into a new map before wrapping, so later changes to builder.flags do
      // not show through.
      HashMap map = new HashMap(builder.flags);
      this.target = Collections.unmodifiableMap(map);
   }

   /**
    * Status 1 or 4 starts the video search; 0, 2 and 3 each show a different storage-card toast,
    * and any other value does nothing.
    */
   @Override
   public void onSuccess(CameraSDStatusAndSdStorageModel model) {
      int sdCardStatus = model.getSdCardStatus();
      DevicePlayBackActivity activity = (DevicePlayBackActivity)this.target;
      if (sdCardStatus == 0) {
         ToastUtil.showToast("您的设备还没有插入储存卡");
      } else if (sdCardStatus == 1 || sdCardStatus == 4) {
         activity.executeVideoSearch();
      } else if (sdCardStatus == 2) {
         ToastUtil.showToast("您的设备储存卡异常");
      } else if (sdCardStatus == 3) {
         ToastUtil.showToast("您的设备储存卡格式化中");
      }
   }

   /**
    * Posts MessageEvent(9) on the default EventBus before closing the QR screen, so subscribers
    * hear of the new binding.
    */
   @Override
   public void onSuccess() {
      ToastUtil.showCustomToast("绑定分享成功");
      QrcodeActivity activity = (QrcodeActivity)this.target;
      MessageEvent event = new MessageEvent(9);
      org.greenrobot.eventbus.EventBus.getDefault().post(event);
      activity.finish();
   }

   /**
    * A null model or null alert config leaves the label unchanged; otherwise the sound id is
    * mapped to its name and shown.
    */
   @Override
   public void onSuccess(SoundAlertsConfigModel model) {
      if (model != null && model.getSound_alerts_config() != null) {
         String soundName = DeviceSettingSoundActivity.getSoundName(model.getSound_alerts_config().getSound_id());
         ((DeviceSettingActivity)this.target).binding.tvVoiceName.setText(soundName);
      }

   }
}
