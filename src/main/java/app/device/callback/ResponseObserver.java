/*
 * An RxJava observer shared by several screens, where kind chooses both the target's type and the
 * handling, and arg carries a value specific to the request. Kind 0 sets ad serving from
 * AboutActivity, kind 1 applies a share permission on DeviceShareUserEditActivity, kind 2 removes
 * one row from MsgDetectActivity, kind 3 handles a PopPayCloudStorage order, and any higher kind
 * handles a PopPayFlow order. Success means a BaseResponse code of 200, and every kind except 2
 * shows the server's message for other codes. For the payment kinds, arg 1 posts an ActivityUiTask
 * and arg 2 starts WeChat Pay from parsed JSON.
 */
package app.device.callback;

import org.greenrobot.eventbus.EventBus;
import com.lanberen.qsw.activity.AboutActivity;
import com.lanberen.qsw.activity.DeviceShareUserEditActivity;
import com.lanberen.qsw.activity.MsgDetectActivity;
import com.lanberen.qsw.base.BaseActivity;
import com.lanberen.qsw.dialog.BasePayPopupView;
import com.lanberen.qsw.dialog.PopPayCloudStorage;
import com.lanberen.qsw.dialog.PopPayFlow;
import com.lanberen.qsw.http.BaseResponse;
import com.lanberen.qsw.model.MessageEvent;
import com.lanberen.qsw.model.WxPayEntity;

