/*
 * An RxJava observer for two requests on LoginFindPwdActivity, chosen by kind. For kind 0, a
 * response with code 200 hides the get-code button, shows the countdown text and starts a fresh
 * CodeCountDownTimer stored in the activity's countDownTimer field. For any other kind, code 200
 * shows the server's message and finishes the activity. Other codes only show the server's
 * message, and errors from both kinds go to the activity's showError.
 */
package app.device.callback;

import android.os.CountDownTimer;
import android.view.View;

import app.util.ToastUtil;

import com.lanberen.qsw.activity.LoginFindPwdActivity;
import com.lanberen.qsw.http.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class FindPwdObserver implements Observer {
   public final int kind;
   public final LoginFindPwdActivity activity;

   public FindPwdObserver(LoginFindPwdActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   private final void prepareTimer() {
   }

   private final void startCountdown() {
   }

   private final void showError(Throwable error) {
   }

   private final void trackRequest(Disposable disposable) {
   }

   private final void untrackRequest(Disposable disposable) {
   }

   public final void onComplete() {
      switch (this.kind) {
         case 0:
            return;
         default:
      }
   }

   /**
    * Both kinds report errors, and a null error is skipped.
    */
   public final void onError(Throwable error) {
      switch (this.kind) {
         case 0:
            if (error != null) {
               this.activity.showError(error.getMessage());
            }
            break;
         default:
            if (error != null) {
               this.activity.showError(error.getMessage());
            }
      }

   }

   public final void onNext(Object value) {
      switch (this.kind) {
         case 0:
            BaseResponse codeResponse = (BaseResponse)value;
            // Only code 200 counts as success. Kind 0 casts and reads the response without a null
            // check, while the default branch skips a null response.
            if (codeResponse.getCode() == 200) {
               ToastUtil.showCustomToast("获取验证码成功");
               LoginFindPwdActivity activity = this.activity;
               // Any earlier timer is cancelled and cleared first, so a second successful request
               // does not leave the previous countdown running alongside the new one.
               CountDownTimer timer = activity.countDownTimer;
               if (timer != null) {
                  timer.cancel();
                  activity.countDownTimer = null;
               }

               activity.loginFindPwdBinding.countdownText.setVisibility(View.VISIBLE);
               activity.loginFindPwdBinding.btnGetCode.setVisibility(View.INVISIBLE);
               // The new timer is stored on the activity before it starts, so the next success can
               // find it and cancel it.
               activity.countDownTimer = new CodeCountDownTimer(activity, 2);
               activity.countDownTimer.start();
               activity.loginFindPwdBinding.countdownText.setVisibility(View.VISIBLE);
               activity.loginFindPwdBinding.btnGetCode.setVisibility(View.INVISIBLE);
            } else {
               ToastUtil.showCustomToast(codeResponse.getMsg());
            }
            break;
         default:
            BaseResponse resetResponse = (BaseResponse)value;
            // A null response produces no toast and leaves the screen open.
            if (resetResponse != null) {
               if (200 == resetResponse.getCode()) {
                  ToastUtil.showCustomToast(resetResponse.getMsg());
                  // On success the server's message is shown first, then the screen closes.
                  this.activity.finish();
               } else {
                  ToastUtil.showCustomToast(resetResponse.getMsg());
               }
            }
      }

   }

   public final void onSubscribe(Disposable disposable) {
      switch (this.kind) {
         case 0:
         default:
            break;
         case 1:
      }

   }
}
