/*
 * An IResultCallback that only shows toasts, and only for kind 7 and higher; kinds 0 to 6 ignore
 * both outcomes. On error those kinds show the message passed in by the caller. On success, kind 7
 * shows one fixed text and every kind above 7 shows another.
 */
package app.device.callback;

import app.util.ToastUtil;

import com.pelvatix.library_core.callback.IResultCallback;

public final class ToastResultCallback implements IResultCallback {
   public final int kind;

   public ToastResultCallback(int kind) {
      this.kind = kind;
   }

   private final void showWarning(int code, String message) {
   }

   private final void showInfo(int code, String message) {
   }

   private final void logResult(int code, String message) {
   }

   private final void reportError(int code, String message) {
   }

   private final void notifyUser(int code, String message) {
   }

   private final void showHint(int code, String message) {
   }

   private final void showMessage(int code, String message) {
   }

   private final void refreshList() {
   }

   private final void reconnect() {
   }

   private final void restartDevice() {
   }

   private final void cancelTask() {
   }

   private final void clearCache() {
   }

   private final void resetState() {
   }

   private final void finishFlow() {
   }

   /**
    * The error code is never read, and the toast shows the caller's message text exactly as given.
    */
   public final void onError(int code, String message) {
      switch (this.kind) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
            break;
         case 7:
            ToastUtil.showCustomToast(message);
            break;
         default:
            ToastUtil.showCustomToast(message);
      }

   }

   /**
    * Kind 7 and the kinds above it differ only in this method, where each has its own fixed
    * success text.
    */
   public final void onSuccess() {
      switch (this.kind) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 6:
            break;
         case 7:
            ToastUtil.showCustomToast("设备重启成功");
            break;
         default:
            ToastUtil.showCustomToast("调用收藏位置成功");
      }

   }
}