import app.callbacks2.CallbackAdapter;
import session.UserSession;
import app.util.AppPrefs;
import app.util.Logger;
import app.util.ToastUtil;
import com.syrano.encoder.ActivityUiTask;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ResponseObserver implements Observer {
   public final int kind;
   public final Object target;
   /**
    * The meaning of arg depends on kind: the requested ad state for kind 0, the new permission
    * value for kind 1, the list position for kind 2, and the payment path for kinds 3 and up.
    */
   public final int arg;

   /**
    * The parameter order is arg, kind, target, unlike the other callback classes in this package,
    * which take target first.
    */
   public ResponseObserver(int arg, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
   }

   private final void setup() {
   }

   private final void logError(Throwable error) {
   }

   private final void trackSubscription(Disposable disposable) {
   }

   private final void release(Disposable disposable) {
   }

   private final void bindView(Disposable disposable) {
   }

   private final void reset(Disposable disposable) {
   }

   private final void refresh(Disposable disposable) {
   }

   /**
    * A stream ends with either onComplete or onError, not both. So kinds 1 and up also close their
    * loading indicator in onError.
    */
   public final void onComplete() {
      switch (this.kind) {
         case 0:
            break;
         case 1:
            ((DeviceShareUserEditActivity)this.target).dismissLoading();
            break;
         case 2:
            ((MsgDetectActivity)this.target).dismissLoading();
            break;
         case 3:
            ((PopPayCloudStorage)this.target).dismissLoading();
            break;
         default:
            ((PopPayFlow)this.target).dismissLoading();
      }
   }

   /**
    * Kind 1 shows the error message and closes its loading indicator.
    */
   public final void onError(Throwable error) {
      // Kind 0 passes the whole Throwable to AboutActivity.handleError. Kinds 3 and up only close
      // the popup's loading indicator and show no message.
      switch (this.kind) {
         case 0:
            ((AboutActivity)this.target).handleError(error);
            return;
         case 1:
            ToastUtil.showCustomToast(error.getMessage());
            ((DeviceShareUserEditActivity)this.target).dismissLoading();
            break;
         case 2:
            // Kind 2 shows the message through the activity's showError before the loading
            // indicator is closed.
            String message = error.getMessage();
            BaseActivity activity = (MsgDetectActivity)this.target;
            activity.showError(message);
            activity.dismissLoading();
            break;
         case 3:
            ((PopPayCloudStorage)this.target).dismissLoading();
            return;
         default:
            ((PopPayFlow)this.target).dismissLoading();
            return;
      }
   }

   public final void onNext(Object value) {
      switch (this.kind) {
         case 0:
            BaseResponse aboutResponse = (BaseResponse)value;
            if (aboutResponse.getCode() == 200) {
               // With arg 0, UserSession.openAd becomes false and 0 is saved through AppPrefs. Any
               // other arg sets openAd to true and saves 1, so the in-memory flag and the stored
               // status always change together.
               if (this.arg == 0) {
                  ToastUtil.showCustomToast("抱歉给您带来不好的体验，我们将不再向您展示广告");
                  UserSession.openAd = false;
                  AppPrefs.saveAdServingStatus(0);
               } else {
                  UserSession.openAd = true;
                  AppPrefs.saveAdServingStatus(1);
               }
            } else {
               ToastUtil.showCustomToast(aboutResponse.getMsg());
               AboutActivity aboutActivity = (AboutActivity)this.target;
               // Revert the switch to its previous state when the request fails
               if (this.arg == 0) {
                  // The switch is set back to the opposite of the requested state. For example, a
                  // failed request with arg 0 checks the switch again and returns, while any other
                  // arg unchecks it.
                  aboutActivity.binding.switchAd.setChecked(true);
                  return;
               }

               aboutActivity.binding.switchAd.setChecked(false);
            }
            break;
         case 1:
            BaseResponse shareResponse = (BaseResponse)value;
            if (shareResponse != null) {
               if (200 == shareResponse.getCode()) {
                  DeviceShareUserEditActivity shareActivity = (DeviceShareUserEditActivity)this.target;
                  // The permission value from arg is written to the activity's deviceShareUser and
                  // the view is redrawn. A MessageEvent of type 1 carrying that same user is then
                  // posted on the default EventBus so subscribers elsewhere see the change.
                  shareActivity.deviceShareUser.setSharePermissions(this.arg);
                  shareActivity.refreshPermissionView();
                  MessageEvent event = new MessageEvent(1);
                  event.setData(shareActivity.deviceShareUser);
                  EventBus.getDefault().post(event);
               } else {
                  ToastUtil.showCustomToast(shareResponse.getMsg());
               }
            }
            break;
         case 2:
            if (((BaseResponse)value).getCode() == 200) {
               MsgDetectActivity detectActivity = (MsgDetectActivity)this.target;
               // arg is the position for both the removal and notifyItemRemoved, so the data and
               // the adapter stay aligned. For example, arg 3 removes the item at index 3 and
               // animates that row away. Non-200 responses are ignored without a toast.
               detectActivity.messages.remove(this.arg);
               detectActivity.adapter.notifyItemRemoved(this.arg);
            }
            break;
         case 3:
            BaseResponse cloudResponse = (BaseResponse)value;
            if (cloudResponse.getCode() == 200) {
               BasePayPopupView cloudPopup = (PopPayCloudStorage)this.target;
               // The order info is stored on the popup before the arg branch, so both payment
               // paths can read it. Any arg other than 1 or 2 stops after storing it.
               cloudPopup.setOrderInfo((String)cloudResponse.getData());
               if (this.arg == 1) {
                  // Code 26 is passed through to ActivityUiTask together with the popup, and the
                  // task runs later on the executor rather than inline.
                  CallbackAdapter.postToExecutor(new ActivityUiTask(cloudPopup, 26));
               } else if (this.arg == 2) {
                  String cloudJson = (String)cloudResponse.getData();
                  // Gson returns null when the string is null, so the null check below also covers
                  // a response without data.
                  WxPayEntity cloudEntity = com.blankj.utilcode.util.GsonUtils.getGson().fromJson(cloudJson, WxPayEntity.class);
                  if (cloudEntity != null) {
                     cloudPopup.launchWxPay(cloudEntity);
                  }
               }
            } else {
               ToastUtil.showCustomToast(cloudResponse.getMsg());
            }
            break;
         default:
            BaseResponse flowResponse = (BaseResponse)value;
            if (flowResponse.getCode() == 200) {
               // Kinds 4 and up log the raw order data and then follow the same steps as kind 3,
               // using PopPayFlow.
               Logger.log("wx=====" + (String)flowResponse.getData());
               String orderInfo = (String)flowResponse.getData();
               BasePayPopupView flowPopup = (PopPayFlow)this.target;
               flowPopup.setOrderInfo(orderInfo);
               if (this.arg == 1) {
                  CallbackAdapter.postToExecutor(new ActivityUiTask(flowPopup, 26));
               } else if (this.arg == 2) {
                  String flowJson = (String)flowResponse.getData();
                  WxPayEntity flowEntity = com.blankj.utilcode.util.GsonUtils.getGson().fromJson(flowJson, WxPayEntity.class);
                  if (flowEntity != null) {
                     flowPopup.launchWxPay(flowEntity);
                  }
               }
            } else {
               ToastUtil.showCustomToast(flowResponse.getMsg());
            }
      }

   }

   public final void onSubscribe(Disposable disposable) {
      switch (this.kind) {
         case 0:
         default:
            break;
         case 1:
            break;
         case 2:
            break;
         case 3:
            break;
         case 4:
      }

   }
}
