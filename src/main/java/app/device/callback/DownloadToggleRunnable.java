/*
 * A Runnable that reports a download outcome through the owner's activity: kind 0 passes false to
 * showDownloadResult, and any other kind passes true.
 */
package app.device.callback;

public final class DownloadToggleRunnable implements Runnable {
   public final int kind;
   public final DownloadCallback owner;

   public DownloadToggleRunnable(DownloadCallback owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   public final void run() {
      DownloadCallback presenter = this.owner;
      switch (this.kind) {
         case 0:
            presenter.activity.showDownloadResult(false);
            break;
         default:
            presenter.activity.showDownloadResult(true);
      }

   }
}
